/*
 * Builds device heartbeat reports as JSON and hands them off for sending. Each public send method
 * first calls baseBody, which gets a location from getLocation and assembles the shared fields:
 * device id, NTP-corrected timestamp, region, coarse location, app version and platform. It then
 * passes that JSON to a callback, which adds type-specific properties and gives the string to
 * postHeartbeat. postHeartbeat records the send time in shared preferences and passes the request
 * to HeartbeatWorker. Its request listeners trigger reGetToken on server errors, which stores a
 * fresh Firebase ID token under "appToken" for the Authorization header.
 */
package com.dt.myshake.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralvanex.coords.Coordinates;
import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.pojos.TimeMetaDataPojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared singleton whose callbacks pass data in Message objects: obj carries the JSON body or a
 * Location, and arg1 carries a status.
 */
public class HeartbeatHelper {

	private static final String TAG = "HeartbeatHelper";
	/**
	 * Appended to the base URL returned by getMASUrl to form the heartbeat endpoint.
	 */
	private final String HB_HTTP_PATH = "/heartbeats";

	/**
	 * JSON keys of the heartbeat body; the nested ones sit under location, stringProperties,
	 * numericProperties or researchSettings.
	 */
	private final String HB_TS = "deviceTimestamp";
	private final String HB_REASEARCH_SETTINGS = "researchSettings";
	private final String HB_PROPERTIES = "properties";
	private final String HB_STRING_PROPERTIES = "stringProperties";
	private final String HB_NUM_PROPERTIES = "numericProperties";
	private final String HB_SENSOR_VENDOR = "sensorAccVendor";
	private final String HB_APP_VERSION = "appVersion";
	private final String HB_ANDROID_VERSION = "platformVersion";
	private final String HB_REG_TIME = "registrationTime";
	private final String HB_DEVICE_ID = "deviceId";
	private final String HB_REGION = "regionId";
	private final String HB_LOCATION = "location";
	private final String HB_LATITUDE = "latitude";
	private final String HB_LONGITUDE = "longitude";
	private final String HB_MGRS = "mgrs10km2";
	private final String HB_ALTITUDE = "altitude";
	private final String HB_ACCURACY = "accuracy";

	private final String HB_BRAND = "brand";
	private final String HB_BATTERY_STATUS = "batteryState";
	private final String HB_PLATFORM = "platformName";
	private final String HB_TYPE = "heartbeatType";
	private final String HB_UPTIME = "upTime";
	private final String HB_SAMPLING_RATE = "samplingRate";
	private final String HB_TRIGGER_LOGIC = "triggeringLogic";
	private final String HB_ACTIVE_STATUS = "activeState";
	private final String HB_CONN_TYPE = "connectionType";
	private final String HB_HB_SOURCE = "heartbeatSource";
	private final String HB_SETTINGS_NAME = "profileName";
	private final String HB_STEADY_TIME = "steadyTime";
	private final String HB_STREAM_TIME = "streamTime";

	/**
	 * Trigger settings reported under researchSettings by sendStateData; HB_PGA goes under
	 * numericProperties instead.
	 */
	private final String HB_STA = "sta";
	private final String HB_LTA = "lta";
	private final String HB_THRESHOLD = "threshold";
	private final String HB_PGA = "pgaValue";

	// last NTP sync values
	private final String HB_OFFSET = "offset";
	private final String HB_FLAG = "flag";
	private final String HB_RTT = "rtt";
	private final String HB_LAST_NTP = "lastNtp";

	/**
	 * Holds the single shared instance, created lazily by getInstance.
	 */
	private static volatile HeartbeatHelper sInstance;

	private RequestQueue mQueue;
	/**
	 * Read once at construction and put into every body by baseBody.
	 */
	private String deviceId;
	private Location location;
	private EndPointConfigurator endPointConfig;
	private FirebaseAuthToken firebaseAuthToken;

	/**
	 * Private, so instances come only from getInstance; it reads the endpoint config, request
	 * queue, device UUID and token holder from the application context.
	 */
	private HeartbeatHelper() {
		endPointConfig = EndPointConfigurator.getInstance(App.getContext());
		mQueue = NetworkConnection.getInstance(App.getContext())
				.getRequestQueue();
		PreferenceManager
				.getDefaultSharedPreferences(App.getContext());
		deviceId = Utils.getDefaultDeviceUuid(App.getContext());
		firebaseAuthToken = FirebaseAuthToken.getInstance();
	}

	/**
	 * Synchronized, so concurrent first calls cannot build two instances.
	 */
	public static synchronized HeartbeatHelper getInstance() {
		if (sInstance == null) {
			sInstance = new HeartbeatHelper();
		}

		return sInstance;
	}

	/**
	 * Takes a finished JSON string. type is used only for analytics and HeartbeatWorker, and
	 * callback may be null.
	 */
	private void postHeartbeat(final String body, final String type,
			final Handler.Callback callback) {
		String url = endPointConfig.getMASUrl() + HB_HTTP_PATH;
		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(App.getContext());
		// Empty when no token has been stored yet; reGetToken writes this key.
		final String appToken = pref.getString("appToken",
				"");
		if (Constants.DEBUG_MODE) {
			Log.d(TAG, "Post URL:" + url);
			Log.d(TAG, "Post Body:" + body);
		}
		// Records the attempt time before sending, so last_heartbeat reflects attempts rather than
		// confirmed deliveries.
		pref.edit().putLong("last_heartbeat",
				System.currentTimeMillis()).apply();
		// Hands the URL, body, heartbeat type and the caller's callback to HeartbeatWorker.
		new HeartbeatWorker().sendHeartbeat(url, body, type, callback);
		// Request whose listeners map the outcome into Message.arg1: 1 on success, the HTTP status
		// code when the server answered, and -1 when no response came back.
		new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (Constants.DEBUG_MODE) {
							Log.d(TAG, "Heartbeat success response:" + response);
						}
						FirebaseAnalyticsProvider.getInstance().heartbeatSuccess(type);
						Message msg = new Message();
						msg.arg1 = 1;
						if (callback != null) {
							callback.handleMessage(msg);
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (Constants.DEBUG_MODE) {
					Log.d(TAG, "Heartbeat error:" + error.getLocalizedMessage());
				}
				Message msg = new Message();
				msg.arg1 = -1;

				// A status such as 401 becomes arg1 = 401 and is logged to analytics together with
				// the heartbeat type.
				if (error.networkResponse != null) {
					msg.arg1 = error.networkResponse.statusCode;
					FirebaseAnalyticsProvider.getInstance().heartbeatFailed(String.valueOf(msg.arg1), type);
					// refresh the stored token after any server error
					reGetToken(new Handler.Callback() {
						// The refresh result is ignored here; only the appToken it stores matters
						// for later requests.
						@Override
						public boolean handleMessage(Message message) {
							return false;
						}
					});
				} else {
					// With no network response at all, as on a timeout, Firebase sign-in is
					// started instead of a token refresh.
					FirebaseReg.getInstance().startSignIn();
				}

				if (callback != null) {
					callback.handleMessage(msg);
				}
			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// appToken was read once when postHeartbeat ran, so a refresh that finishes
				// mid-request does not change this header.
				Map<String, String> params = new HashMap<String, String>();
				params.put("Content-Type", "application/json");
				params.put("Authorization", "Bearer " + appToken);
				return params;
			}

			@Override
			public byte[] getBody() throws AuthFailureError {
				// Sends the prebuilt JSON string as the body, matching the application/json
				// content type.
				return body.getBytes();
			}

			@Override
			public String getBodyContentType() {
				return "application/json";
			}
		};
	}

	/**
	 * Sends an "ntp" heartbeat whose numericProperties hold the last stored NTP sync values;
	 * latitude and longitude are left out.
	 */
	public void sendNTPData(final Handler.Callback callback) {
		baseBody(false, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				JSONObject json = (JSONObject) message.obj;
				TimeMetaDataPojo metaData;

				JSONObject ntpJSon = new JSONObject();

				// np.get supplies the last stored sync values at the moment this callback runs.
				NtpSharedPrefHelper np = new NtpSharedPrefHelper();
				metaData = np.get(App.getContext());

				try {
					// Every numeric property is written as a double, including the flag.
					ntpJSon.put(HB_OFFSET, (double) metaData.getOffset());
					ntpJSon.put(HB_FLAG, (double) metaData.getFlag());
					ntpJSon.put(HB_RTT, (double) metaData.getRtt());
					ntpJSon.put(HB_LAST_NTP, (double) metaData.getLastNtp());

					json.put(HB_TYPE, "ntp");
					json.put(HB_NUM_PROPERTIES, ntpJSon);
					postHeartbeat(json.toString(), json.getString(HB_TYPE),
							callback);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return false;
			}
		});

	}

	/**
	 * Sends a "researchData" heartbeat, with trigger settings under researchSettings and device
	 * state plus the last NTP values under numericProperties. It is the only sender that passes
	 * true to baseBody, so the location includes rounded latitude and longitude.
	 */
	public void sendStateData(final short activeState, final short logic,
			final long uptime, final int rate, final short hbSource,
			final String profileName, final float threshold,
			final int stanum, final int ltanum, final int steadyTime,
			final int streamingTime, final double pga,
			final Handler.Callback callback) {
		baseBody(true, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				JSONObject json = (JSONObject) message.obj;
				JSONObject jsonProperties = new JSONObject();
				JSONObject jsonNum = new JSONObject();
				TimeMetaDataPojo metaData;

				NtpSharedPrefHelper np = new NtpSharedPrefHelper();
				metaData = np.get(App.getContext());

				try {
					jsonProperties.put(HB_SETTINGS_NAME, profileName);
					jsonProperties.put(HB_STEADY_TIME, steadyTime);
					jsonProperties.put(HB_STREAM_TIME, streamingTime);
					jsonProperties.put(HB_LTA, ltanum);
					jsonProperties.put(HB_STA, stanum);
					jsonProperties.put(HB_THRESHOLD,
							(double) threshold);

					jsonNum.put(HB_PGA, (double) pga);
					jsonNum.put(HB_UPTIME, (double) uptime);
					jsonNum.put(HB_HB_SOURCE, (double) hbSource);
					// Short and int inputs are widened to double, so all numericProperties share
					// one numeric form.
					jsonNum.put(HB_SAMPLING_RATE, (double) rate);
					jsonNum.put(HB_TRIGGER_LOGIC, (double) logic);
					jsonNum.put(HB_ACTIVE_STATUS, (double) activeState);
					jsonNum.put(HB_CONN_TYPE,
							(double) Utils.getConnectivityType(App.getContext()));

					// last ntp
					jsonNum.put(HB_OFFSET, (double) metaData.getOffset());
					jsonNum.put(HB_FLAG, (double) metaData.getFlag());
					jsonNum.put(HB_RTT, (double) metaData.getRtt());
					jsonNum.put(HB_LAST_NTP, (double) metaData.getLastNtp());

					json.put(HB_TYPE, "researchData");
					json.put(HB_REASEARCH_SETTINGS, jsonProperties);
					json.put(HB_NUM_PROPERTIES, jsonNum);

					postHeartbeat(json.toString(), json.getString(HB_TYPE),
							callback);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return false;
			}
		});
	}

	/**
	 * Sends a "hardwareUpdate" heartbeat with brand and model, accelerometer vendor and name, app
	 * version and Android release as string properties.
	 */
	public void sendDiagnosticData(final Handler.Callback callback) {

		baseBody(false, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				JSONObject json = (JSONObject) message.obj;

				Sensor sensorAccelerometer = null;
				SensorManager mSensorManager = (SensorManager) App.getContext()
						.getSystemService(Context.SENSOR_SERVICE);
				sensorAccelerometer = mSensorManager
						.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

				GlobalApplicationState
						.getInstance();
				String model = Build.BRAND + ", " + Build.MODEL;
				JSONObject jsonProperties = new JSONObject();
				try {
					jsonProperties.put(HB_BRAND, model);

					// Devices without an accelerometer omit sensorAccVendor rather than sending
					// null.
					if (sensorAccelerometer != null) {
						jsonProperties.put(HB_SENSOR_VENDOR, sensorAccelerometer.getVendor() + " "
								+ sensorAccelerometer.getName());
					}
					// If the package lookup throws NameNotFoundException, the exception is only
					// printed and no heartbeat is posted.
					jsonProperties.put(
							HB_APP_VERSION,
							App.getContext()
									.getPackageManager()
									.getPackageInfo(App.getContext().getPackageName(),
											0).versionName);
					jsonProperties.put(HB_ANDROID_VERSION,
							Build.VERSION.RELEASE);

					json.put(HB_STRING_PROPERTIES, jsonProperties);
					json.put(HB_TYPE, "hardwareUpdate");

					postHeartbeat(json.toString(), json.getString(HB_TYPE),
							callback);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				return false;
			}
		});
	}

	/**
	 * Sends a "batteryStatus" heartbeat; batteryState is 1.0 when plugged in and 0.0 otherwise.
	 */
	public void sendBatteryData(final boolean batteryPlugged,
			final Handler.Callback callback) {
		baseBody(false, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				JSONObject json = (JSONObject) message.obj;
				try {
					JSONObject ntpJSon = new JSONObject();

					json.put(HB_TYPE, "batteryStatus");
					ntpJSon.put(HB_BATTERY_STATUS,
							(double) (batteryPlugged ? 1 : 0));
					json.put(HB_NUM_PROPERTIES, ntpJSon);

					postHeartbeat(json.toString(), json.getString(HB_TYPE),
							callback);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return false;
			}
		});
	}

	/**
	 * Sends a "messageReceived" heartbeat with the message ids, type and receive time as string
	 * properties; the time goes out as its decimal string, e.g. 12345 becomes "12345".
	 */
	public void sendMessageConfirmed(final String eventId,
			final String sourceId, final String type, final long timeReceived,
			final Handler.Callback callback) {
		baseBody(false, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				JSONObject jsonProperties = new JSONObject();
				JSONObject json = (JSONObject) message.obj;
				try {
					json.put(HB_TYPE, "messageReceived");
					jsonProperties.put("messageEventId",
							eventId);
					jsonProperties.put("messageSourceId",
							sourceId);
					jsonProperties.put("messageType", type);
					jsonProperties.put("messageTimeReceived",
							Long.toString(timeReceived));

					json.put(HB_STRING_PROPERTIES, jsonProperties);
					postHeartbeat(json.toString(), json.getString(HB_TYPE),
							callback);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return false;
			}
		});
	}

	/**
	 * Uses the same "messageReceived" type as sendMessageConfirmed and adds messageRunId and
	 * messageSystemMessageId to the string properties.
	 */
	public void sendMessageConfirmedAlert(final String eventId,
			final String sourceId, final String type, final long timeReceived,
			final String runId, final String systemMessageId,
			final Handler.Callback callback) {
		baseBody(false, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				JSONObject jsonProperties = new JSONObject();
				JSONObject json = (JSONObject) message.obj;
				try {
					json.put(HB_TYPE, "messageReceived");
					jsonProperties.put("messageEventId",
							eventId);
					jsonProperties.put("messageType", type);
					jsonProperties.put("messageTimeReceived",
							Long.toString(timeReceived));
					jsonProperties.put("messageRunId", runId);
					jsonProperties.put(
							"messageSystemMessageId",
							systemMessageId);

					json.put(HB_STRING_PROPERTIES, jsonProperties);
					postHeartbeat(json.toString(), json.getString(HB_TYPE),
							callback);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return false;
			}
		});
	}

	/**
	 * Builds the fields shared by every heartbeat and passes them to next as message.obj. arg1 is
	 * 1 when a location is known and -1 when the location is 0,0. When sendLoc is false, the
	 * location object carries only the MGRS cell string.
	 */
	private void baseBody(final boolean sendLoc,
			final Handler.Callback next) {
		Log.d(TAG, "location request: " + System.currentTimeMillis());
		getLocation(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {

				Location location = (Location) message.obj;
				JSONObject json = new JSONObject();

				try {

					SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getContext());

					// Rounded to three decimals: for example, 37.87159 gives Math.round(37871.59)
					// = 37872, which becomes 37.872.
					double lat = Math.round(location.getLatitude() * 1000.0) / 1000.0;
					double lon = Math.round(location.getLongitude() * 1000.0) / 1000.0;
					json.put(HB_DEVICE_ID, deviceId);
					// device timestamp corrected by the stored NTP offset
					json.put(HB_TS, System.currentTimeMillis() + sharedPref.getLong("ntp_offset", 0));
					// The region defaults to "0-0" when none is stored.
					json.put(HB_REGION, sharedPref.getString("regionPath", "0-0"));
					JSONObject jsonLocation = new JSONObject();
					// MGRS is computed from the unrounded coordinates, with spaces removed from
					// the returned string.
					String mgrsstr = Coordinates.mgrsFromLatLon(location.getLatitude(), location.getLongitude()).replace(" ", "");

					// A rounded 0,0 is how getLocation signals "no location", so location is sent
					// as JSON null. A real fix within 0.0005 degrees of 0,0 is treated the same
					// way.
					if (lat == 0 && lon == 0) {
						json.put(HB_LOCATION, JSONObject.NULL);
					} else {
						jsonLocation.put(HB_MGRS, mgrsstr);
						if (sendLoc) {
							jsonLocation.put(HB_LATITUDE, lat);
							jsonLocation.put(HB_LONGITUDE, lon);
						}
						json.put(HB_LOCATION, jsonLocation);
					}
					json.put(HB_APP_VERSION,
							App.getContext()
									.getPackageManager()
									.getPackageInfo(App.getContext().getPackageName(),
											0).versionName);
					if (Utils.isDesktop()) {
						json.put(HB_PLATFORM, "Chromebook");
					} else {
						json.put(HB_PLATFORM, "Android");
					}

					Message msg = new Message();
					msg.obj = json;
					if (lat == 0 && lon == 0) {
						msg.arg1 = -1;
					} else {
						msg.arg1 = 1;
					}
					if (null != next)
						next.handleMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					// On this path the message has no obj, only arg1 = -1.
					Message msg = new Message();
					msg.arg1 = -1;
					if (null != next)
						next.handleMessage(msg);
				} catch (PackageManager.NameNotFoundException e) {
					// On this path next is not called, so no heartbeat follows.
					e.printStackTrace();
				}

				return false;
			}
		});
	}


    /**
     * Posts only the shared fields under the caller's heartbeat type, and only when baseBody found
     * a location, i.e. arg1 is not -1.
     */
    public void sendSendBase(final String type, final Handler.Callback callback) {
        baseBody(false, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    if (message.arg1 != -1) {
                        JSONObject json = (JSONObject) message.obj;
                        json.put(HB_TYPE, type);
                        postHeartbeat(json.toString(), json.getString(HB_TYPE),
                                callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
    }

	// Sends a location update heartbeat when a location is known.
	public void sendSendBase(final Handler.Callback callback) {
		// The arg1 check skips the post when there is no location or the JSON build failed, so
		// message.obj is never cast while it is null.
		baseBody(false, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				try {
					if (message.arg1 != -1) {
						JSONObject json = (JSONObject) message.obj;
						json.put(HB_TYPE, "locationUpdate");
						postHeartbeat(json.toString(), json.getString(HB_TYPE),
								callback);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return false;
			}
		});
	}

	/**
	 * Requires both fine and coarse location permission. Without them, the callback immediately
	 * receives a Location at 0,0 on the calling thread.
	 */
	private void getLocation(final Handler.Callback callback) {
		if (ContextCompat
						.checkSelfPermission(App.getContext(),
								android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat
						.checkSelfPermission(
								App.getContext(),
								android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

			MyShakeLocationProvider mLocationProvider = new MyShakeLocationProvider(App.getContext());
			// The callback runs inside flatMap, on whatever thread the provider's Single emits on;
			// the returned Single just emits 1, and that value is not used.
			mLocationProvider.getLastKnownLocation()
					.flatMap(new Function<MyShakeLocationProvider.LocationWrapper, Single<Integer>>() {
						@Override
						public Single<Integer> apply(MyShakeLocationProvider.LocationWrapper wrapper) throws Exception {

							// Starts from a Location at 0,0 and replaces it only when the wrapper
							// holds a fix, so baseBody can detect the no-location case.
							Message msg = new Message();
							msg.obj = new Location("test");
							((Location)msg.obj).setLatitude(0);
							((Location)msg.obj).setLongitude(0);

							if (wrapper.hasLocation()) {
								msg.obj = wrapper.getLocation();
							}

							if (callback != null) {
								Log.d(TAG, "location found: " + System.currentTimeMillis());
								callback.handleMessage(msg);
							}

							return Single.create(new SingleOnSubscribe<Integer>() {
								@Override
								public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
									emitter.onSuccess(1);
								}
							});
						}
					}).subscribe();

		} else {
			Message msg = new Message();
			msg.obj = new Location("test");
			((Location)msg.obj).setLatitude(0);
			((Location)msg.obj).setLongitude(0);
			if (callback != null) {
				Log.d(TAG, "location found: " + System.currentTimeMillis());
				callback.handleMessage(msg);
			}
		}

	}

	/**
	 * Synchronous lookup. It picks the better of the last GPS and network fixes via
	 * Utils.isBetterLocation, falls back to whichever of the two exists, then to the passive
	 * provider. Otherwise it returns a new Location whose coordinates are zero.
	 */
	public Location getLocation() {

		LocationManager locationManager = (LocationManager) App.getContext()
				.getSystemService(Context.LOCATION_SERVICE);
		Location myLocation = new Location("test");
		if (ContextCompat
						.checkSelfPermission(App.getContext(),
								android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat
						.checkSelfPermission(
								App.getContext(),
								android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			Location locationNet = locationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			Location locationGps = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			Location locationPass = locationManager
					.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

			if (locationGps != null && locationNet != null) {
				if (Utils.isBetterLocation(locationGps, locationNet))
					myLocation = locationGps;
				else
					myLocation = locationNet;
			} else if (locationGps != null && locationNet == null) {
				myLocation = locationGps;
			} else if (locationGps == null && locationNet != null) {
				myLocation = locationNet;
			} else if (locationPass != null) {
				myLocation = locationPass;
			}

		}

		return myLocation;
	}

	/**
	 * Forces a fresh Firebase ID token and stores it under appToken. arg1 is 0 on success and 1 on
	 * failure or when nobody is signed in, the reverse of postHeartbeat's 1-for-success. The
	 * callback is invoked without a null check, so callers must pass one.
	 */
	public void reGetToken(final Handler.Callback callback) {
		// Force refresh
		FirebaseUser firebaseUser = FirebaseAuth.getInstance()
				.getCurrentUser();
		if (firebaseUser != null) {
			Task<GetTokenResult> task = firebaseUser.getIdToken(true);
			task.addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
				@Override
				public void onComplete(Task<GetTokenResult> task) {
					Message msg = new Message();
					msg.arg1 = 1;

					if (task.isSuccessful()) {

						final GetTokenResult idToken = task
								.getResult();

						final SharedPreferences sharedPref = PreferenceManager
								.getDefaultSharedPreferences(App
										.getContext());
						sharedPref
								.edit()
								.putString("appToken", idToken.getToken())
								.apply();

						msg.arg1 = 0;
						callback.handleMessage(msg);

					} else {
						callback.handleMessage(msg);
					}
				}

			});
		} else {
			// no signed-in user
			Message msg = new Message();
			msg.arg1 = 1;
			callback.handleMessage(msg);
		}
	}

}
