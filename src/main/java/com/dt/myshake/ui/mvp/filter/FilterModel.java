/*
 * Keeps the current magnitude and time-period filter both in memory and in shared preferences. The
 * filter is seeded from the stored values at construction, and each new filter is written to
 * storage and then pushed to subscribers.
 */
package com.dt.myshake.ui.mvp.filter;

import com.dt.myshake.ui.data.FilterEntity;
import com.dt.myshake.ui.data.Magnitude;
import com.dt.myshake.ui.data.TimePeriod;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FilterModel implements FilterContract.IFilterModel {

    /**
     * A BehaviorSubject always holds a value, so a new subscriber receives the latest filter at
     * once.
     */
    private final BehaviorSubject<FilterEntity> filterEntity;
    private final SharedPreferencesProvider prefs;

    @Inject
    FilterModel(SharedPreferencesProvider prefs){
        this.prefs = prefs;
        // Seeded from preferences so that the first read after startup returns the saved filter
        // rather than a default.
        filterEntity = BehaviorSubject.createDefault(new FilterEntity(prefs.getMagnitude(), prefs.getPeriod()));
    }

    @Override
    public Observable<FilterEntity> getFilterEntity() {
        return filterEntity;
    }

    @Override
    public void setFilterEntity(FilterEntity entity) {
        // Preferences are written before emitting, so a subscriber that reads them when the new
        // value arrives finds it already stored.
        prefs.setMagnitude(entity.magnitude);
        prefs.setPeriod(entity.timePeriod);
        filterEntity.onNext(entity);
    }

    @Override
    public void setDefaultFilterEntity() {
        setFilterEntity(new FilterEntity(Magnitude.getDefaultMagnitude(), TimePeriod.getDefaultTimePeriod()));
    }
}
