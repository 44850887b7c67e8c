/*
 * Lets the filter screen read and change the stored filter through the model. Text selections are
 * parsed into Magnitude and TimePeriod values and saved, reads take the model's current entity,
 * and revert restores the defaults.
 */
package com.dt.myshake.ui.mvp.filter;

import com.dt.myshake.ui.data.FilterEntity;
import com.dt.myshake.ui.data.Magnitude;
import com.dt.myshake.ui.data.TimePeriod;
import com.dt.myshake.ui.mvp.base.BasePresenter;

import javax.inject.Inject;

public class FilterPresenter extends BasePresenter<FilterContract.IFilterView> implements FilterContract.IFilterPresenter {

    private final FilterContract.IFilterModel filterModel;

    @Inject
    FilterPresenter(FilterContract.IFilterModel filterModel){
        this.filterModel = filterModel;
    }

    @Override
    public void saveFilterData(String magnitude, String period) {
        filterModel.setFilterEntity(new FilterEntity(Magnitude.fromString(magnitude), TimePeriod.fromString(period)));
    }

    @Override
    public Magnitude getMagnitude() {
        // With FilterModel the stream is a BehaviorSubject that always has a value, so
        // blockingFirst returns the latest filter without waiting.
        return filterModel.getFilterEntity().blockingFirst().magnitude;
    }

    @Override
    public TimePeriod getPeriod() {
        return filterModel.getFilterEntity().blockingFirst().timePeriod;
    }

    /**
     * Not declared on IFilterPresenter, so callers need the concrete type to use it.
     */
    public void revertFilterData(){
        filterModel.setDefaultFilterEntity();
    }
}
