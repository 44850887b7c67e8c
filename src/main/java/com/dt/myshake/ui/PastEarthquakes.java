/*
 * Shows historical earthquakes from string-array resources as map markers and, on the same screen,
 * plots live sensor samples on a graph. onCreate inflates the layout and sets up the MapView.
 * onViewCreated configures the map listeners in initMap and then places the markers in
 * GetPastHistory. Markers are keyed to resource indices in the static quakeMarkers map, which the
 * info-window listeners use to reload a quake's fields. onResume starts a 60 ms Handler loop that
 * feeds SensorActivity.dataList into the graph, and onPause and onDestroy stop it.
 */
package com.dt.myshake.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import edu.berkeley.bsl.myshake.R;

import java.util.Calendar;
import java.util.HashMap;

public class PastEarthquakes  extends Fragment {

    public static String Tag = "RecentEarthquakes";
    /**
     * Static flag that onViewCreated sets to true once the map setup has run, shared by every
     * instance of this fragment.
     */
    public static boolean start = false;
    
    private View mRootView;
    /**
     * Static, so every instance shares it; onDestroy clears and nulls it, and onViewCreated only
     * fetches a new map when it is null.
     */
    public static GoogleMap googleMap;
    private Location mLastLocation;
    /**
     * Maps each placed marker to its position in stringArray, so both info-window listeners can
     * reload that quake's resource array; GetPastHistory clears and refills it.
     */
    private static HashMap<Marker, Integer> quakeMarkers;
    private MapView mapView;
    private Marker currentOpenMarker;
    private Marker longPressLocMarker;

    private Marker [] userMarker;
    private TextView statusTextView;
    private Handler mHandler;
    private TextView noDataTextView;
    private GraphView graphView;
    private GlobalApplicationState mAppState;

    /**
     * Extra keys under which the info-window click passes a quake's fields to PastInfoScreen.
     */
    private final String TAG_DISPLAY_NAME = "displayName";
    private final String TAG_FAULT_NAME = "faultName";
    private final String TAG_ANNOT_NAME = "annotName";
    private final String TAG_DISCRIPTION = "description";
    private final String TAG_LOCATION = "location";
    private final String TAG_MAGNITUDE = "magnitude";
    private final String TAG_LATITUDE = "latitude";
    private final String TAG_LONGITUDE = "longitude";
    private final String TAG_DATE = "date";
    private final String TAG_VIDEO_URL = "videoUrl";
    private final String TAG_NUMBER_OF_IMAGES = "numberOfImages";
    private final String TAG_IMAGE_BLURBS = "imageBlurbs";
    private final String TAG_IMAGE_ARRAY = "imageArray";

    /**
     * Positions of each field inside one earthquake's resource array; for example, ENUM_MAGNITUDE
     * 5 reads the sixth string.
     */
    private final int ENUM_DISPLAY_NAME = 0;
    private final int ENUM_FAULT_NAME = 1;
    private final int ENUM_ANNOT_NAME = 2;
    private final int ENUM_DISCRIPTION = 3;
    private final int ENUM_LOCATION = 4;
    private final int ENUM_MAGNITUDE = 5;
    private final int ENUM_LATITUDE = 6;
    private final int ENUM_LONGITUDE = 7;
    private final int ENUM_DATE = 8;
    private final int ENUM_VIDEO_URL = 9;
    private final int ENUM_NUMBER_OF_IMAGES = 10;
    private final int ENUM_IMAGE_BLURBS = 11;


    /**
     * Indices of the three axes in SensorActivity.sensorData, read when building each graph
     * sample.
     */
    private final int ENUM_X = 0;
    private final int ENUM_Y = 1;
    private final int ENUM_Z = 2;

    // The past earthquake resource list
    private final int [] stringArray = {R.array.eq0,
            R.array.eq1,R.array.eq2, R.array.eq3, R.array.eq4, R.array.eq5,R.array.eq6, R.array.eq7,
            R.array.eq8,R.array.eq9, R.array.eq10, R.array.eq11, R.array.eq12,R.array.eq13, R.array.eq14,
            R.array.eq15,R.array.eq16, R.array.eq17, R.array.eq18, R.array.eq19,R.array.eq20,
            R.array.eq21,R.array.eq22, R.array.eq23, R.array.eq24, R.array.eq25,R.array.eq26,
            R.array.eq27,R.array.eq28, R.array.eq29, R.array.eq30, R.array.eq31,R.array.eq32,
            R.array.eq33,R.array.eq34, R.array.eq35, R.array.eq36, R.array.eq37,R.array.eq39,
            R.array.eq40,R.array.eq41, R.array.eq42, R.array.eq43, R.array.eq44,R.array.eq45,
            R.array.eq46,R.array.eq47, R.array.eq48, R.array.eq49, R.array.eq50, R.array.eq51, R.array.eq52};

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PastEarthquakes()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated here rather than in onCreateView so that the map and graph views
        // exist for the setup below; onCreateView returns this same view.
        mRootView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.past, null);

        // Gets the Google Play services availability status.
        switch( GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) )
        {
            // continue
            case ConnectionResult.SUCCESS:
            {
                mapView = (MapView) mRootView.findViewById(R.id.mapPast);
                // MapView needs its host's lifecycle calls forwarded to it, which is why onResume,
                // onPause, onDestroy and onLowMemory also pass them on.
                mapView.onCreate(savedInstanceState);

                if (mapView != null)
                {
                    // GoogleMap.
                    googleMap = mapView.getMap();
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    CameraUpdate center;
                    // Initial camera at a fixed point with zoom 10; initMap later recentres on the
                    // device location at zoom 5 if one is known.
                    center= CameraUpdateFactory.newLatLngZoom(new LatLng(43.1,-87.9), 10);
                    googleMap.animateCamera(center);
                }
            } break;
            // With services missing or outdated, nothing is set up, so googleMap keeps whatever
            // value it had and later map steps are skipped when it is null.
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                break;
            // any other status is reported to the user
            default:
            {
                // Any other status code is shown as its raw number.
                Toast.makeText(getActivity(),
                        String.valueOf(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity())),
                        Toast.LENGTH_SHORT)
                        .show();
            } break;
        }
        mHandler = new Handler();
        // This view belongs to the activity layout, so the lookup is repeated in
        // onActivityCreated, once the activity's own creation has finished.
        statusTextView = (TextView) getActivity().findViewById(R.id.statusPastTextView);
        graphView = (GraphView) mRootView.findViewById(R.id.pastGraphView);
        //Scale the graph height by two
        graphView.setHeightMultiplier(2);
        graphView.setLines(false,false,true);
        //Here we setup the textview that will either display the graph or
        //a message reading "no data yet"
        noDataTextView = (TextView) mRootView.findViewById(R.id.noPastDataText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores the supplied inflater and returns the view already built in onCreate.
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        statusTextView = (TextView)getActivity().findViewById(R.id.statusPastTextView);
        // The application object is cast to the shared state holder, which onResume and the sensor
        // runnable query for the current state.
        mAppState = ((GlobalApplicationState) getActivity().getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        mLastLocation = getLastLocation();
        if (mapView != null)
            mapView.onResume();

        // Shows the current state at once instead of waiting for the next update.
        updateState(mAppState.getCurrentState());

        if (mHandler != null) {
            // Starts the sensor loop; the runnable re-posts itself every 60 ms until onPause or
            // onDestroy removes it.
            mHandler.post(mGetSensorData);
        }
        if (googleMap != null)
            googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();

        if (userMarker != null)
            userMarker = null;
        // googleMap is static, so it is cleared and nulled here so that a later instance fetches a
        // fresh map.
        if (googleMap != null)
        {
            googleMap.setOnMyLocationButtonClickListener(null);
            googleMap.clear();
            googleMap = null;
        }

        // dataList is static on SensorActivity; clearing it stops stale samples from being plotted
        // by the next instance.
        SensorActivity.dataList.clear();

        mHandler.removeCallbacks(mGetSensorData);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();

        // Stops the loop while the fragment is paused; onResume posts it again.
        mHandler.removeCallbacks(mGetSensorData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // googleMap may already be set by the MapView path in onCreate.
        if (googleMap != null)
        {
            initMap();
        }

        if (googleMap == null)
        {
            // Fallback: takes the map from a child SupportMapFragment with the same id, if one
            // exists.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(
                    R.id.mapPast);
            if (mapFragment != null)
                googleMap = mapFragment.getMap();

            if (googleMap != null)
            {
                initMap();
            }
        }
        // Markers are placed only after initMap, because initMap clears the map.
        if (googleMap != null)
            GetPastHistory();
        start = true;
    }

    /**
     * Fixed fallback view at zoom 5, used when no last known location exists.
     */
    private void centerMapOnDefault()
    {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(37.04, -120.88),
                5.0f));
    }

    /**
     * Does nothing when loc is null, leaving the camera where it is.
     */
    private void centerMapOnLocation(Location loc, float zoom)
    {
        if (loc != null)
        {
            LatLng locLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locLatLng, zoom));
        }
    }

    private void initMap()
    {
        // Enable the my-location layer
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Removes any earlier markers, including those from a previous GetPastHistory run.
        googleMap.clear();
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        Location lastLocation = getLastLocation();
        centerMapOnLocation(lastLocation, 5.0f);
        // Kept so that the anonymous listener below can call this fragment's methods.
        final PastEarthquakes earthquakes = this;

        //Add the onMyLocationButtonClickListener
        googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener()
        {
            @Override
            public boolean onMyLocationButtonClick()
            {
                Location lastLocation = earthquakes.getLastLocation();
                if (lastLocation != null)
                    earthquakes.centerMapOnLocation(lastLocation, 5.0f);
                else
                    earthquakes.centerMapOnDefault();
                // Returning true consumes the click, so the map's default my-location behaviour
                // does not also run.
                return true;
            }
        });

        //Add the onMarkerClickListener, which pops an infomarker up when a marker is clicked
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Clicks on the long-press marker are ignored; any other marker shows its info
                // window, centres the camera on it and is remembered as the open marker.
                if (longPressLocMarker == null || !marker.equals(longPressLocMarker)) {
                    marker.showInfoWindow();
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    currentOpenMarker = marker;
                }

                // Returning true stops the map's default marker handling, since the window and
                // camera are handled above.
                return true;
            }
        });

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker)
            {
                // The clicked marker is looked up in quakeMarkers to find its stringArray index,
                // and each field of that quake is then copied into the intent as a string.
                Intent infoMarkerActivity = new Intent(getActivity(), PastInfoScreen.class);
                //Find the earthquake that corresponds to the marker that was clicked
                int markerVal = quakeMarkers.get(marker); //The Map Key
                TypedArray typedArray = getResources().obtainTypedArray(stringArray[markerVal]);
                //Build up Intent content
                infoMarkerActivity.putExtra(TAG_DISPLAY_NAME, typedArray.getString(ENUM_DISPLAY_NAME));
                infoMarkerActivity.putExtra(TAG_FAULT_NAME, typedArray.getString(ENUM_FAULT_NAME));
                infoMarkerActivity.putExtra(TAG_ANNOT_NAME, typedArray.getString(ENUM_ANNOT_NAME));
                infoMarkerActivity.putExtra(TAG_DISCRIPTION, typedArray.getString(ENUM_DISCRIPTION));
                infoMarkerActivity.putExtra(TAG_LOCATION, typedArray.getString(ENUM_LOCATION));
                infoMarkerActivity.putExtra(TAG_MAGNITUDE, typedArray.getString(ENUM_MAGNITUDE));
                infoMarkerActivity.putExtra(TAG_LATITUDE, typedArray.getString(ENUM_LATITUDE));
                infoMarkerActivity.putExtra(TAG_LONGITUDE, typedArray.getString(ENUM_LONGITUDE));
                infoMarkerActivity.putExtra(TAG_DATE, typedArray.getString(ENUM_DATE));
                infoMarkerActivity.putExtra(TAG_VIDEO_URL, typedArray.getString(ENUM_VIDEO_URL));
                infoMarkerActivity.putExtra(TAG_NUMBER_OF_IMAGES, typedArray.getString(ENUM_NUMBER_OF_IMAGES));
                infoMarkerActivity.putExtra(TAG_IMAGE_BLURBS, typedArray.getString(ENUM_IMAGE_BLURBS));
                // Recycled only after every field has been read; the extras already hold copies of
                // the strings.
                typedArray.recycle();
                //The tag for the image is the actual id
                infoMarkerActivity.putExtra(TAG_IMAGE_ARRAY, String.valueOf(markerVal));
                startActivity(infoMarkerActivity);
            }
        });

        //When the info window for the marker is open, the window will show the name, magnitude and intensity,
        //And the content can be viewed by clicking on the window.
        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            // Returning null from getInfoWindow keeps the default window frame and fills it with
            // the view from getInfoContents.
            @Override
            public View getInfoWindow(Marker marker) {
                // Use the default window frame
                return null;
            }
            @Override
            public View getInfoContents(final Marker marker) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                // The same marker-to-index lookup as the click listener, used to read this quake's
                // name, magnitude and coordinates.
                int markerVal = quakeMarkers.get(marker); //The Map Key

                View v1 = inflater.inflate(R.layout.recent_marker_window, null);

                //Get the String array for the corresponding marker
                TypedArray typedArray = getResources().obtainTypedArray(stringArray[markerVal]);

                if (quakeMarkers != null)
                {
                    TextView location = (TextView)v1.findViewById(R.id.locationText);
                    location.setText(typedArray.getString(ENUM_DISPLAY_NAME));

                    TextView sMag = (TextView)v1.findViewById(R.id.MagText);
                    sMag.setText("Mag: " + typedArray.getString(ENUM_MAGNITUDE) + ", ");

                    Calendar cal = Calendar.getInstance();
                    Resources res = getContext().getResources();
                    Location userMarkerLocation;
                    String intensity_text;

                    // The provider name is only a label; only the coordinates are used for the
                    // distance calculation.
                    Location earthQuakeLocation = new Location("dummyprovider");
                    earthQuakeLocation.setLatitude(Double.parseDouble(typedArray.getString(ENUM_LATITUDE)));
                    earthQuakeLocation.setLongitude(Double.parseDouble(typedArray.getString(ENUM_LONGITUDE)));
                    int intensity;

                    /* Checked if location was determined by gps/network */
                    Location loc = getLastLocation();
                    // Intensity is estimated from the device location if one is known, otherwise
                    // from the long-press point on SensorActivity's map, and otherwise "no
                    // shaking" is shown.
                    if(loc != null)
                    {
                        double distance = Intensity.distance(loc, earthQuakeLocation);
                        intensity = Intensity.intensity(distance, Double.valueOf(typedArray.getString(ENUM_MAGNITUDE)));

                        // An intensity of 1 or less shows the no-shaking text; for intensity 3,
                        // the text is the intensity_colon string followed by "3 " and the
                        // atYourLocation string.
                        if(intensity <= 1) {
                            intensity_text = res.getString(R.string.no_shaking);}
                        else {
                            intensity_text = res.getString(R.string.intensity_colon) + intensity + " " + res.getString(R.string.atYourLocation);}
                    }

                    else if(SensorActivity.mapLongPressLocation != null)
                    {
                        // The long-press point is a LatLng, so it is copied into a Location for
                        // Intensity.distance.
                        userMarkerLocation = new Location("dummyprovider");
                        userMarkerLocation.setLatitude(SensorActivity.mapLongPressLocation.latitude);
                        userMarkerLocation.setLongitude(SensorActivity.mapLongPressLocation.longitude);
                        double distance = Intensity.distance(userMarkerLocation, earthQuakeLocation);
                        intensity = Intensity.intensity(distance, Double.valueOf(typedArray.getString(ENUM_MAGNITUDE)));

                        if(intensity <= 1) {intensity_text = res.getString(R.string.no_shaking);}
                        else { intensity_text = res.getString(R.string.intensity_colon) + intensity + " " + res.getString(R.string.atYourLocation);}
                    }

                    else //Neither the long Press marker or the users location found
                    { intensity_text = res.getString(R.string.no_shaking); }

                    TextView intText = (TextView)v1.findViewById(R.id.intensityText);
                    intText.setText(intensity_text);
                }
                // Recycled on every path, after all reads from the typed array are done.
                typedArray.recycle();
                return v1;
            }
        });

    }

    /**
     * Returns the better of the last GPS and network fixes, the single one that exists, or null
     * when neither provider has a fix.
     */
    public Location getLastLocation()
    {
        LocationManager locationManager = (LocationManager)getActivity().getSystemService(getActivity().LOCATION_SERVICE);

        /* Getting location from two possible providers */
        Location lastGPSLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location lastNetworkProviderLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location lastPassiveLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

        Location lastLocation = null;
        if(lastGPSLocation != null && lastNetworkProviderLocation != null)
        {
            // Utils.isBetterLocation decides between the two fixes when both are present.
            if(Utils.isBetterLocation(lastGPSLocation, lastNetworkProviderLocation))
                lastLocation = lastGPSLocation;
            else lastLocation = lastNetworkProviderLocation;
        }
        else if(lastGPSLocation != null)
            lastLocation = lastGPSLocation;
        else if(lastNetworkProviderLocation != null)
            lastLocation = lastNetworkProviderLocation;
        else lastLocation = null;

        return lastLocation;

    }

    /**
     * Rebuilds all quake markers: it reads each resource array in stringArray, parses the
     * latitude, longitude and magnitude strings, and records each marker's index in quakeMarkers.
     */
    private void GetPastHistory()
    {
        //parse string array for file
        int iCnt;
        LatLng latLng;
        Resources res = getResources();
        TypedArray typedArray;

        //If there are already past earthquake Markers, delete them
        if (quakeMarkers != null)
            quakeMarkers.clear();
        else
            quakeMarkers = new HashMap<Marker, Integer>();

        for (iCnt = 0; iCnt < stringArray.length; iCnt++)
        {
            typedArray = res.obtainTypedArray(stringArray[iCnt]);
            latLng = new LatLng(Double.parseDouble(typedArray.getString(ENUM_LATITUDE)), Double.parseDouble(typedArray.getString(ENUM_LONGITUDE)));
            int iIcon = R.drawable.pastbig60;
            // The icon is chosen by the rounded magnitude: 4.6 rounds to 5 and gets pastbig50, 2.4
            // gets pastbig20, and any value that does not round to 2 to 5, such as 1.4 or 6.2,
            // keeps pastbig60.
            switch ((int)Math.round(Double.parseDouble(typedArray.getString(ENUM_MAGNITUDE)))){
                case 2:
                    iIcon = R.drawable.pastbig20;
                    break;
                case 3:
                    iIcon = R.drawable.pastbig30;
                    break;
                case 4:
                    iIcon = R.drawable.pastbig40;
                    break;
                case 5:
                    iIcon = R.drawable.pastbig50;
                    break;
            }
            // Recycled before the marker is added, since the needed values were already parsed
            // above.
            typedArray.recycle();

            // An anchor of 0.5, 0.5 centres the icon on the quake's coordinates.
            MarkerOptions mOpt = new MarkerOptions().position(latLng).anchor((float)0.5,(float)0.5).icon(BitmapDescriptorFactory.fromResource(iIcon));
            Marker cMarker = googleMap.addMarker(mOpt);
            cMarker.setVisible(true);
            // The loop index is the value both info-window listeners use with stringArray.
            quakeMarkers.put(cMarker, iCnt);
        }
    }

    public void updateState(String newState)
    {
        // The status view may not exist yet when this is called, so a null view is skipped.
        if (statusTextView != null)
        {
            statusTextView.setText(newState);
        }
    }

    /**
     * Runs on mHandler every 60 ms. It plots a new sample unless the app is triggering,
     * preprocessing or streaming, and in those states it clears the graph and the data list
     * instead.
     */
    public Runnable mGetSensorData = new Runnable()
    {
        @Override
        public void run()
        {
            String state = "";
            // With no app state yet, state stays "" and matches none of the three states, so
            // plotting goes ahead.
            if (mAppState != null) {
                state = mAppState.getCurrentState();
            }
            if (!state.equals(getString(R.string.trigger_state)) &&
                    !state.equals(getString(R.string.preprocess_state)) &&
                    !state.equals(getString(R.string.streaming_state))) {
                // Takes a snapshot of the three current axis values from SensorActivity as one
                // sample.
                SensorComponents temp = new SensorComponents(SensorActivity.sensorData[ENUM_X],
                        SensorActivity.sensorData[ENUM_Y],
                        SensorActivity.sensorData[ENUM_Z]);
                SensorActivity.dataList.add(temp);
                int remainder = graphView.reDraw(SensorActivity.dataList);
                // reDraw returns a count of plotted entries; a nonzero value r removes indices r
                // down to 0, so r = 3 removes the four oldest samples. Removing from the high
                // index down keeps the lower indices from shifting.
                if (remainder != 0) {
                    //Clear the data stored in dataList that has been plotted
                    for (int i = remainder; i >= 0; i--) {
                        SensorActivity.dataList.remove(i);
                    }
                }
                noDataTextView.setVisibility(View.INVISIBLE);
            } else {
                // The graph and list are cleared so that old samples don't reappear when plotting
                // resumes.
                graphView.clearCanvas();//Get rid of unused data
                SensorActivity.dataList.clear();//Get rid of unused data
                noDataTextView.setVisibility(View.VISIBLE);
            }

            // Re-posts itself; removeCallbacks in onPause and onDestroy is the only thing in this
            // fragment that ends the loop.
            mHandler.postDelayed(mGetSensorData, 60L);
        }
    };
}
