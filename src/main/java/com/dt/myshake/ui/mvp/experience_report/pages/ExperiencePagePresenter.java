/*
 * Common base for the damage-question pages. Each subclass passes in the parent experience
 * presenter and its own page position, and exit hands that position to the parent's
 * returnToPreviousPage.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

public abstract class ExperiencePagePresenter extends BasePresenter<ReportPagesContract.IExperiencePageView> implements ReportPagesContract.IExperiencePagePresenter {

    /**
     * The value is fixed per subclass: 3 for shaking, 4 for buildings and 5 for roads.
     */
    final private int position;
    final ExperienceContract.IExperiencePresenter presenter;

    ExperiencePagePresenter(ExperienceContract.IExperiencePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void attachView(ReportPagesContract.IExperiencePageView view) {
        super.attachView(view);
    }

    @Override
    public void exit() {
        presenter.returnToPreviousPage(position);
    }

    @Override
    public abstract void submitDamage();
}
