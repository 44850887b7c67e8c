/*
 * Dagger members injector that fills the presenter field of ExperiencePageStartFragment with an
 * IExperienceStartPresenter. injectMembers takes one presenter from the stored provider and hands
 * it to injectPresenter, which writes the package-private field. The javax.inject overload of
 * create wraps its provider with Providers.asDaggerProvider so that both overloads produce the
 * same kind of injector.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperiencePageStartFragment_MembersInjector implements MembersInjector<ExperiencePageStartFragment> {
    private final Provider<ReportPagesContract.IExperienceStartPresenter> presenterProvider;

    public ExperiencePageStartFragment_MembersInjector(Provider<ReportPagesContract.IExperienceStartPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExperiencePageStartFragment> create(Provider<ReportPagesContract.IExperienceStartPresenter> presenterProvider) {
        return new ExperiencePageStartFragment_MembersInjector(presenterProvider);
    }

    public static MembersInjector<ExperiencePageStartFragment> create(javax.inject.Provider<ReportPagesContract.IExperienceStartPresenter> presenterProvider) {
        return new ExperiencePageStartFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
    }

    /**
     * Each call takes a presenter from the provider; a new or shared instance depends on the
     * component's binding for the interface.
     */
    @Override
    public void injectMembers(ExperiencePageStartFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The field is assigned directly, which is possible because it is package-private and this
     * class is in the fragment's package.
     */
    public static void injectPresenter(ExperiencePageStartFragment instance,
            ReportPagesContract.IExperienceStartPresenter presenter) {
        instance.presenter = presenter;
    }
}
