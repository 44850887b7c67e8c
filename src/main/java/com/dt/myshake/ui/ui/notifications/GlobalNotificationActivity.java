/*
 * Screen for choosing one minimum magnitude for global notifications. onCreate inflates the
 * layout, injects the presenter, wires the buttons and header, and maps the magnitude slider's
 * steps onto a fixed magnitude table. It then attaches to the presenter and asks it to load, and
 * the presenter answers through showMagnitude and close. Save hands the slider's current value to
 * the presenter, while cancel and the header back button finish without saving.
 */
package com.dt.myshake.ui.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;

import edu.berkeley.bsl.myshake.databinding.ActivityGlobalNotificationBinding;

import java.util.Arrays;

import javax.inject.Inject;

public class GlobalNotificationActivity extends BaseActivity implements
    NotificationsContract.IGlobalNotificationsView, HeaderLayout.IHeaderListener {
  /**
   * Must stay sorted ascending for the binarySearch in convertValue; a slider step is an index
   * into this table, so step 0 is 2.5 and step 11 is 8.
   */
  private static final double[] MAGNITUDES_AVAILABLE = {2.5, 3, 3.5, 4, 4.5, 5, 5.5, 6, 6.5, 7, 7.5, 8};

  @Inject NotificationsContract.IGlobalNotificationsPresenter presenter;
  ActivityGlobalNotificationBinding binding;
  HeaderLayout headerLayout;
  MagnitudeLayout magnitudeSeekbar;
  Button btSave;
  Button btCancel;

  private FirebaseAuthToken firebaseAuthToken;

  public static void start(Context context) {
    context.startActivity(new Intent(context, GlobalNotificationActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityGlobalNotificationBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    App.getAppComponent().inject(this);

    headerLayout = binding.toolbar;
    magnitudeSeekbar = binding.magnitudeSeekbar;
    btCancel = binding.btCancel;
    btSave = binding.btSave;

    btSave.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The slider holds magnitudes as Double objects, from convertStep or from the boxed value
        // in showMagnitude, so this cast unboxes one.
        presenter.updateMagnitude((Double) magnitudeSeekbar.getValue());
      }
    });

    btCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        GlobalNotificationActivity.this.finish();
      }
    });

    headerLayout.setHeaderListener(this);
    headerLayout.setBackContent("Cancel Changes");
    magnitudeSeekbar.setStepCount(MAGNITUDES_AVAILABLE.length,
        new MagnitudeLayout.StepValueConverter() {
          @Override public int convertValue(MagnitudeLayout slider, Object value) {
            // Maps a magnitude back to its step, e.g. 4.0 gives index 3; a value not in the table
            // gives a negative binarySearch result, such as -5 for 4.2.
            return Arrays.binarySearch(MAGNITUDES_AVAILABLE, (Double) value);
          }

          @Override public String getLabel(MagnitudeLayout slider, Object value) {
            return String.valueOf((Double) value);
          }

          @Override public Object convertStep(MagnitudeLayout slider, int step) {
            return MAGNITUDES_AVAILABLE[step];
          }
        });
    firebaseAuthToken = FirebaseAuthToken.getInstance();
    // Attach before load so the presenter has a view to call showMagnitude on when the stored
    // value arrives.
    presenter.attachView(this);
    presenter.load();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaching drops the presenter's reference to this finishing activity.
    presenter.detachView();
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

  @Override public void close() {
    // Sets RESULT_OK before finishing, unlike the cancel and back paths, which finish with the
    // default result.
    setResult(RESULT_OK);
    finish();
  }
}
