/*
 * Defines the filter screen's view, presenter and model roles: the presenter turns text selections
 * into a stored magnitude and time-period filter, and the model holds that filter and exposes it
 * as an observable.
 */
package com.dt.myshake.ui.mvp.filter;

import com.dt.myshake.ui.data.FilterEntity;
import com.dt.myshake.ui.data.Magnitude;
import com.dt.myshake.ui.data.TimePeriod;
import com.dt.myshake.ui.mvp.base.BaseView;

import io.reactivex.Observable;

public interface FilterContract {

    interface IFilterView extends BaseView {

    }

    interface IFilterPresenter {

        void attachView(IFilterView view);

        void detachView();

        void saveFilterData(String magnitude, String period);
        Magnitude getMagnitude();
        TimePeriod getPeriod();
    }

    interface IFilterModel {

        void setFilterEntity(FilterEntity entity);
        void setDefaultFilterEntity();
        /**
         * Exposed as a stream so a reader can take the current filter or follow later changes.
         */
        Observable<FilterEntity> getFilterEntity();
    }
}
