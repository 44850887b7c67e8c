/*
 * Dagger members injector that sets the presenter field of ExperiencePageShakingFragment. A
 * component calls injectMembers, which pulls one presenter from the stored provider and assigns it
 * through injectPresenter. The javax.inject overload of create wraps its provider with
 * Providers.asDaggerProvider so that both overloads share one constructor.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceShakingPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperiencePageShakingFragment_MembersInjector implements MembersInjector<ExperiencePageShakingFragment> {
    private final Provider<ExperienceShakingPresenter> presenterProvider;

    public ExperiencePageShakingFragment_MembersInjector(Provider<ExperienceShakingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExperiencePageShakingFragment> create(Provider<ExperienceShakingPresenter> presenterProvider) {
        return new ExperiencePageShakingFragment_MembersInjector(presenterProvider);
    }

    public static MembersInjector<ExperiencePageShakingFragment> create(javax.inject.Provider<ExperienceShakingPresenter> presenterProvider) {
        return new ExperiencePageShakingFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
    }

    /**
     * Calls get on the provider every time; whether the result is a shared instance depends on the
     * component's binding.
     */
    @Override
    public void injectMembers(ExperiencePageShakingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Works because the presenter field is package-private and this class shares the fragment's
     * package.
     */
    public static void injectPresenter(ExperiencePageShakingFragment instance, ExperienceShakingPresenter presenter) {
        instance.presenter = presenter;
    }
}
