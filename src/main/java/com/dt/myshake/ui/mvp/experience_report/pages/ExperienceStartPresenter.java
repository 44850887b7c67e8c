/*
 * Presenter for the start page, which relays calls to the parent experience presenter.
 * beginClicked reports that shaking was felt, and stateChanged is passed straight through. Unlike
 * the damage pages, it has no page position and no exit handling.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import javax.inject.Inject;

public class ExperienceStartPresenter extends BasePresenter<ExperienceContract.IExperienceView> implements ReportPagesContract.IExperienceStartPresenter {

    /**
     * This reference is the class's only state, and every call is forwarded to it.
     */
    private final ExperienceContract.IExperiencePresenter presenter;

    @Inject
    ExperienceStartPresenter(ExperienceContract.IExperiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beginClicked() {
        presenter.shakingFelt();
    }

    @Override
    public void stateChanged() {
        presenter.stateChanged();
    }
}
