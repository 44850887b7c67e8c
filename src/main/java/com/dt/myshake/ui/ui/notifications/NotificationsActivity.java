/*
 * Lists the user's notification settings in a RecyclerView and routes each row action either to
 * the presenter or to the global, nearby and custom notification screens. The activity owns one
 * MediaPlayer for the alert sound, tracked with the mp_released flag. The paths to location
 * settings and to the global, custom and new-notification screens stop playback and reset the
 * adapter's play button first. onCreate builds the delete confirmation and alert image popups at
 * display size and attaches the presenter. onStart and onResume ask the presenter to reload the
 * list, which comes back through showNotifications.
 */
package com.dt.myshake.ui.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.AlertImagePopup;
import com.dt.myshake.ui.ui.views.DeleteNotificationPopUp;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityNotificationsBinding;

import java.util.List;

import javax.inject.Inject;

public class NotificationsActivity extends BaseActivity
    implements NotificationsAdapter.EditNotificationsListener, NotificationsContract.INotificationsView,
    HeaderLayout.IHeaderListener {

  ActivityNotificationsBinding binding;
  RecyclerView recyclerNotifications;
  TextView textView23;
  FloatingActionButton fabAdd;
  HeaderLayout headerLayout;

  @Inject SharedPreferencesProvider prefs;
  @Inject NotificationsContract.INotificationsPresenter presenter;

  private NotificationsAdapter adapter;
  private DeleteNotificationPopUp deletePopUp;
  private AlertImagePopup alertImagePopup;
  private MediaPlayer mp;
  /**
   * True when mp holds no usable player; the player paths check it before stop or release, and
   * each creation of a player sets it back to false.
   */
  private boolean mp_released = true;

  public static void start(Context context) {
    context.startActivity(new Intent(context, NotificationsActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityNotificationsBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    App.getAppComponent().inject(this);
    recyclerNotifications = binding.recyclerNotifications;
    textView23 = binding.textView23;
    fabAdd = binding.fabAdd;
    headerLayout = binding.notificationHeader;

    fabAdd.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.handleAddClicked();
      }
    });
        // Both popups are sized to the full display, as read from the default display's metrics.
        LayoutInflater layoutInflater
            = (LayoutInflater)getSystemService(NotificationsActivity.this.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        View popupViewSettings = layoutInflater.inflate(R.layout.view_delete_confirm, null, false);
        // The presenter is passed in so the popup can call it directly.
        deletePopUp = new DeleteNotificationPopUp(
                popupViewSettings, width, height, true, presenter);
        View popupViewAlert = layoutInflater.inflate(R.layout.popup_alert, null, false);
        alertImagePopup = new AlertImagePopup(
                popupViewAlert, width, height, true);
        // This first player is released and replaced in onResume, which always follows onCreate.
        mp = MediaPlayer.create(App.getContext(), R.raw.alert);
        mp_released = false;
    adapter = new NotificationsAdapter(this, prefs);
    recyclerNotifications.setLayoutManager(new LinearLayoutManager(this));
    recyclerNotifications.setAdapter(adapter);
    textView23.setMovementMethod(LinkMovementMethod.getInstance());
    headerLayout.setHeaderListener(this);

    presenter.attachView(this);
  }

  @Override protected void onResume() {
    super.onResume();
    // A fresh player replaces mp on every resume, and the previous one is released first.
    if (mp != null && !mp_released) {
      mp.release();
    }
    mp = MediaPlayer.create(App.getContext(), R.raw.alert);
    mp_released = false;
    presenter.loadNotifications();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stop only, without release, so the flag stays false and onResume releases this player before
    // creating the next one.
    if (mp != null && !mp_released) {
      adapter.setPlayButton(false);
      mp.stop();
    }
  }

  @Override protected void onStart() {
    super.onStart();
    presenter.loadNotifications();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Release here and set the flag so no later path touches the freed player.
    if (mp != null && !mp_released) {
      adapter.setPlayButton(false);
      mp.stop();
      mp.release();
      mp_released = true;
    }
    presenter.detachView();
  }

    @Override public void onLocationClicked() {
      Intent locIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if(mp!=null && !mp_released){
            adapter.setPlayButton(false);
            mp.stop();
        }
      startActivity(locIntent);
  }

    /**
     * Toggles the alert sound: a playing player is stopped and released, while an idle one is
     * started; a released player is recreated first, and with the flag then false and the new
     * player idle, it goes to the start branch.
     */
    @Override public void onPlaySound() {
        if (mp!=null) {
            if (mp_released) {
                mp = MediaPlayer.create(App.getContext(), R.raw.alert);
                mp_released = false;
            }
            // Stopping releases the player instead of keeping it, so the next tap goes through the
            // recreation step above.
            if (mp.isPlaying() || mp_released) {
                adapter.setPlayButton(false);
                mp.stop();
                mp.release();
                mp_released = true;

            } else {
                FirebaseAnalyticsProvider.getInstance().alertSoundPlayed();
                adapter.setPlayButton(true);
                mp.start();
                // When the sound ends on its own, the player is released as on a manual stop and
                // the play button is reset, so the next tap recreates and starts it.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mp_released = true;
                        adapter.setPlayButton(false);
                    }
                });

            }
        }
    }

  @Override public void showAlertImage() {
    // Both popups are anchored at the centre of the list view.
    alertImagePopup.showAtLocation((View) findViewById(R.id.recyclerNotifications), Gravity.CENTER, 0, 0);
  }

  @Override public void onNewClicked() {
    presenter.handleModeChanged();
    presenter.handleAddClicked();
  }

  @Override public void onGlobalClicked() {
      if(mp!=null && !mp_released){
          adapter.setPlayButton(false);
          mp.stop();
      }
    presenter.handleModeChanged();
    GlobalNotificationActivity.start(NotificationsActivity.this);
  }

  @Override public void onNearbyClicked() {
    NearbyNotificationActivity.start(NotificationsActivity.this);
  }

  /**
   * Passes the row's key to the custom screen; openAddNotificationScreen starts the same screen
   * without one.
   */
  @Override public void onCustomClicked(Notification notification) {
      if(mp!=null && !mp_released){
          adapter.setPlayButton(false);
          mp.stop();
      }
        presenter.handleModeChanged();
        CreateEditCustomNotification1Activity.start(NotificationsActivity.this,
                notification.getKey());
      }

  /**
   * The popup is given the row's notification before it is shown, so the confirmation acts on that
   * row.
   */
  @Override public void onRemoveClicked(Notification notification) {
      presenter.handleModeChanged();
      deletePopUp.setSetting(notification);
      deletePopUp.showAtLocation((View) findViewById(R.id.recyclerNotifications), Gravity.CENTER, 0, 0);
  }

  @Override
  public void onSwitchChanged(Notification notification, boolean isChecked) {
    if (isChecked) {
      presenter.enableNotification(notification.getKey());
      } else {
      presenter.disableNotification(notification.getKey());
      }
  }

  @Override public void hideAddBtn() {
  }

  @Override public void showAddBtn() {
  }

  @Override public void switchActionBtn(boolean isEditMode) {
  }

  /**
   * Replaces the adapter's list and redraws every row, since the whole list is swapped at once.
   */
  @Override public void showNotifications(List<Notification> notificationsList) {
    adapter.setNotificationList(notificationsList);
    adapter.notifyDataSetChanged();
  }

  @Override public void switchListMode(boolean isEditMode) {
    adapter.setEditMode(isEditMode);
    adapter.notifyDataSetChanged();
  }

  @Override public void showCannotAddError() {
    Toast.makeText(this, R.string.notifications_limit_error, Toast.LENGTH_SHORT).show();
  }

  @Override public void openAddNotificationScreen() {
      if(mp!=null && !mp_released){
          adapter.setPlayButton(false);
          mp.stop();
      }
    CreateEditCustomNotification1Activity.start(NotificationsActivity.this);
  }

  @Override public void onBackClicked() {
    finish();
  }

  @Override public void onEditClicked() {
    // The announcement is made only when handleModeChanged returns true.
    if (presenter.handleModeChanged()) {
      textView23.announceForAccessibility(getString(R.string.acc_now_in_edit));
    }
  }

  @Override public void onDoneClicked() {
    presenter.handleModeChanged();
  }
}
