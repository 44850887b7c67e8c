/*
 * Routes the two choices on the wrong-location page to the shared experience presenter: going back
 * to the event details, or starting a report. It keeps no state other than that presenter.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import javax.inject.Inject;

public class ExperienceWrongLocationPresenter extends BasePresenter<ExperienceContract.IExperienceView> implements ReportPagesContract.IExperienceWrongLocationPresenter {

    private final ExperienceContract.IExperiencePresenter presenter;

    @Inject
    ExperienceWrongLocationPresenter(ExperienceContract.IExperiencePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void backToDetails() {
        presenter.openDetails();
    }

    @Override
    public void goToReport() {
        presenter.openStartReportPage();
    }
}
