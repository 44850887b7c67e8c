/*
 * Declares presenter contracts for the experience report pages other than the felt-shaking ones:
 * start, damage page, confirmation after submission and wrong location. It also declares the view
 * types that the damage and confirmation pages use. Each presenter receives its view through
 * attachView and releases it with detachView.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

public interface ReportPagesContract {

    interface IExperienceStartPresenter{
        void attachView(ExperienceContract.IExperienceView view);
        void detachView();
        void beginClicked();
        void stateChanged();
    }

    interface IExperiencePageView extends ExperienceContract.IExperienceView {}

    interface IExperiencePagePresenter{
        void setDamage(int pageNumber);
        void exit();
        void submitDamage();
        void attachView(IExperiencePageView view);

        void detachView();
    }



    interface IExperienceConfirmationView extends ExperienceContract.IExperienceView{
        void updateText(int text);
        void updateImage(int image);
        void checkButtons(boolean high_mag);
    }

    interface IExperienceSubmittedPresenter {
        void openDetails();
        void openReport();
        void attachView(IExperienceConfirmationView view);
        void detachView();
    }

    /**
     * Implemented by ExperienceWrongLocationPresenter, which forwards both actions to the shared
     * experience presenter.
     */
    interface IExperienceWrongLocationPresenter{
        void attachView(ExperienceContract.IExperienceView view);
        void detachView();
        void backToDetails();
        void goToReport();
    }
}
