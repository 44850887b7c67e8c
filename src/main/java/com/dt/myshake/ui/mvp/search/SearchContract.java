/*
 * Declares the view, presenter and model roles for place search. The presenter turns query text
 * into suggestion lists and a clicked suggestion into a map position, and the view shows
 * suggestions, a location or a no-results state. The model role declares no methods.
 */
package com.dt.myshake.ui.mvp.search;

import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface SearchContract {

    interface ISearchView extends BaseView {
        void showPlaceOnMap(LatLng latLng);

        void showNoResultsView();

        void hideNoResultsView();

        void showSuggestions(List<PlaceSearchSuggestion> result);
    }

    interface ISearchPresenter {
        void attachView(ISearchView view);

        void detachView();

        void handleItemClick(PlaceSearchSuggestion item);

        void searchSuggestions(String query);
    }

    interface ISearchModel {
    }

}
