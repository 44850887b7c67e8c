/*
 * Dagger members injector for ExperiencePageRoadsFragment that assigns its package-private
 * presenter field. injectMembers takes a presenter from the stored provider and writes it through
 * injectPresenter. The javax.inject overload of create adapts its provider with
 * Providers.asDaggerProvider, so both overloads build the same injector.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceRoadsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperiencePageRoadsFragment_MembersInjector implements MembersInjector<ExperiencePageRoadsFragment> {
    private final Provider<ExperienceRoadsPresenter> presenterProvider;

    public ExperiencePageRoadsFragment_MembersInjector(Provider<ExperienceRoadsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExperiencePageRoadsFragment> create(Provider<ExperienceRoadsPresenter> presenterProvider) {
        return new ExperiencePageRoadsFragment_MembersInjector(presenterProvider);
    }

    public static MembersInjector<ExperiencePageRoadsFragment> create(javax.inject.Provider<ExperienceRoadsPresenter> presenterProvider) {
        return new ExperiencePageRoadsFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
    }

    /**
     * Takes one presenter from the provider on each call; the component's binding decides whether
     * it is a new or a shared instance.
     */
    @Override
    public void injectMembers(ExperiencePageRoadsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, which is allowed because the field is package-private and this
     * class is in the same package.
     */
    public static void injectPresenter(ExperiencePageRoadsFragment instance, ExperienceRoadsPresenter presenter) {
        instance.presenter = presenter;
    }
}
