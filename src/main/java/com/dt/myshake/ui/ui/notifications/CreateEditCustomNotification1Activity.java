/*
 * First step of creating or editing a custom notification. The user picks a center by tapping the
 * map or choosing one of two place-search suggestions, and sets a radius of 1 to 50 miles on a
 * slider. The view sends these inputs to the injected presenter, which answers through the view
 * methods: it draws the circle, moves the camera, fills the suggestion rows and shows the location
 * prompts. The presenter is attached and loaded only once the map is ready. "Next" opens the
 * second step for a result, and this screen closes when that step reports RESULT_OK.
 */
package com.dt.myshake.ui.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationModule;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationModule;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.DistanceLayout;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.utils.DistanceConverterUtils;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityCustomNotificationBinding;

import javax.inject.Inject;

public class CreateEditCustomNotification1Activity extends BaseActivity
        implements NotificationsContract.ICreateEditCustomNotification1View, OnMapReadyCallback, HeaderLayout.IHeaderListener {

    /**
     * Intent extra key. If it is present, the screen opens in edit mode and the edit module is
     * injected. Step two uses the same key string.
     */
    private static final String ARG_ID = "ARG_ID";
    /**
     * Request code under which step two is started. onActivityResult closes this screen only for
     * this code combined with RESULT_OK.
     */
    private static final int CODE = 1;


    /**
     * Injected in onCreate from either the create or the edit module. It is not attached to this
     * view until onMapReady.
     */
    @Inject
    NotificationsContract.ICreateEditCustomNotification1Presenter presenter;

    /**
     * Stays null until onMapReady. centerMap and drawCircle use it without a null check, so the
     * presenter must not call them before it is attached.
     */
    private GoogleMap map;

    HeaderLayout headerLayout;

    MapView mapView;

    DistanceLayout distanceSeekbar;

    Button btSave;

    EditText searchField;

    LinearLayout searchResult;

    LinearLayout firstResult;

    LinearLayout secondResult;

    TextView mainLabel1;

    TextView subLabel1;

    TextView mainLabel2;

    TextView subLabel2;


    /**
     * The suggestions currently shown in the two result rows. The clear methods reset them to
     * null, and the click handlers ignore a tap on a row while its value is null.
     */
    private PlaceSearchSuggestion place1;
    private PlaceSearchSuggestion place2;

    /**
     * Sentinel for "no point chosen yet". currentCenter starts equal to it, and locationDefined
     * compares against it to decide whether the device location may replace the center.
     */
    private final LatLng zeroCenter = new LatLng(0, 0);
    private LatLng currentCenter = zeroCenter;

    /**
     * Opens the screen in edit mode for the given notification id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CreateEditCustomNotification1Activity.class);
        intent.putExtra(ARG_ID, id);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in create mode, with no id extra.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CreateEditCustomNotification1Activity.class);
        context.startActivity(intent);
    }

    ActivityCustomNotificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the view binding and copies each view into a field, so the rest of the class
        // never touches the binding directly.
        binding = ActivityCustomNotificationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        headerLayout = binding.notificationHeader;
        mapView = binding.mapContainer;
        distanceSeekbar = binding.distanceSeekbar;
        btSave = binding.btSave;
        searchField = binding.searchEditText;
        searchResult = binding.searchResult;
        firstResult = binding.firstResult;
        secondResult = binding.secondResult;
        mainLabel1 = binding.mainLabel1;
        subLabel1 = binding.subLabel1;
        mainLabel2 = binding.mainLabel2;
        subLabel2 = binding.subLabel2;


        // "Next" only tells the presenter. The presenter decides whether to call
        // proceedToNextStep.
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleNextClicked();
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the full current text to the presenter on each change. setText in the
                // result-click handlers also fires this watcher, so choosing a suggestion starts a
                // new search for its combined text.
                presenter.searchSuggestions(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        firstResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFirstResultClick();
            }
        });

        secondResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondResultClick();
            }
        });

        headerLayout.setHeaderListener(this);
        // Chooses title, spoken back-button description and presenter module from the id extra.
        // Injection must finish before any presenter call, and the click handlers above call the
        // presenter only later, in response to user input.
        if (getIntent().hasExtra(ARG_ID)) {
            headerLayout.setTitleText(R.string.edit_notification);
            headerLayout.setBackContent("Cancel edit notification");
            App.getAppComponent().plus(new EditCustomNotificationModule()).inject(this);
        } else {
            headerLayout.setTitleText(R.string.new_notification_text);
            headerLayout.setBackContent("Cancel new notification");
            App.getAppComponent().plus(new CreateCustomNotificationModule()).inject(this);
        }

        // MapView needs onCreate forwarded before getMapAsync. The rest of the setup continues in
        // onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // Step indices 0 to 49 map to values 1 to 50 miles, and convertValue reverses the mapping.
        // For example, step 9 gives 10, which is labeled "10".
        distanceSeekbar.setStepCount(50, new DistanceLayout.StepValueConverter() {
            @Override
            public Object convertStep(DistanceLayout view, int step) {
                return step + 1;
            }

            @Override
            public int convertValue(DistanceLayout view, Object value) {
                return (int) value - 1;
            }

            @Override
            public String getLabel(DistanceLayout view, Object value) {
                return String.valueOf((int) value);
            }
        });
        // The slider value is in whole miles, while the presenter works in meters, so each change
        // is converted before it is passed on.
        distanceSeekbar.setListener(new DistanceLayout.Listener() {
            @Override
            public void onValueChanged(DistanceLayout view, Object value) {
                presenter.handleRadiusChanged(DistanceConverterUtils.milesToMeters((int) value));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step two returns RESULT_OK from save and from its header back button, and
        // RESULT_CANCELED from its Exit button. Only the first two also close this screen.
        if (requestCode == CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Called when the device location is known. A point the user has already chosen takes priority
     * and is reported back instead. Otherwise the device location becomes the current center.
     */
    @Override
    public void locationDefined(double latitude, double longitude) {
        if (!currentCenter.equals(zeroCenter)) {
            presenter.handleLocationDefined(currentCenter.latitude, currentCenter.longitude);
        } else {
            currentCenter = new LatLng(latitude, longitude);
            presenter.handleLocationDefined(latitude, longitude);
        }
    }

    @Override
    public void showGPSSettingsPrompt() {
        // Non-cancelable, so the user must pick a button. "Settings" opens the system location
        // source settings, and dismissing reports a failure to the presenter.
        new AlertDialog.Builder(this)
                .setMessage(R.string.location_gps_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.alert_dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        presenter.handleLocationDefinitionFailed();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showLocationPermissionSettingsPrompt() {
        // Opens this app's details page in system settings so the user can grant the location
        // permission there. Dismissing reports a failure.
        new AlertDialog.Builder(this)
                .setMessage(R.string.location_tracking_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.alert_dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        presenter.handleLocationDefinitionFailed();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showLocationPermissionRationale() {
        // This dialog is cancelable. Backing out of it runs neither button handler, so the
        // presenter gets no answer.
        new AlertDialog.Builder(this)
                .setMessage(R.string.current_location_permission_text)
                .setPositiveButton(R.string.location_permission_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onPermissionsRationaleAccepted();
                    }
                })
                .setNegativeButton(R.string.location_permission_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.handleLocationDefinitionFailed();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Styles the map and turns off the toolbar, compass, rotation and tilt. Panning and zoom
        // stay enabled.
        MapUtils.applyMapStyling(this, googleMap);
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        // A tap clears both suggestion rows, hides the keyboard and removes all map overlays. It
        // then makes the tapped point the center before telling the presenter, which redraws from
        // there.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                clearFirstLabel();
                clearSecondLabel();
                removeKeyboard();
                if (map != null) map.clear();
                currentCenter = latLng;
                presenter.handleSelectedCoordinatesChanged(latLng);
            }
        });
        // The presenter is attached only here, after map is set, so its draw and camera calls find
        // a map. In create mode the id passed to load is null.
        presenter.attachView(this);
        presenter.load(getIntent().getStringExtra(ARG_ID));
    }

    /**
     * MapView requires every lifecycle callback to be forwarded to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the screen returns from settings or from step two. The map check skips the
        // reload when onMapReady has not run yet, in which case the presenter is not attached
        // either.
        if(map != null) presenter.load(getIntent().getStringExtra(ARG_ID));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Detaches the presenter so it stops calling into a destroyed view.
        presenter.detachView();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * Left empty. The permission result needs no handling in this view.
     */
    @Override
    public void setPermissionsAccepted(boolean givenPermissionsAccepted) {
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
    public void centerMap(LatLngBounds bounds) {
        // Fits the bounds with 10 dp of padding converted to pixels. For example, density 2.0
        // gives 20 px.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                bounds,
                (int) (10 * getResources().getDisplayMetrics().density)));
    }

    @Override
    public void centerMap(LatLng latLng) {
        // Animates to the point at a fixed zoom level of 8.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
    }

    @Override
    public void displayRadius(double radius) {
        // Converts meters to miles and rounds to the nearest whole mile, the slider's unit.
        distanceSeekbar.setValue((int) Math.round(DistanceConverterUtils.metersToMiles(radius)));
    }

    @Override
    public Circle drawCircle(LatLng latLng, double radius) {
        // Clearing first leaves at most one overlay on the map. The returned circle lets the
        // presenter remove it later through removeCircle.
        map.clear();
        return map.addCircle(new CircleOptions()
                .center(latLng)
                .fillColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlueAlpha, getTheme()))
                .radius(radius)
                .strokeWidth(2.5f)
                .strokeColor(ResourcesCompat.getColor(getResources(), R.color.colorAquaBlue, getTheme())));
    }

    @Override
    public void removeCircle(Circle circle) {
        // A null circle is accepted and ignored.
        if (circle != null) {
            circle.remove();
        }
    }

    @Override
    public void proceedToNextStep(LatLng center, double radius) {
        // Passes the id (null in create mode) together with the chosen center and the radius in
        // meters. The literal request code 1 equals CODE, so onActivityResult recognizes the
        // answer.
        CreateEditCustomNotification2Activity.start(this, getIntent().getStringExtra(ARG_ID), center, radius, 1);
    }


    @Override
    public void showFirstLabel(PlaceSearchSuggestion data) {
        // Sets the row's spoken description to both texts joined with no separator. It gives each
        // inner label a non-breaking space as its description, so a screen reader speaks the row
        // as one item.
        searchResult.setVisibility(View.VISIBLE);
        mainLabel1.setText(data.getPrimaryText());
        subLabel1.setText(data.getSecondaryText());
        firstResult.setContentDescription(data.getPrimaryText() + data.getSecondaryText());
        mainLabel1.setContentDescription("\u00A0");
        subLabel1.setContentDescription("\u00A0");
        place1 = data;
    }

    @Override
    public void showSecondLabel(PlaceSearchSuggestion data) {
        searchResult.setVisibility(View.VISIBLE);
        mainLabel2.setText(data.getPrimaryText());
        subLabel2.setText(data.getSecondaryText());
        secondResult.setContentDescription(data.getPrimaryText() + data.getSecondaryText());
        mainLabel2.setContentDescription("\u00A0");
        subLabel2.setContentDescription("\u00A0");
        place2 = data;
    }

    @Override
    public void clearFirstLabel() {
        // Hides the whole results panel, which includes the second row. clearSecondLabel leaves
        // visibility alone, so the map-tap handler relies on calling both.
        searchResult.setVisibility(View.INVISIBLE);
        mainLabel1.setText("");
        subLabel1.setText("");
        place1 = null;
    }

    @Override
    public void clearSecondLabel() {
        mainLabel2.setText("");
        subLabel2.setText("");
        place2 = null;
    }

    /**
     * Fills the search field with "primary secondary" and hands the chosen suggestion to the
     * presenter.
     */
    public void onFirstResultClick() {
        if (place1 != null) {
            searchField.setText(place1.getPrimaryText() + " " + place1.getSecondaryText());
            presenter.handleItemClick(place1);
        }
    }

    public void onSecondResultClick() {
        if (place2 != null) {
            searchField.setText(place2.getPrimaryText() + " " + place2.getSecondaryText());
            presenter.handleItemClick(place2);
        }
    }

    @Override
    public void removeKeyboard() {
        // Hides the soft keyboard using the search field's window token.
        InputMethodManager inputMethodManager =
                (InputMethodManager) searchField.getContext().
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                searchField.getWindowToken(), 0);
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter the Activity it needs for Android calls.
        return this;
    }
}
