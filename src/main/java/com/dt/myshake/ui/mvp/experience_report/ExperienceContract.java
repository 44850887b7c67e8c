/*
 * Declares the agreement between the experience report screen's view, presenter and model. The
 * presenter receives the user's answers and navigation events, and the model holds the report
 * state set through its setters. The model returns check, submit and log results as RxJava Single
 * values, each of which emits one result or an error. IExperienceReportView adds page navigation
 * to the base view, and the presenter attaches to that narrower type.
 */
package com.dt.myshake.ui.mvp.experience_report;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

/**
 * MVP agreement for Experience Report Screen.
 */
public interface ExperienceContract {

    /**
     * Interface fields are implicitly public static final, so these consecutive step indexes from
     * 0 to 6 are compile-time constants that can be used in switch cases.
     */
    int SHAKING_FELT = 0;
    int SHAKING_DATE = 1;
    int SHAKING_MAP = 2;
    int SHAKING_LEVEL = 3;
    int SHAKING_BUILDING = 4;
    int SHAKING_ROADS = 5;
    int SHAKING_CONFIRMATION = 6;

    /**
     * Adds nothing to BaseView and serves only as the parent type of IExperienceReportView.
     */
    interface IExperienceView extends BaseView {

    }

    interface IExperiencePresenter {

        /**
         * Only an IExperienceReportView can be attached, so the view must implement every
         * navigation method below, and detachView is its counterpart.
         */
        void attachView(IExperienceReportView view);

        void detachView();

        void openStartReportPage();

        void shakingNotFelt();

        void shakingFelt();

        void checkLocation(String city);

        void setEarthquake(String id);

        void setDate(Date date);

        void setEventId(String eventId);

        void setLocation(double latitude, double longitude);

        void returnToPreviousPage(int page);

        void setShaking(int shaking);

        void setBuildingDamage(int buildingDamage);

        void setRoadDamage(int roadDamage);

        void submitExperience();

        /**
         * Called when close button was tapped.
         */
        void handleClose();

        void exitAccepted();

        void openDetails();

        boolean isLocationValid();

        boolean hasEventID();

        Earthquake getEarthquakeInfo();

        void stateChanged();

        void openReport();
    }

    interface IExperienceReportView extends IExperienceView {

        void openExperienceShakingPage();

        void openExperienceBuildingsPage();

        void openExperienceRoadsPage();

        void openExperienceSubmittedPage();

        void showPromptExitPage();

        void closeReport();

        void openExperienceStartPage();

        void openDetails(String id);

        void openEarthquakesLog();

        void openMapPage();

        void openTimePage();
    }

    /**
     * Setters store report fields in the model, while each Single-returning method produces one
     * Boolean or log list, or an error, once subscribed.
     */
    interface IExperienceModel {

        Single<Boolean> checkLocation(String city);

        Single<Boolean> submitExperience();

        Single<Boolean> submitLog(Earthquake earthquake);

        Single<Boolean> updateLog(String id, Earthquake earthquake);

        Single<List<LogResponse>> getLogs();

        /**
         * The event location is passed as a Maps LatLng, while setLocation takes raw latitude and
         * longitude values.
         */
        void setEventLocation(LatLng latlng);

        void setEventId(String eventId);

        void setLocation(double latitude, double longitude);

        void setShaking(int shaking);

        void setBuildingDamage(int buildingDamage);

        void setRoadDamage(int roadDamage);

        void setMagnitude(double magnitude);

        /**
         * A change flag that callers both read and write, and the model offers no other way to
         * reset it.
         */
        boolean isExperienceChanged();

        void setExperienceChanged(boolean s);

        void setDate(Date date);

        void setTitle(String title);
    }
}
