/*
 * Screen for setting nearby notifications by a radius in whole miles and a minimum magnitude.
 * onCreate inflates the layout, injects the presenter, gives both sliders step converters, then
 * attaches to the presenter and loads. The presenter fills the sliders through showMagnitude and
 * showRadius and ends the screen with close. Save converts the radius to meters and submits it
 * with the magnitude, while the header back button finishes without submitting.
 */
package com.dt.myshake.ui.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.dt.myshake.ui.ui.views.TimePeriodLayout;
import com.dt.myshake.ui.utils.DistanceConverterUtils;

import edu.berkeley.bsl.myshake.databinding.ActivityLocationNotificationBinding;

import java.util.Arrays;

import javax.inject.Inject;

public class NearbyNotificationActivity extends BaseActivity implements
    NotificationsContract.INearbyNotificationsView, HeaderLayout.IHeaderListener {
  /**
   * Sorted ascending, which the binarySearch in convertValue requires; steps run 0 to 7, e.g. step
   * 4 is 5.0.
   */
  private static final Double[] MAGNITUDES_AVAILABLE =
      {2.5, 3.0, 3.5, 4.0, 5.0, 6.0, 7.0, 8.0};

  @Inject NotificationsContract.INearbyNotificationsPresenter presenter;
  ActivityLocationNotificationBinding binding;
  HeaderLayout headerLayout;
  MagnitudeLayout magnitudeSeekbar;
  TimePeriodLayout radiusSeekbar;
  Button btSave;

  public static void start(Context context) {
    context.startActivity(new Intent(context, NearbyNotificationActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLocationNotificationBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    App.getAppComponent().inject(this);
    headerLayout = binding.toolbar;
    radiusSeekbar = binding.radiusSeekbar;
    magnitudeSeekbar = binding.magnitudeSeekbar;

    btSave = binding.btSave;

    btSave.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        save();
      }
    });

    headerLayout.setHeaderListener(this);

    magnitudeSeekbar.setStepCount(MAGNITUDES_AVAILABLE.length,
        new MagnitudeLayout.StepValueConverter() {

          @Override public int convertValue(MagnitudeLayout slider, Object value) {
            // A magnitude not in the table, such as 4.5, gives a negative binarySearch result (-5)
            // rather than a step.
            return Arrays.binarySearch(MAGNITUDES_AVAILABLE, (Double) value);
          }

          @Override public String getLabel(MagnitudeLayout slider, Object value) {
            return String.valueOf((Double) value);
          }

          @Override public Object convertStep(MagnitudeLayout slider, int step) {
            return MAGNITUDES_AVAILABLE[step];
          }
        });

    // Fifty steps map to radii 1 to 50: convertStep adds one and convertValue subtracts it, so a
    // radius of 10 sits at step 9.
    radiusSeekbar.setStepCount(50, new TimePeriodLayout.StepValueConverter() {
      @Override public int convertValue(TimePeriodLayout slider, Object value) {
        return ((int) value) - 1;
      }

      @Override public String getLabel(TimePeriodLayout slider, Object value) {
        return String.valueOf((int) value);
      }

      @Override public Object convertStep(TimePeriodLayout slider, int step) {
        return step + 1;
      }
    });
    // Attach before load so showRadius and showMagnitude have a view to reach.
    presenter.attachView(this);
    presenter.load();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  private void save() {
    // The radius slider holds whole miles as an Integer, and milesToMeters turns that into the
    // meters the presenter receives.
    presenter.submit(DistanceConverterUtils.milesToMeters((Integer) radiusSeekbar.getValue()),
        (Double) magnitudeSeekbar.getValue());
  }

  @Override public void onEditClicked() {

  }

  @Override public void onDoneClicked() {

  }

  @Override public void onBackClicked() {
    finish();
  }

  @Override public void showMagnitude(double magnitude) {
    magnitudeSeekbar.setValue(magnitude);
  }

  @Override public void showRadius(double v) {
    // The incoming value is multiplied by 1000, converted with metersToMiles and rounded to a
    // whole mile to fit the integer slider; rounding can give 0, which lies below the slider's 1
    // to 50 range.
    radiusSeekbar.setValue((int) Math.round(DistanceConverterUtils.metersToMiles(v * 1000)));
  }

  @Override public void close() {
    finish();
  }
}
