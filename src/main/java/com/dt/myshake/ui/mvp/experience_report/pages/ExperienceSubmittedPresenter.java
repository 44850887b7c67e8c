/*
 * Presenter for the confirmation page. When a view attaches, it chooses the message and picture
 * according to whether the parent presenter reports an event ID. The details and report actions
 * are forwarded to the parent.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import edu.berkeley.bsl.myshake.R;

import javax.inject.Inject;

public class ExperienceSubmittedPresenter  extends BasePresenter<ReportPagesContract.IExperienceConfirmationView> implements ReportPagesContract.IExperienceSubmittedPresenter {
    private final ExperienceContract.IExperiencePresenter presenter;

    @Inject
    ExperienceSubmittedPresenter(ExperienceContract.IExperiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void attachView(ReportPagesContract.IExperienceConfirmationView view) {
        super.attachView(view);
        // With an event ID, the view receives submitted_text_2 and the searching graphic. Without
        // one, it receives submitted_text_1 and the clipboard check.
        boolean eventId = presenter.hasEventID();
        if (eventId) {
            view.updateText(R.string.submitted_text_2);
            view.updateImage(R.drawable.ic_searching_graphic);
        } else {
            view.updateText(R.string.submitted_text_1);
            view.updateImage(R.drawable.ic_clipboard_check);
        }
        // hasEventID is queried a second time here rather than reusing the local value above.
        view.checkButtons(presenter.hasEventID());
    }

    @Override
    public void openDetails() {
        presenter.openDetails();
    }

    @Override
    public void openReport() {
        presenter.openReport();
    }
}
