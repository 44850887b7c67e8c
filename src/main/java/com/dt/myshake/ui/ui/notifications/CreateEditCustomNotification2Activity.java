/*
 * Second step of creating or editing a custom notification. It shows the chosen area on a map that
 * cannot be moved by gestures, and collects a name and a minimum magnitude. Center, radius and
 * optional id arrive as intent extras. They reach the presenter only after the map has finished
 * loading, and the presenter then fills the fields and draws the area. Saving, the presenter's
 * close and the header back button finish with RESULT_OK, which also closes step one. The Exit
 * button finishes with RESULT_CANCELED, which leaves step one open.
 */
package com.dt.myshake.ui.ui.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationModule;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationModule;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityCustomNotifications2Binding;

import java.util.Arrays;

import javax.inject.Inject;

public class CreateEditCustomNotification2Activity extends BaseActivity
        implements NotificationsContract.ICreateEditCustomNotification2View,
        OnMapReadyCallback,
        HeaderLayout.IHeaderListener
{

    /**
     * Refreshed from FirebaseAuthToken.getInstance() each time the screen resumes.
     */
    private @Nullable
    FirebaseAuthToken firebaseAuthToken;

    /**
     * The id key has the same string as in step one. Its presence marks edit mode.
     */
    private static final String ARG_ID = "ARG_ID";
    private static final String ARG_LOCATION_LAT_LNG = "ARG_LOCATION_LAT_LNG";
    private static final String ARG_RADIUS = "ARG_RADIUS";

    /**
     * Twelve ascending magnitudes from 2.5 to 8 in steps of 0.5, one per slider step. They must
     * stay sorted, because convertValue looks values up with a binary search.
     */
    private static final double[] MAGNITUDES_AVAILABLE = {2.5, 3, 3.5, 4, 4.5, 5, 5.5, 6, 6.5, 7, 7.5, 8,};

    @Inject
    NotificationsContract.ICreateEditCustomNotification2Presenter presenter;

    private GoogleMap map;

    MapView mapView;

    EditText editName;

    MagnitudeLayout magnitudeSeekbar;

    Button btExit;

    Button btSave;

    HeaderLayout toolbar;

    /**
     * The id extra is added only when the id is non-null, so hasExtra(ARG_ID) separates edit mode
     * from create mode. The radius is in meters.
     */
    public static void start(Activity activity, @Nullable String id, LatLng locationCenter, double locationRadius, int code) {
        Intent intent = new Intent(activity, CreateEditCustomNotification2Activity.class)
                .putExtra(ARG_LOCATION_LAT_LNG, locationCenter)
                .putExtra(ARG_RADIUS, locationRadius);
        if (id != null) {
            intent.putExtra(ARG_ID, id);
        }
        activity.startActivityForResult(intent, code);
    }

    ActivityCustomNotifications2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomNotifications2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        mapView = binding.mapContainer;
        editName = binding.editName;
        magnitudeSeekbar = binding.magnitudeSeekbar;
        btExit = binding.btExit;
        btSave = binding.btSave;
        toolbar = binding.toolbar;
        // Uses the same edit/create split as step one to pick the title and the presenter module.
        if (getIntent().hasExtra(ARG_ID)) {
            toolbar.setTitleText(R.string.edit_notification);
            App.getAppComponent().plus(new EditCustomNotificationModule()).inject(this);
        } else {
            toolbar.setTitleText(R.string.new_notification_text);
            App.getAppComponent().plus(new CreateCustomNotificationModule()).inject(this);
        }
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // A step index i maps to MAGNITUDES_AVAILABLE[i], and convertValue reverses this with a
        // binary search. For example, 4.5 maps to index 4. A value missing from the array gives a
        // negative result.
        magnitudeSeekbar.setStepCount(
                MAGNITUDES_AVAILABLE.length,
                new MagnitudeLayout.StepValueConverter() {
                    @Override
                    public Object convertStep(MagnitudeLayout view, int step) {
                        return MAGNITUDES_AVAILABLE[step];
                    }

                    @Override
                    public int convertValue(MagnitudeLayout view, Object value) {
                        return Arrays.binarySearch(MAGNITUDES_AVAILABLE, (Double) value);
                    }

                    @Override
                    public String getLabel(MagnitudeLayout view, Object value) {
                        // Labels print the double as is, so the magnitude 3 shows as "3.0".
                        return String.valueOf((double) value);
                    }
                });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accessibility announcement depends only on the mode. It is spoken before the
                // presenter validates the name.
                if(getIntent().hasExtra(ARG_ID)) btSave.announceForAccessibility("Custom notification edited");
                else btSave.announceForAccessibility("Custom notification added");
                // The presenter either shows the name error or calls close.
                presenter.handleSaveClicked(editName.getText().toString(), (Double) magnitudeSeekbar.getValue());
            }
        });
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A canceled result returns to step one without closing it.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        toolbar.setHeaderListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        firebaseAuthToken = FirebaseAuthToken.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // All gestures are disabled, so the map only displays the area.
        MapUtils.applyMapStyling(this, googleMap);
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
        // Loading waits for the map-loaded callback, because moving the camera with
        // newLatLngBounds needs a laid-out map. A missing radius extra becomes 0.
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                presenter.load(
                        getIntent().getStringExtra(ARG_ID),
                        (LatLng) getIntent().getParcelableExtra(ARG_LOCATION_LAT_LNG),
                        getIntent().getDoubleExtra(ARG_RADIUS, 0));
            }
        });
        // The view is attached right after the callback is registered, before any load can run.
        presenter.attachView(this);
    }

    @Override
    public void onDoneClicked() {
        // no need
    }

    @Override
    public void onEditClicked() {
        // no need
    }

    @Override
    public void onBackClicked() {
        // Unlike Exit, the header back button reports OK, which closes step one as well.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        // Called by the presenter after a successful save.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setMapCamera(LatLngBounds latLngBounds) {
        float padding = getResources().getDisplayMetrics().density;
        // Fits the bounds with 40 dp of padding in pixels. For example, density 3.0 gives 120 px.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                (int) (40 * getResources().getDisplayMetrics().density)));
    }

    @Override
    public void drawCircle(LatLng latLng, double radiusInMeters) {
        // Adds the circle without clearing the map first, unlike step one, which clears before
        // drawing.
        map.addCircle(new CircleOptions()
                .center(latLng)
                .fillColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlueAlpha, getTheme()))
                .radius(radiusInMeters)
                .strokeWidth(2.5f)
                .strokeColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlue, getTheme())));
    }

    @Override
    public void displayName(String name) {
        editName.setText(name);
    }

    @Override
    public void displayMagnitude(double magnitude) {
        // The slider maps the value to its step through convertValue, so the magnitude should be
        // one of MAGNITUDES_AVAILABLE.
        magnitudeSeekbar.setValue(magnitude);
    }

    @Override
    public void showNameValidationError() {
        // Shown when the presenter rejects the entered name.
        Toast.makeText(this, R.string.notification_name_error, Toast.LENGTH_SHORT).show();
    }

}
