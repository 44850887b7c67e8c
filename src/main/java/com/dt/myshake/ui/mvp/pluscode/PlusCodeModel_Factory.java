/*
 * Dagger factory for PlusCodeModel, which has no dependencies; create returns one shared factory
 * held lazily in InstanceHolder, while get builds a new model on every call.
 */
package com.dt.myshake.ui.mvp.pluscode;

import dagger.internal.Factory;

public final class PlusCodeModel_Factory implements Factory<PlusCodeModel> {
    @Override
    public PlusCodeModel get() {
        return newInstance();
    }

    public static PlusCodeModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PlusCodeModel newInstance() {
        return new PlusCodeModel();
    }

    private static final class InstanceHolder {
        private static final PlusCodeModel_Factory INSTANCE = new PlusCodeModel_Factory();
    }
}
