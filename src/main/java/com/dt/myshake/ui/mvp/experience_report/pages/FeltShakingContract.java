/*
 * Declares presenter and view pairs for two report pages. On one page the user picks the date and
 * time the shaking was felt. On the other the user picks a place on a map, with search suggestions
 * shown in two labels. Presenters receive their view through attachView and release it with
 * detachView.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

public interface FeltShakingContract {


    interface IFeltShakingTimePresenter {
        void attachView(FeltShakingTimeView view);
        void detachView();
        void setTime(int hour, int minutes);
        /**
         * In FeltShakingTimePresenter the month goes straight into Calendar.MONTH, so it counts
         * from 0 for January, and getMonth returns it the same way.
         */
        void setDate(int year, int month, int dayOfMonth);
        int getHours();
        int getMinutes();
        int getYear();
        int getMonth();
        int getDayOfMonth();
        void submit();

    }
    interface FeltShakingTimeView extends BaseView {
        void updateTime(Date data);
        void updateDate(Date data);
    }

    interface IFeltShakingMapPresenter {
        void attachView(FeltShakingMapView view);
        void detachView();
        void requestLocation();
        void setLocation(LatLng location);
        LatLng getEventLocation();
        void handleItemClick(PlaceSearchSuggestion suggestion);
        void searchSuggestions(String query);
        void submit();
        void exit();
    }

    interface FeltShakingMapView extends BaseView {
        void setMapLocation(LatLng location);
        void updateLocation(LatLng location);
        void showFirstLabel(PlaceSearchSuggestion suggestion);
        void showSecondLabel(PlaceSearchSuggestion suggestion);
        void clearFirstLabel();
        void clearSecondLabel();
    }
}
