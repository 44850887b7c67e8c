/*
 * Declares the view and presenter contracts for two screens: one that asks for location and
 * notification permissions, and one that finds the user's location and prompts for permissions or
 * device location settings.
 */
package com.dt.myshake.ui.mvp.legal;

import android.app.Activity;

import com.dt.myshake.ui.mvp.base.BaseView;

public interface LegalContract {


    interface ILegalView extends BaseView{
        void showBackgroundLocationPermissionRationale();
    }

    interface ILegalPresenter {
        void attachView(LegalContract.ILegalView view);
        void detachView();
        void showPostNotificationPermissionRationle();
        void onLocationPermissionRationaleAccepted();
    }

    interface ILocationFeaturedView extends BaseView {
        void locationDefined(double latitude, double longitude);
        void showGPSSettingsPrompt();
        void showLocationPermissionRationale();
        void showLocationPermissionSettingsPrompt();
        /**
         * The presenter passes this activity to the system permission rationale check.
         */
        Activity getActivity();
    }

    interface ILocationFeaturedPresenter{
        void attachView(LegalContract.ILocationFeaturedView view);
        void detachView();
        void defineLocation();
        void onPermissionsRationaleAccepted();
        boolean isPermissionsAccepted();
    }
}
