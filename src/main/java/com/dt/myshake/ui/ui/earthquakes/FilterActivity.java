/*
 * Lets the user pick an earthquake filter (a magnitude and a time period, each on a stepped
 * layout) and a sort order. onCreate binds the views, injects the presenter, restores the sort
 * from default SharedPreferences key "sort_prop" and seeds both layouts from the presenter. Apply
 * passes the chosen values to the presenter and closes the screen, while Cancel and back only
 * close it. Sort taps are written to preferences at once, so a later Cancel keeps them.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Magnitude;
import com.dt.myshake.ui.data.TimePeriod;
import com.dt.myshake.ui.mvp.filter.FilterContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.dt.myshake.ui.ui.views.SortToggleView;
import com.dt.myshake.ui.ui.views.TimePeriodLayout;

import edu.berkeley.bsl.myshake.databinding.ActivityFilterBinding;

import javax.inject.Inject;

public class FilterActivity
        extends BaseActivity implements
        FilterContract.IFilterView,
        HeaderLayout.IHeaderListener,
        SortToggleView.ISortListener {

    ActivityFilterBinding binding;
    HeaderLayout headerLayout;
    SortToggleView sortToggleView;
    /**
     * FilterActivity_MembersInjector assigns this directly, which is why it stays package-private;
     * it is null until the inject call in onCreate.
     */
    @Inject FilterContract.IFilterPresenter presenter;
    Button applyBt;
    Button btCancel;
    private SharedPreferences pref;
    TimePeriodLayout timePeriodLayout;
    MagnitudeLayout magnitudeLayout;

    /**
     * The Intent carries no extras, because the screen reads its starting state from the presenter
     * and preferences.
     */
    public static void start(Context from) {
        Intent i = new Intent(from, FilterActivity.class);
        from.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        headerLayout = binding.toolbar;
        applyBt = binding.btApply;
        btCancel = binding.btCancel;
        magnitudeLayout = binding.magnitudeLayout;
        timePeriodLayout = binding.timePeriodLayout;
        sortToggleView = binding.sortToggleView;

        headerLayout.setHeaderListener(this);
        sortToggleView.setSortListener(this);

        // Injection has to come before the presenter.getPeriod() and getMagnitude() calls below,
        // or presenter would still be null there.
        App.getAppComponent().inject(this);
        pref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        // 0 means recent and 1 means nearby, matching what onRecentClicked and onNearbyClicked
        // write; 0 is also the default when nothing is stored.
        int value = pref.getInt("sort_prop", 0);
        sortToggleView.setSort(value);

        applyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getValue returns Object, so these casts depend on each layout having the
                // converters set below, which only produce Magnitude and TimePeriod constants.
                Magnitude magnitudeSelectedValue = (Magnitude) magnitudeLayout.getValue();
                TimePeriod timePeriod = (TimePeriod) timePeriodLayout.getValue();
                presenter.saveFilterData(magnitudeSelectedValue.value(), timePeriod.value());
                finish();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A step index maps to the enum constant at that position and maps back through ordinal:
        // step 2 gives TimePeriod.values()[2], and that constant converts back to 2. Its label is
        // daysCountString().
        timePeriodLayout.setStepCount(TimePeriod.values().length, new TimePeriodLayout.StepValueConverter() {
            @Override
            public Object convertStep(TimePeriodLayout layout, int step) {
                return TimePeriod.values()[step];
            }

            @Override
            public int convertValue(TimePeriodLayout layout, Object forValue) {
                TimePeriod timePeriod = (TimePeriod) forValue;
                return timePeriod.ordinal();
            }

            @Override
            public String getLabel(TimePeriodLayout layout, Object forValue) {
                TimePeriod timePeriod = (TimePeriod) forValue;
                return timePeriod.daysCountString();
            }
        });

        // This runs after setStepCount, so the converter that turns a TimePeriod into its step is
        // already in place.
        timePeriodLayout.setValue(presenter.getPeriod());

        magnitudeLayout.setStepCount(Magnitude.values().length,
                new MagnitudeLayout.StepValueConverter() {
                    @Override
                    public Object convertStep(MagnitudeLayout layout, int step) {
                        return Magnitude.values()[step];
                    }

                    @Override
                    public int convertValue(MagnitudeLayout layout, Object forValue) {
                        Magnitude magnitude = (Magnitude) forValue;
                        return magnitude.ordinal();
                    }

                    @Override
                    public String getLabel(MagnitudeLayout layout, Object forValue) {
                        Magnitude magnitude = (Magnitude) forValue;
                        // The label uses the same value() string that Apply passes to
                        // saveFilterData.
                        return magnitude.value();
                    }
                });

        magnitudeLayout.setValue(presenter.getMagnitude());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with attachView in onStart, so the presenter holds this view only while the
        // activity is started.
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override public void onEditClicked() {

    }

    @Override public void onDoneClicked() {

    }

    @Override
    public void onRecentClicked() {
        // apply() writes asynchronously, and the choice is stored at tap time whether or not Apply
        // is pressed.
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("sort_prop", 0);
        editor.apply();
    }

    @Override
    public void onNearbyClicked() {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("sort_prop", 1);
        editor.apply();
    }
}
