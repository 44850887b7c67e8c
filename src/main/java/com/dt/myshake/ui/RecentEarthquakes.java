/*
 * Shows recent earthquakes as icons on a Google map, alongside a live graph of accelerometer
 * samples, inside one fragment. onViewCreated builds the service intent, and onResume uses it to
 * start RecentEarthquakesService when a network is up. The service's local broadcast carries
 * GeoJSON, which the receiver parses into eventList; it then clears the map and calls setMarkers
 * to rebuild quakeMarkers. That map ties each marker to its event, and the info window adapter
 * reads it to show place, age and intensity. In parallel, a Handler reposts mGetSensorData every
 * 60 ms to feed SensorActivity.dataList into the graph, until onPause or onDestroy removes it.
 */
package com.dt.myshake.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * quakeMarkers and eventList are static, so they outlive a single fragment instance and are
 * cleared explicitly in onDestroy.
 */
public class RecentEarthquakes extends Fragment
{
	public static String Tag = "RecentEarthquakes";

	private View mRootView;

	/**
	 * Set to true by onViewCreated and never reset in this class.
	 */
	public static boolean start = false;
	private GoogleMap googleMap;
	private MapView mapView;
	private Marker[] mapMarkers;
	private GlobalApplicationState mAppState;
    private TextView statusTextView;
    
	/**
	 * Maps each earthquake marker on the map to the string map of its event, for the info window
	 * and click listeners; null means setMarkers should build it again.
	 */
	private static HashMap<Marker, HashMap<String, String>> quakeMarkers;

	/**
	 * Parsed events from the latest broadcast; replaced as a whole each time the receiver parses
	 * new JSON, and locked by setMarkers while it iterates.
	 */
	private static ArrayList<HashMap<String, String>> eventList;

	/**
	 * Keys of the per-event string maps built by the receiver; every value is stored as a string
	 * and parsed back when used.
	 */
	private static final String TAG_ID = "id";
	private static final String TAG_MAG = "mag";
	private static final String TAG_TIME = "time";
	private static final String TAG_PLACE = "place";
	private static final String TAG_URL = "url";
	private static final String TAG_LINK = "link";
	private static final String TAG_LON = "lon";
	private static final String TAG_LAT = "lat";
	private static final String TAG_INTENSITY = "intensity";
	private static final String TAG_TIME_TEXT = "timetext";

	/**
	 * Clicks on this marker are excluded from the info-window handling in the marker click
	 * listener.
	 */
	private Marker longPressLocMarker;

	/**
	 * Built in onViewCreated, started in onResume when a network is available, and stopped in
	 * onDestroy.
	 */
	private Intent mServiceIntent;

	/**
	 * Indices of the three axes in SensorActivity.sensorData.
	 */
	private static final int ENUM_X = 0;
	private static final int ENUM_Y = 1;
	private static final int ENUM_Z = 2;

	private GraphView graphView;
	private TextView noDataTextView;
	/**
	 * Last marker whose info window was opened by a click; removed from the map in onDestroy.
	 */
	private Marker currentOpenMarker;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		// The root view is inflated here, not in onCreateView, so the map and graph views can be
		// set up in onCreate; onCreateView just returns it.
		mRootView = inflater.inflate(R.layout.recent, null);



		// The map is set up only when Play services report SUCCESS; for every other result,
		// mapView and googleMap stay null, which is why later code checks both for null.
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
		switch (status)
		{
		case ConnectionResult.SUCCESS:
			// Getting the MapView from the layout
			mapView = (MapView) mRootView.findViewById(R.id.mapRecent);
			// A MapView needs the host's lifecycle calls forwarded to it, starting with onCreate
			// before the map is used; the other lifecycle methods below forward resume, pause,
			// destroy and low memory.
			mapView.onCreate(savedInstanceState);
			
			// Getting GoogleMap object from the map view
			if (mapView != null)
			{
				googleMap = mapView.getMap();
				// disable the default my location button
				googleMap.getUiSettings().setMyLocationButtonEnabled(false);
				// center the map on the default location
				CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
						new LatLng(43.1, -87.9), 10);
				// Starts at a fixed point at zoom 10; initMap later moves the camera to the
				// device's last location if one is known.
				googleMap.animateCamera(cameraUpdate);
			}

			break;
		// Missing or outdated services: nothing is shown and the map stays unset.
		case ConnectionResult.SERVICE_MISSING:
		case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
			break;
		default:
			// Any other result is shown as its raw numeric status code.
			Toast.makeText(getActivity(),
					String.valueOf(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity())),
					Toast.LENGTH_SHORT).show();
		}

		// Created in onCreate on the main thread, so mGetSensorData runs on the UI thread and may
		// touch views.
		mHandler = new Handler();

		graphView = (GraphView) mRootView.findViewById(R.id.recentGraphView);
		graphView.setHeightMultiplier(2.0);
		graphView.setLines(false, false, true);
        
		noDataTextView = (TextView) mRootView.findViewById(R.id.noDataText);

		mDummyProviderLoc = new Location(getActivity().getResources().getString(
				R.string.dummyprovider));

		mNoShakingStr = getActivity().getResources().getString(R.string.no_shaking);
		mShakingWithIntensityStr = getActivity().getResources().getString(R.string.intensity_colon);
		mMagnitudeColon = getActivity().getResources().getString(R.string.mag_colon);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		// Returns the same view inflated in onCreate.
		return mRootView;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Runs before onResume, so mAppState is set before onResume and the sensor runnable read
		// it.
		mAppState = (GlobalApplicationState)getActivity().getApplicationContext();
		// Looked up in the activity's layout, not this fragment's view; updateState skips it if it
		// is null.
		statusTextView = (TextView) getActivity().findViewById(R.id.statusTextView);
		
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mLastLocation = getLastLocation();
		if (mapView != null)
		{
			mapView.onResume();
		}
		// update the current status
        updateState(mAppState.getCurrentState());
		// Paired with the unregister in onPause, so the receiver listens only while the fragment
		// is resumed.
		IntentFilter recentIntentFilter = new IntentFilter("com.dt.myshake.GET_USGS");
		recentIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
				recentIntentFilter);

		// Dropping the marker map and clearing the map removes the old markers; new ones are
		// created only when the next broadcast arrives and calls setMarkers.
		if (quakeMarkers != null)
		{
			quakeMarkers.clear();
			quakeMarkers = null;
		}
		
		if (googleMap != null)
		{
			googleMap.clear();
		}

		// Data is requested only when connected; the results come back through the local broadcast
		// handled by broadcastReceiver.
		if (isNetworkAvailable()) { getActivity().startService(mServiceIntent); }
		
		if (mHandler != null)
		{
			// Starts the redraw loop; the runnable reposts itself, so onPause and onDestroy must
			// remove it.
			mHandler.post(mGetSensorData);
		} 
		
		if (googleMap != null)
		{
			// Turns back on the location layer that onPause switched off.
			googleMap.setMyLocationEnabled(true);
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (mapView != null)
		{
			mapView.onDestroy();
		}
		if (googleMap != null)
		{
			googleMap.setOnMyLocationButtonClickListener(null);
			googleMap.clear();
			googleMap = null;
		}
		if (quakeMarkers != null)
		{
			quakeMarkers.clear();
			quakeMarkers = null;
		}
		if (eventList != null)
		{
			// The static event list is emptied so a later instance starts with no stale events.
			eventList.clear();
			eventList = null;
		}
		if (currentOpenMarker != null) 
		{
			currentOpenMarker.remove();
			currentOpenMarker = null;
		}
		// Stops the fetch service started in onResume.
		getActivity().stopService(mServiceIntent);
		if (broadcastReceiver != null)
		{
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
			// Nulled so that later pause calls skip unregistering.
			broadcastReceiver = null;
		}
		
		// Empties the shared sensor buffer so the graph starts empty next time.
		SensorActivity.dataList.clear();
		mHandler.removeCallbacks(mGetSensorData);
		
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		if (mapView != null)
		{
			mapView.onLowMemory();
		}
	}

	@Override
	public void onPause()
	{

		super.onPause();
		if (mapView != null)
		{
			mapView.onPause();
		}

		if (broadcastReceiver != null)
		{
			// The receiver stays non-null here, so onResume can register it again.
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);

		}
		if (googleMap != null)
		{
			googleMap.setMyLocationEnabled(false);
		}
		mHandler.removeCallbacks(mGetSensorData);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{

		// googleMap is set in onCreate only when Play services were available; otherwise this
		// falls back to a SupportMapFragment with the same id in the activity's fragment manager.
		if (googleMap != null)
		{
			initMap();
		}
		if (googleMap == null)
		{
			Fragment mapFragment = SensorActivity.fragmentManager.findFragmentById(R.id.mapRecent);
			if (mapFragment instanceof SupportMapFragment)
			{
				googleMap = ((SupportMapFragment) mapFragment).getMap();
			}
			if (googleMap != null)
			{
				initMap();
			}
		}

		IntentFilter recentIntentFilter = new IntentFilter("com.dt.myshake.GET_USGS");
		recentIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
				recentIntentFilter);

		// Built here, so it is ready before onResume calls startService with it.
		mServiceIntent = new Intent(getActivity(), RecentEarthquakesService.class);
		start = true;

	}

	/**
	 * Used when no last location is known; zoom 5 shows a whole region.
	 */
	private void centerMapOnDefault()
	{
		// default coordinates in California
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.04, -120.88), 5.0f));
	}

	/**
	 * Does nothing for a null location, leaving the camera where it was.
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
		googleMap.setMyLocationEnabled(true);
		googleMap.getUiSettings().setCompassEnabled(true);
		googleMap.getUiSettings().setZoomControlsEnabled(true);
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		// Removes anything already on the map; markers come back only through setMarkers.
		googleMap.clear();
		final RecentEarthquakes earthquakes = this;

		Location lastLocation = getLastLocation();

		// With no known location this is a no-op, so the camera keeps the position set in
		// onCreate.
		centerMapOnLocation(lastLocation, 5);

		googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener()
		{

			@Override
			public boolean onMyLocationButtonClick()
			{
				Location lastLocation = earthquakes.getLastLocation();
				if (lastLocation != null)
				{
					earthquakes.centerMapOnLocation(lastLocation, 5);
				} else
				{
					earthquakes.centerMapOnDefault();
				}

				// Returning true consumes the click, so the map's default my-location move does
				// not run.
				return true;
			}
		});

		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

		googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
		{

			@Override
			public boolean onMarkerClick(Marker marker)
			{

				// Every marker except the long-press one gets its info window opened and the
				// camera panned to it; returning true skips the map's default click behaviour.
				if (longPressLocMarker == null || !marker.equals(longPressLocMarker))
				{
					marker.showInfoWindow();
					googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
					currentOpenMarker = marker;
				}

				return true;
			}

		});

		googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
		{

			@Override
			public void onInfoWindowClick(Marker arg0)
			{

				HashMap<String, String> quakeData = quakeMarkers.get(arg0);

				// Opens the event's USGS page, stored under TAG_URL by the receiver, with an
				// ACTION_VIEW intent.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(quakeData.get(TAG_URL)));
				startActivity(intent);
			}
		});

		googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter()
		{

			@Override
			public View getInfoWindow(Marker arg0)
			{
				// Returning null makes the map use its default window frame and fill it with
				// getInfoContents.
				return null;
			}

			@Override
			public View getInfoContents(Marker arg0)
			{
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.recent_marker_window, null);

				// get data
				HashMap<String, String> quakeData = quakeMarkers.get(arg0);

				// set text

				if (quakeData != null)
				{
					TextView title = (TextView) layout.findViewById(R.id.locationText);
					title.setText(quakeData.get(TAG_PLACE));
					TextView sMag = (TextView) layout.findViewById(R.id.MagText);
					sMag.setText("Mag: " + quakeData.get(TAG_MAG) + ", ");

					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(Long.parseLong(quakeData.get(TAG_TIME)));

					Date date = new Date();
					date.setTime(cal.getTimeInMillis());


					Calendar now = Calendar.getInstance();
					// Age in seconds at the moment the window opens; for example, 90000 s gives
					// days=1 and one_day_ago, 7300 s gives hours=2 and "2" plus hours_ago, and 59
					// s gives mins=0 and "0" plus mins_ago.
					long diff = (now.getTimeInMillis() - cal.getTimeInMillis()) / 1000;
					int days = (int) (diff / (60 * 60 * 24));
					int hours = (int) (diff / (60 * 60));
					int mins = (int) (diff / (60));


					Resources res = getContext().getResources();
					String timeText;

					if (diff >= (60 * 60 * 24))
					{
						if (days == 1)
						{
							timeText = res.getString(R.string.one_day_ago);
						} else
						{
							timeText = new StringBuilder().append(days).append(res.getString(R.string.days_ago)).toString();
						}
					} else if (diff >= (60 * 60))
					{
						if (hours == 1)
						{
							timeText = res.getString(R.string.one_hour_ago);
						} else
						{
							timeText = new StringBuilder().append(hours).append(res.getString(R.string.hours_ago)).toString();
						}
					} else
					{
						if (mins == 1)
						{
							timeText = res.getString(R.string.one_min_ago);
						} else
						{
							timeText = new StringBuilder().append(mins).append(res.getString(R.string.mins_ago)).toString();
						}
					}
					sMag.append(timeText);

					// Rebuilds the event's position from the latitude and longitude strings stored
					// by the receiver.
					Location eqLoc = new Location("dummyprovider");
					eqLoc.setLatitude(Double.parseDouble(quakeData.get(TAG_LAT)));
					eqLoc.setLongitude(Double.parseDouble(quakeData.get(TAG_LON)));
					String intensity_text;
					// get last known location
					Location loc = getLastLocation();
					if (loc != null)
					{
						double dist = Intensity.distance(loc, eqLoc);
						int intensity = Intensity.intensity(dist,
								Double.valueOf(quakeData.get(TAG_MAG)));
						

						// An intensity of 1 or less is shown as no shaking.
						if (intensity <= 1)
						{
							intensity_text = res.getString(R.string.no_shaking);
						} else
						{
							intensity_text = res.getString(R.string.intensity_colon) + intensity + " "  + res.getString(R.string.atYourLocation);
						}
					} else
					{
						// use last long press location
						if (SensorActivity.mapLongPressLocation != null)
						{
							Location loc1 = new Location("dummyprovider");
							loc1.setLatitude(SensorActivity.mapLongPressLocation.latitude);
							loc1.setLongitude(SensorActivity.mapLongPressLocation.longitude);
							double dist = Intensity.distance(loc1, eqLoc);
							int intensity = Intensity.intensity(dist,
									Double.valueOf(quakeData.get(TAG_MAG)));

							if (intensity <= 1)
							{
								intensity_text = res.getString(R.string.no_shaking);
							} else
							{
								intensity_text = res.getString(R.string.intensity_colon) + intensity + " "  + res.getString(R.string.atYourLocation);
							}

						} else
						{
							// With neither a device location nor a long-press point, the window
							// shows no shaking.
							intensity_text = res.getString(R.string.no_shaking);
						}
					}

					TextView intText = (TextView) layout.findViewById(R.id.intensityText);
					intText.setText(intensity_text);

				}
				return layout;
			}
		});
	}

	private void setMarkers()
	{
		// Builds markers only when none exist, the map is ready and events have arrived; otherwise
		// the call does nothing, so callers must null quakeMarkers first to force a rebuild.
		if (quakeMarkers == null && googleMap != null && eventList != null)
		{
			getLastLocation();
			if (quakeMarkers == null)
			{
				quakeMarkers = new HashMap<Marker, HashMap<String, String>>();

				// Locks eventList while it is iterated.
				synchronized (eventList)
				{
					for (HashMap<String, String> map : eventList)
					{
						float fMag = Float.parseFloat(map.get(RecentEarthquakes.TAG_MAG));
						// The magnitude is truncated, not rounded: 3.9 becomes 3 and uses the
						// recentbig30 icons, while anything below 2 or at 6 and above falls to the
						// recentbig60 icons in the default case.
						int mag = (int) fMag;
						double lat = Double.parseDouble(map.get(RecentEarthquakes.TAG_LAT));
						double lon = Double.parseDouble(map.get(RecentEarthquakes.TAG_LON));

						LatLng eventLocation = new LatLng(lat, lon);
						int iconTimeType = 0; // 0 - hour, 1 - day, 2 - week
						// A time text containing "hour" selects the day icons, one containing
						// "day" selects the week icons, and any other text, including an empty
						// one, selects the hour icons.
						if (map.get(RecentEarthquakes.TAG_TIME_TEXT).contains("hour"))
						{
							iconTimeType = 1;
						} else if (map.get(RecentEarthquakes.TAG_TIME_TEXT).contains("day"))
						{
							iconTimeType = 2;
						}
						int iconID;
						switch (mag)
						{
						case 2:
							iconID = R.drawable.recentbig20hour;
							if (iconTimeType == 1)
							{
								iconID = R.drawable.recentbig20day;
							} else if (iconTimeType == 2)
							{
								iconID = R.drawable.recentbig20week;
							}
							break;
						case 3:
							iconID = R.drawable.recentbig30hour;
							if (iconTimeType == 1)
							{
								iconID = R.drawable.recentbig30day;
							} else if (iconTimeType == 2)
							{
								iconID = R.drawable.recentbig30week;
							}
							break;
						case 4:
							iconID = R.drawable.recentbig40hour;
							if (iconTimeType == 1)
							{
								iconID = R.drawable.recentbig40day;
							} else if (iconTimeType == 2)
							{
								iconID = R.drawable.recentbig40week;
							}
							break;
						case 5:
							iconID = R.drawable.recentbig50hour;
							if (iconTimeType == 1)
							{
								iconID = R.drawable.recentbig50day;
							} else if (iconTimeType == 2)
							{
								iconID = R.drawable.recentbig50week;
							}
							break;
						default:
							iconID = R.drawable.recentbig60hour;
							if (iconTimeType == 1)
							{
								iconID = R.drawable.recentbig60day;
							} else if (iconTimeType == 2)
							{
								iconID = R.drawable.recentbig60week;
							}
							break;

						}
						// Anchor (0.5, 0.5) centres the icon on the epicentre rather than placing
						// its bottom edge there.
						MarkerOptions mOpt = new MarkerOptions().position(eventLocation)
								.anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(iconID));

						Marker cMarker = googleMap.addMarker(mOpt);
						cMarker.setVisible(true);
						// The marker object is the key that the click and info-window listeners
						// use to find the event data.
						quakeMarkers.put(cMarker, map);

					}
				}
			}
		}
			
	}

	private Location mLastLocation;

	/**
	 * Chooses between the GPS and network fixes with Utils.isBetterLocation when both exist;
	 * otherwise it takes whichever is non-null, GPS first, and returns null when neither provider
	 * has a fix.
	 */
	public Location getLastLocation()
	{
		LocationManager locationManager = (LocationManager) getActivity().getSystemService(
				getActivity().LOCATION_SERVICE);
		Location lastGPSLocation = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location lastNetworkProviderLocation = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Location lastPassiveProviderLocation = locationManager
				.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
		Location mostAccurateLastLocation = null;

		if (lastGPSLocation != null && lastNetworkProviderLocation != null)
		{
			if (Utils
					.isBetterLocation(lastGPSLocation, lastNetworkProviderLocation))
			{
				mostAccurateLastLocation = lastGPSLocation;
			} else
			{
				mostAccurateLastLocation = lastNetworkProviderLocation;
			}
		}

		if (mostAccurateLastLocation == null)
		{
			if (lastGPSLocation != null)
			{
				mostAccurateLastLocation = lastGPSLocation;
			} else if (lastNetworkProviderLocation != null)
			{
				mostAccurateLastLocation = lastNetworkProviderLocation;
			} else {
				mostAccurateLastLocation = null;
			}
		}

		return mostAccurateLastLocation;
	}
	
	

	private boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// True only when there is an active network that reports itself connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	
	/*************************************************************************************
	 * start the code for getting the most recent earthquake data
	 *************************************************************************************/

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{
		// Parses a GeoJSON FeatureCollection: each feature supplies its id, properties (mag,
		// place, time in epoch milliseconds, url) and geometry coordinates, which list longitude
		// before latitude.
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// received JSON
			String jsonString = intent.getStringExtra("MARKERS");
			if (jsonString != null)
			{
				try
				{
					JSONObject jsonObj = new JSONObject(jsonString);
					JSONArray events = jsonObj.getJSONArray("features");
					// looping through All events
					// destroy old events
					eventList = null;
					
					// The list is replaced before the loop, so a JSONException partway through
					// leaves only the events parsed so far; a failure before this point, such as a
					// missing features array, keeps the old list.
					eventList = new ArrayList<HashMap<String, String>>();
					for (int i = 0; i < events.length(); i++)
					{
						JSONObject event = events.getJSONObject(i);

						JSONObject prop = event.getJSONObject("properties");
						JSONObject geo = event.getJSONObject("geometry");
						JSONArray coordinates = geo.getJSONArray("coordinates");

						// see usgs json format reference for more information
						String id = event.getString("id");
						String mag = prop.getString("mag");
						String location = prop.getString("place");
						long milliTime = prop.getLong("time");

						String url = prop.getString("url");
						String lat = coordinates.getString(1);
						String lon = coordinates.getString(0);

						HashMap<String, String> quake = new HashMap<String, String>();

						// Keeps the text after " of ": "10km NE of Town, CA" becomes "Town, CA";
						// with no " of " the whole place is kept, and with two or more only the
						// second piece is used.
						String[] parts = location.split(" of ");


						quake.put(TAG_ID, id);
						quake.put(TAG_MAG, mag);
						quake.put(TAG_TIME, "" + milliTime);
						if (parts.length == 1)
						{
							location = parts[0];
						} else
						{
							location = parts[1];
						}
						quake.put(TAG_PLACE, location);
						quake.put(TAG_URL, url);
						quake.put(TAG_LINK, "<a href=\"" + url + "\">" + "USGS web page</a> ");
						quake.put(TAG_LAT, lat);
						quake.put(TAG_LON, lon);


						Calendar cal = Calendar.getInstance();
						cal.setTimeInMillis(milliTime);

						Date date = new Date();
						date.setTime(cal.getTimeInMillis());

						// timedif
						// in sec
						Calendar now = Calendar.getInstance();
						// Same age rules as the info window, but fixed when the broadcast is
						// received; setMarkers uses this text to pick the icon's age group.
						long diff = (now.getTimeInMillis() - cal.getTimeInMillis()) / 1000;
						int days = (int) (diff / (60 * 60 * 24));
						int hours = (int) (diff / (60 * 60));
						int mins = (int) (diff / (60));
						String timeText = "";
						
						Resources res = context.getResources();
						// If resources are unavailable, timeText stays empty and setMarkers falls
						// back to the hour icons.
						if (res != null)
						{ 

							if (diff >= (60 * 60 * 24))
							{
								if (days == 1)
								{
									timeText = res.getString(R.string.one_day_ago);
								} else
								{
									timeText = days + res.getString(R.string.days_ago);
								}
							} else if (diff >= (60 * 60))
							{
								if (hours == 1)
								{
									timeText = res.getString(R.string.one_hour_ago);
								} else
								{
									timeText = hours + res.getString(R.string.hours_ago);
								}
							} else
							{
								if (mins == 1)
								{
									timeText = res.getString(R.string.one_min_ago);
								} else
								{
									timeText = mins + res.getString(R.string.mins_ago);
								}

							}

						}
						
						quake.put(TAG_TIME_TEXT, timeText);

						eventList.add(quake);
					} // end for
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			// Drops the old marker map so setMarkers rebuilds markers from the new eventList.
			if (eventList != null && quakeMarkers != null)
			{
				quakeMarkers.clear();
				quakeMarkers = null;
			}

			/* google maps code */
			if (googleMap != null)
			{
				googleMap.setMyLocationEnabled(true);
				// Clears the old markers from the map before setMarkers adds the new set.
				googleMap.clear();
				setMarkers();
			}
		}
	};
	
	private Handler mHandler; // schedules the periodic graph redraw
	
	private Location mDummyProviderLoc;
	
	private String mNoShakingStr = "";
	private String mShakingWithIntensityStr = "";
	private String mMagnitudeColon = "";
	
	
	/**
	 * Shows the given state text when the activity's status view was found.
	 */
	public void updateState(String state) 
	{
		if (statusTextView != null)
		{
			statusTextView.setText(state);
		}
	}
	
	/**
	 * Every 60 ms, outside the trigger, preprocess and streaming states, it appends the current x,
	 * y and z sensor values to SensorActivity.dataList and redraws the graph; in those three
	 * states it clears the graph and shows the no-data text.
	 */
	public Runnable mGetSensorData = new Runnable()
    {
            @Override
            public void run()
            {
            			
            			String appStateString = "";
        	            if (mAppState != null)
        	            {
        	                appStateString = mAppState.getCurrentState();
        	            }
            	
            			if (!appStateString.equals(getString(R.string.trigger_state)) && !appStateString.equals(getString(R.string.preprocess_state)) && !appStateString.equals(getString(R.string.streaming_state)))
            			{	
		            	      	
		            	        SensorComponents temp = new SensorComponents(SensorActivity.sensorData[ENUM_X],
		            	        		SensorActivity.sensorData[ENUM_Y],
		            	        		SensorActivity.sensorData[ENUM_Z]);
		            	        SensorActivity.dataList.add(temp);
		            	        	
		            	        		
		            	        // A non-zero return i drops entries 0 through i from the front of
		            	        // the list; for example, i=3 removes four samples, and counting
		            	        // down keeps the lower indices valid while removing.
		            	        int i = graphView.reDraw(SensorActivity.dataList);
		
		            	        if (i != 0)
		            	        {
		            	            /* list can only hold screen worth of data at one time */
		            	            for (;i>=0;i--)
		            	            { 
		            	                SensorActivity.dataList.remove(i);
		            	            }
		            	        }
		            	        
		            	       noDataTextView.setVisibility(View.INVISIBLE);
            			} else {
            				// remove all values
            				graphView.clearCanvas();
            				SensorActivity.dataList.clear();
            				noDataTextView.setVisibility(View.VISIBLE);
            			}
            	        
            	        // Reposts itself on every run; only removeCallbacks in onPause or
            	        // onDestroy stops the loop.
            	        mHandler.postDelayed(mGetSensorData, 60); /* refresh the sensor data every 60 ms */
            	}
            
                
    };
    
    
}
