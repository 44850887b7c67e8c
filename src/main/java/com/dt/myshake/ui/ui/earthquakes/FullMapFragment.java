/*
 * Shows earthquakes and alerts as markers on a Google map, with an info panel for the tapped
 * marker. The injected presenter is attached in onViewCreated, and once the map is ready the
 * fragment asks it to load earthquakes and get the location. The IMapView methods (drawing,
 * removing, locationDefined, setLocation) are the fragment's side of that contract. Every drawn
 * marker is recorded in one of two static maps, from Marker to Earthquake or to LogResponse, so a
 * tap can be resolved to its data. currentMarker and alertLog hold the last tapped item and decide
 * what a tap on the info panel opens.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.ui.views.CreateHomebaseView;
import com.dt.myshake.ui.ui.views.DnDPopupView;
import com.dt.myshake.ui.utils.DateTimeFormatter;
import com.dt.myshake.ui.utils.DistanceConverterUtils;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentFullMapBinding;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

public class FullMapFragment extends LocationFeaturedFragment implements
        OnMapReadyCallback,
        MapContract.IMapView {
    /**
     * Set by FullMapFragment_MembersInjector when onCreate injects through the app component. It
     * is attached in onViewCreated and detached in onDestroyView.
     */
    @Inject
    MapContract.IMapPresenter presenter;

    MapView mapView;
    /**
     * Stays null until onMapReady; getMapBounds and getMapPosition return null until then.
     */
    private GoogleMap map;
    private final MapUtils mapUtils = new MapUtils();

    private FirebaseAnalyticsProvider mFirebaseAnalyticsProviders;

    public FullMapFragment() {
        // The retained instance keeps fields such as notificaitonCatalogID and the popup flags
        // across configuration changes, while the view and MapView are rebuilt in onViewCreated.
        setRetainInstance(true);
    }

    RelativeLayout infoWindow;
    TextView textLocation;
    TextView textTime;
    TextView textTimeAgo;
    CheckBox checkBookmarked;
    ImageView imageMagnitude;
    /**
     * Passed to presenter.loadEarthquakes in onMapReady; setNotificaitonCatalogID sets it and
     * setLocation resets it to empty.
     */
    private String notificaitonCatalogID = "";
    /**
     * Both are set from the marker lookups in the marker click listener; the info panel click
     * checks currentMarker first, then alertLog.
     */
    private Earthquake currentMarker = null;
    private LogResponse alertLog = null;
    private boolean isPermissionsAccepted = false;
    FragmentFullMapBinding binding;

    private CreateHomebaseView homebaseView;
    private DnDPopupView dndView;
    SharedPreferences pref;
    /**
     * Each flag makes its popup appear at most once per fragment instance, even when setLocation
     * runs again.
     */
    private boolean bHomebaseViewShown = false;
    private boolean bDNDViewShown = false;

    /**
     * Static, but replaced with new empty maps on every onViewCreated, so entries from an earlier
     * view are dropped.
     */
    private static HashMap<Marker, Earthquake> quakeMarkers;
    private static HashMap<Marker, LogResponse> alertMarkers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which calls presenter.attachView.
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentFullMapBinding.bind(view);
        mapView = binding.mapViewFull;
        infoWindow = binding.infoWindow;
        textLocation = binding.textLocation;
        textTime = binding.textTime;
        textTimeAgo = binding.textTimeAgo;
        imageMagnitude = binding.ivMagnitude;
        checkBookmarked = binding.checkboxBookmarked;

        // An earthquake opens its details screen, hides the panel and clears currentMarker. An
        // alert instead opens a browser on alert_url, formatted with "ew" followed by the event
        // time divided by 1000.
        infoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMarker != null) {
                    FirebaseAnalyticsProvider.getInstance().earthquakeSelect(
                        currentMarker.getId(), "map");
                    EarthquakeDetailsActivity.start(getContext(),
                            currentMarker.getId(), currentMarker);
                    infoWindow.setVisibility(View.INVISIBLE);
                    currentMarker = null;
                } else if (alertLog != null) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(String.format(getString(R.string.alert_url), "ew" + alertLog.getEventTime() / 1000)));
                    startActivity(i);
                }
            }
        });

        // The popup layouts are inflated with no parent because they are shown as popups over the
        // map, not added to this view tree.
        LayoutInflater layoutInflater = (LayoutInflater)
            App.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // inflate the layout
        View popupCreateHomebaseView = layoutInflater.inflate(R.layout.popup_create_homebase, null, false);
        // Both popups get the full screen width and height in pixels; setLocation shows them
        // centred on the map view.
        homebaseView = new CreateHomebaseView(popupCreateHomebaseView, displayMetrics.widthPixels, displayMetrics.heightPixels, true);

        View popupDNDView = layoutInflater.inflate(R.layout.popup_dnd, null, false);
        dndView = new DnDPopupView(getActivity(), popupDNDView, displayMetrics.widthPixels, displayMetrics.heightPixels, true);

        pref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        quakeMarkers = new HashMap<>();
        alertMarkers = new HashMap<>();
        // MapView needs its own onCreate with the saved state before getMapAsync; the lifecycle
        // methods below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
        // The view is attached before the async map request, so presenter calls from onMapReady
        // have a view to call back.
        presenter.attachView(this);
        mapView.getMapAsync(this);
        mFirebaseAnalyticsProviders = new FirebaseAnalyticsProvider();
    }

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
    public void onDestroyView() {
        super.onDestroyView();
        // MapView is destroyed with the view rather than the fragment, because the retained
        // fragment outlives each view.
        mapView.onDestroy();
        presenter.detachView();
    }

    @Override
    public void setPermissionsAccepted(boolean isPermissionsAccepted) {
        // onMapReady reads this flag to set the my-location layer when the map first becomes
        // ready.
        this.isPermissionsAccepted = isPermissionsAccepted;
        map.setMyLocationEnabled(isPermissionsAccepted);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Styling is applied before the map is stored and configured; rotation and tilt gestures
        // are turned off, so the camera bearing and tilt come only from code.
        MapUtils.applyMapStyling(getContext(), googleMap);
        this.map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        // The blue location dot follows the permission flag, but the built-in button is hidden;
        // recentring goes through onCurrentLocationButtonClick.
        if (isPermissionsAccepted) {
            map.setMyLocationEnabled(true);
        } else {
            map.setMyLocationEnabled(false);
        }
        map.getUiSettings().setMyLocationButtonEnabled(false);

        // Each time the camera stops moving, the visible bounds and camera position are passed to
        // presenter.cameraMoved.
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                presenter.cameraMoved(
                        map.getProjection().getVisibleRegion().latLngBounds,
                        map.getCameraPosition());
            }
        });

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker is looked up in both maps; if it is in neither, both fields become null
                // and the click returns false.
                Earthquake earthquakeHit = quakeMarkers.get(marker);
                LogResponse alertHit = alertMarkers.get(marker);

                currentMarker = earthquakeHit;
                alertLog = alertHit;

                // Earthquake case: it centres the camera, loads the magnitude pin into the panel,
                // sets place and times, and returns true. That consumes the click, so the map
                // shows no default info window.
                if (currentMarker != null) {
                    mFirebaseAnalyticsProviders.sendMapSelect(currentMarker.getId());
                    LatLng newPos = new LatLng(earthquakeHit.getLatitude(), earthquakeHit.getLongitude());
                    map.animateCamera(CameraUpdateFactory.newLatLng(newPos));

                    Glide
                            .with(getContext())
                            .load(MapUtils.getPinBitmap(getResources(), earthquakeHit.getMagnitude(),
                                    false))
                            .apply(new RequestOptions().centerInside())
                            .into(imageMagnitude);

                    // Set the backup content description for the magnitude image.
                    String magnitude = String.format("%.1f", earthquakeHit.getMagnitude());
                    // %.1f rounds with the default locale, so a magnitude of 4.53 is read out as
                    // "4.5" followed by the magnitude text.
                    imageMagnitude.setContentDescription(
                            magnitude + App.getContext().getResources().getString(R.string.magnitude_text));

                    String strLocation = earthquakeHit.getTitle();
                    // Pattern : {Number}{space}{km}{space}{1-3 compass letters S/E/N/W}{space}{of}{space}
                    Pattern pattern = Pattern.compile("\\d\\skm\\s[SENW]{1,3}\\sof\\s");
                    Matcher matcher = pattern.matcher(strLocation);
                    if (matcher.find()) {
                        strLocation = strLocation.substring(strLocation.indexOf(" of ") + 4);
                        textLocation.setText(strLocation);
                    } else {
                        // Pattern : {Number}{km}{space}{1-3 compass letters S/E/N/W}{space}{of}{space}
                        pattern = Pattern.compile("\\dkm\\s[SENW]{1,3}\\sof\\s");
                        matcher = pattern.matcher(strLocation);
                        if (matcher.find()) {
                            strLocation = strLocation.substring(strLocation.indexOf(" of ") + 4);
                            textLocation.setText(strLocation);
                        } else {
                            textLocation.setText(strLocation);
                        }
                    }

                    // PrettyTime renders the event time as a relative phrase in the device locale;
                    // the line below gives the absolute time.
                    String timeAgo =
                            new PrettyTime(Locale.getDefault())
                                    .format(new Date(earthquakeHit.getTime()));
                    textTimeAgo.setText(timeAgo);
                    // second line is date-time from the server field
                    textTime.setText(DateTimeFormatter.formatWithAtTime(getResources(), new Date(earthquakeHit.getTime())));

                    infoWindow.setVisibility(View.VISIBLE);
                    return true;
                } else if (alertLog != null) {
                    // Alert case: it centres the camera and shows the alert icon. It returns
                    // false, so the map also runs its default marker handling with the marker
                    // title from drawAlertMarker.
                    LatLng newPos = new LatLng(alertLog.getEventLocation().latitude, alertLog.getEventLocation().longitude);
                    map.animateCamera(CameraUpdateFactory.newLatLng(newPos));

                    Glide
                            .with(getContext())
                            .load(BitmapFactory.decodeResource(getResources(), R.drawable.iconalert))
                            .apply(new RequestOptions().centerInside())
                            .into(imageMagnitude);

                    String timeAgo =
                            new PrettyTime(Locale.getDefault())
                                    .format(new Date(alertLog.getEventTime()));
                    textTimeAgo.setText(timeAgo);

                    // Only a source type of exactly "TYPE_ALERT" gets the estimated title; for a
                    // magnitude of 5.23 that is the estimated text plus " - M5.2". Any other type
                    // is labelled with the test earthquake string.
                    if (alertLog.getSourceType().equals("TYPE_ALERT") == true) {
                        String title = String.format(App.getContext().getResources().getString(R.string.estimated) + " - M%.1f", alertLog.getMagnitude());
                        textLocation.setText(title);
                    } else
                        textLocation.setText(App.getContext().getResources().getString(R.string.test_earthquake));
                    textTime.setText(DateTimeFormatter.formatWithAtTime(getResources(), new Date(alertLog.getEventTime())));
                    infoWindow.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    return false;
                }
            }
        });

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map hides the panel and clears the earthquake selection.
                infoWindow.setVisibility(View.INVISIBLE);
                currentMarker = null;
            }
        });

        // Runs once the map exists, so any markers drawn in response have a map to be added to.
        presenter.loadEarthquakes(notificaitonCatalogID);
        presenter.getLocaiton();
    }

    public void onCurrentLocationButtonClick() {
        // Delegates to requireCurrentLocation in the superclass.
        requireCurrentLocation();
    }

    @Override
    public void locationDefined(double latitude, double longitude) {
        if (map != null) {
            if (HomeActivity.alertLocation.getLatitude() != 0.0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(HomeActivity.alertLocation.getLatitude(), HomeActivity.alertLocation.getLongitude()), 7.0f));
                HomeActivity.alertLocation.setLatitude(0.0);
                HomeActivity.alertLocation.setLongitude(0.0);
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 5.0f));
            }
        }
    }

    @Override
    public void showEarthquakes(List<Earthquake> earthquakes) {
    }

    @Override
    public Marker drawOpaqueMarker(Earthquake earthquake, float zoomFactor, float zIndex) {
        LatLng latLng = new LatLng(earthquake.getLatitude(), earthquake.getLongitude());
        String originalTitle = earthquake.getTitle();
        String title = originalTitle;

        // Pattern : {Number}{space}{km}{space}{1-3 compass letters S/E/N/W}{space}{of}{space}
        Pattern pattern = Pattern.compile("\\d\\skm\\s[SENW]{1,3}\\sof\\s");
        Matcher matcher = pattern.matcher(title);
        if (matcher.find()) {
            title = originalTitle.substring(originalTitle.indexOf(" of ") + 4);
        } else {
            // Pattern : {Number}{km}{space}{1-3 compass letters S/E/N/W}{space}{of}{space}
            pattern = Pattern.compile("\\dkm\\s[SENW]{1,3}\\sof\\s");
            matcher = pattern.matcher(title);
            if (matcher.find()) {
                title = originalTitle.substring(originalTitle.indexOf(" of ") + 4);
            }
        }

        Bitmap bmp = mapUtils.getHighLevelPinBitmap(getResources(), earthquake.getMagnitude(), zoomFactor);

        // The title is the formatted magnitude followed by the text, e.g. magnitude 4.53 gives " - 4.5" +
        // magnitude text + " " + place.
        title = String.format(" - %.1f", earthquake.getMagnitude()) + App.getContext().getResources().getString(R.string.magnitude_text) + " " + title;
        // Anchor 0.5, 0.5 centres the icon on the epicentre instead of the default bottom-centre
        // point.
        Marker marker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .zIndex(zIndex)
                .title(title)
                .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                .anchor(0.5f, 0.5f));
        quakeMarkers.put(marker, earthquake);
        return marker;
    }

    @Override
    public Marker drawSolidMarker(Earthquake earthquake, float zIndex) {
        LatLng latLng = new LatLng(earthquake.getLatitude(), earthquake.getLongitude());

        String originalTitle = earthquake.getTitle();
        String title = originalTitle;

        // Pattern : {Number}{space}{km}{space}{1-3 compass letters S/E/N/W}{space}{of}{space}
        Pattern pattern = Pattern.compile("\\d\\skm\\s[SENW]{1,3}\\sof\\s");
        Matcher matcher = pattern.matcher(title);
        if (matcher.find()) {
            title = originalTitle.substring(originalTitle.indexOf(" of ") + 4);
        } else {
            // Pattern : {Number}{km}{space}{1-3 compass letters S/E/N/W}{space}{of}{space}
            pattern = Pattern.compile("\\dkm\\s[SENW]{1,3}\\sof\\s");
            matcher = pattern.matcher(title);
            if (matcher.find()) {
                title = originalTitle.substring(originalTitle.indexOf(" of ") + 4);
            }
        }

        title = String.format(" - %.1f", earthquake.getMagnitude()) + App.getContext().getResources().getString(R.string.magnitude_text) + " " + title;
        Marker marker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .zIndex(zIndex)
                .title(title)
                .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getPinBitmap(getResources(), earthquake.getMagnitude(), false)))
                .anchor(0.5f, 0.5f));
        quakeMarkers.put(marker, earthquake);
        return marker;
    }

    @Override
    public Marker drawAlertMarker(LogResponse log) {
        LatLng latLng = new LatLng(log.getEventLocation().latitude, log.getEventLocation().longitude);
        Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iconalert),
                96, 96, false);
        String title = String.format(App.getContext().getResources().getString(R.string.estimated) + " - M%.1f", log.getMagnitude());
        Marker marker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                .anchor(0.5f, 0.5f));
        alertMarkers.put(marker, log);
        return marker;
    }

    @Override
    public void removeMarker(Marker marker) {
        // Does nothing when either is null; quakeMarkers is null only before the first
        // onViewCreated.
        if (quakeMarkers == null || marker == null) {
            return;
        }
        quakeMarkers.remove(marker);
        marker.remove();
    }

    @Override
    public LatLngBounds getMapBounds() {
        // Null until onMapReady has run; callers need to handle that.
        if (map == null) {
            return null;
        }
        return map.getProjection().getVisibleRegion().latLngBounds;
    }

    @Override
    public CameraPosition getMapPosition() {
        if (map == null) {
            return null;
        }
        return map.getCameraPosition();
    }

    @Override
    public void setLocation(LatLng location) {
        // The point (0,0) is treated as "no location". With a saved address the camera goes to the
        // stored home base; without one it uses the fixed default point; otherwise it uses the
        // given location.
        boolean isRegistered = pref.getBoolean("is_registered", false);
        boolean dismissCreate = pref.getBoolean("dismiss_create", false);
        String address_text = pref.getString("address_text", "");
        if (!address_text.equals("") && location.equals(new LatLng(0,0))) { // location is not defined
            // set location to what we have in preference
            LatLng set_location = new LatLng(pref.getFloat("homebase_lat", 0), pref.getFloat("homebase_lng", 0));
            locationDefined(set_location.latitude, set_location.longitude);
        } else if (location.equals(new LatLng(0,0))) {
            locationDefined(37.872, -122.258);  // default location
        } else {
            locationDefined(location.latitude, location.longitude);
        }

        // A registered user with no saved address who has not dismissed the prompt gets the
        // home-base popup, once per instance.
        if (!dismissCreate && address_text.equals("") && isRegistered) // address is not specified
        {
            if (false == bHomebaseViewShown)
            {
                //bring up a window popup, got to setting.
                bHomebaseViewShown = true;
                homebaseView.showAtLocation((View) getActivity().findViewById(R.id.mapViewFull), Gravity.CENTER, 0, 0);
            }
        }
        Boolean bTypeOneNotificationExist = false;
        // With a saved address, a type 1 notification must exist. If none is found, one is built
        // at the stored home base with a radius of 50 miles, converted to meters and then divided
        // by 1000. It is saved locally only when the update call succeeds with true.
        if (!address_text.equals("") && isRegistered) {
            // search if a notification of type 1 exists or not
            for (Notification notification : NotificationNetwork.getDatabaseNotifications()) {
                if (notification.getType() == 1) {
                    bTypeOneNotificationExist = true;
                    break;
                }
            }
            if (!bTypeOneNotificationExist) {
                LatLng homeBaseLocation = new LatLng(pref.getFloat("homebase_lat", 0), pref.getFloat("homebase_lng", 0));
                final Notification current_notification = new Notification(1, "LOCAL-012357", 1, DistanceConverterUtils.milesToMeters(50.0) / 1000.0, homeBaseLocation, "HomeBase", 3.0);
                current_notification.setEnabled(true);
                NotificationNetwork.createUpdateNotification(current_notification).doOnSuccess(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (result) {
                            NotificationNetwork.saveNotification(current_notification).subscribe();
                        }
                    }
                }).subscribe();
            }
            // Check to see if app has a channel access to creat popup.
            android.app.NotificationManager manager = (android.app.NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel("AlertID_3.1.36.5");
            boolean bAutoPopup = pref.getBoolean("dnd_enable_pop", false);
            boolean bAccessible = channel.canBypassDnd();
            if (false == bAccessible && false == bDNDViewShown && false == bAutoPopup) {
                //bring up a window popup, got to setting.
                bDNDViewShown = true;
                dndView.showAtLocation((View) getActivity().findViewById(R.id.mapViewFull), Gravity.CENTER, 0, 0);
            }
        }
        // The rationale is requested on every call until the permission_post_notify_asked
        // preference becomes true.
        if (!pref.getBoolean("permission_post_notify_asked", false)) {
            presenter.showPostNotificationPermissionRationle();
        }
        // Cleared here, so a later onMapReady loads without the id unless setNotificaitonCatalogID
        // is called again.
        notificaitonCatalogID = "";
    }

    public void showPlaceOnMap(LatLng location) {
        // Moves instantly and keeps the current zoom; the map must already be ready.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, map.getCameraPosition().zoom));
    }

    public void setNotificaitonCatalogID(String catalogID) {
        // Takes effect only if set before onMapReady calls loadEarthquakes.
        notificaitonCatalogID = catalogID;
    }
}
