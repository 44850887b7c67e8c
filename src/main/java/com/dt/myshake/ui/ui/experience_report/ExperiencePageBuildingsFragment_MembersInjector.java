/*
 * Dagger members injector that fills the package-private presenter field of
 * ExperiencePageBuildingsFragment. A component calls injectMembers, which takes one presenter from
 * the stored provider and assigns it through injectPresenter. The second create overload wraps a
 * javax.inject provider with Providers.asDaggerProvider so that both provider types end up in the
 * same constructor.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceBuildingsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperiencePageBuildingsFragment_MembersInjector implements MembersInjector<ExperiencePageBuildingsFragment> {
    private final Provider<ExperienceBuildingsPresenter> presenterProvider;

    public ExperiencePageBuildingsFragment_MembersInjector(Provider<ExperienceBuildingsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExperiencePageBuildingsFragment> create(Provider<ExperienceBuildingsPresenter> presenterProvider) {
        return new ExperiencePageBuildingsFragment_MembersInjector(presenterProvider);
    }

    public static MembersInjector<ExperiencePageBuildingsFragment> create(javax.inject.Provider<ExperienceBuildingsPresenter> presenterProvider) {
        return new ExperiencePageBuildingsFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
    }

    /**
     * Calls get on the provider each time; whether a new presenter or a shared one comes back
     * depends on how the presenter is bound in the component.
     */
    @Override
    public void injectMembers(ExperiencePageBuildingsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * A direct field write, which works because this class is in the same package as the fragment.
     */
    public static void injectPresenter(ExperiencePageBuildingsFragment instance, ExperienceBuildingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
