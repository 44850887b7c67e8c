/*
 * Sends device messages to the project's servers and delivers the replies. A lock-guarded table
 * maps each request path name to a base URL; the table is first filled from string resources and
 * can later be replaced at runtime. Registration, status checks and trigger reports are built as
 * pojos, serialized by a context-chosen formatter, and posted as form-encoded bodies by an
 * AsyncTask on the shared thread pool, which hands the reply bytes to a callback on the main
 * thread. Heartbeats go through HeartbeatHelper, which gets a new token on 401 or 403, or through
 * a queued Volley request with a bearer token. The ANN version is fetched with a blocking GET.
 */
package com.dt.myshake.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.formatter.BaseFormatter;
import com.dt.myshake.formatter.FormatterFactory;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.pojos.BasePojo;
import com.dt.myshake.pojos.HeartbeatPojo;
import com.dt.myshake.pojos.LocationPojo;
import com.dt.myshake.pojos.RegistrationPojo;
import com.dt.myshake.pojos.StaLtaPojo;
import com.dt.myshake.pojos.TimeMetaDataPojo;
import com.dt.myshake.pojos.TriggerDataPojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.service.ann.ANNLoader;
import com.dt.myshake.ui.App;

import edu.berkeley.bsl.myshake.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.ntpsync.service.NtpSyncService;

/**
 * Helper class used to communicate with the server.
 */
public final class ServerUtilities {
    /**
     * Response-code constants; postHeartBeat returns NONE, and post compares the HTTP status
     * against OK by unboxing.
     */
    public static final Integer SERVER_RESPONSE_CODE_NONE = 0;
    public static final Integer SERVER_RESPONSE_CODE_OK = 200;
    public static final Integer SERVER_RESPONSE_CODE_FAILURE = 400;
    private static final int MAX_ATTEMPTS = 1;
    /**
     * The request methods use this as the base of a jittered delay: 2000 plus a random 0 to 999,
     * so 2000 to 2999 ms.
     */
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    static final String TAG = "ServerUtilities";
    /**
     * Both base URLs are first assigned inside the map initializer below from string resources,
     * and are later replaced only through updateServerEndPoints.
     */
    static String SERVER_URL = "";
    static String EEW_SERVER = "";
    /**
     * Each name is both a key into URI_SERVER_MAP and the path segment appended after "/" to that
     * key's base URL.
     */
    public static  String HEARTBEAT_URI = "heartbeats";
    public static String REGISTER_URI = "register";
    public static String UNREGISTER_URI = "unregister";
    public static String IS_REGISTRED_URI = "isRegistered";
    public static String ANNVERSION_URI = "checkAnnVersion";
    public static String DETECTIONALG_URI = "getDetectionAlg";
    public static String EEW_URI = "eew";

    /**
     * Guards URI_SERVER_MAP and the base URL fields, so a lookup never sees the map halfway
     * through being rebuilt.
     */
    private static Object mapLock = new Object();
    /**
     * The instance initializer runs during class initialization, so App.getContext() must already
     * return a context the first time this class is touched; otherwise the resource lookups fail.
     */
    private static Map<String, String> URI_SERVER_MAP = new HashMap<String, String>() {
        {
            SERVER_URL = App.getContext().getResources().getString(R.string.MAS_URL);
            EEW_SERVER = App.getContext().getResources().getString(R.string.LLS_URL);
            put(HEARTBEAT_URI, SERVER_URL);
            put(REGISTER_URI, SERVER_URL);
            put(UNREGISTER_URI, SERVER_URL);
            put(IS_REGISTRED_URI, SERVER_URL);
            put(EEW_URI, EEW_SERVER);
            put(ANNVERSION_URI, SERVER_URL);
            put(DETECTIONALG_URI, SERVER_URL);
            put(ANNVERSION_URI, SERVER_URL);

        }
    };

    // Use this method to update the end points with your own
    public static void updateServerEndPoints(String mas_url, String hls_url, String lls_url, String eew_url) {
        // Each base URL is replaced only by a non-null, non-empty argument. For example, passing
        // null or "" as mas_url keeps the current SERVER_URL and only moves EEW_URI to a new
        // lls_url.
        synchronized (mapLock) {
            SERVER_URL = (null == mas_url || mas_url.isEmpty()) ? SERVER_URL : mas_url;
            EEW_SERVER = (null == lls_url || lls_url.isEmpty()) ? EEW_SERVER : lls_url;
            // The map is cleared and refilled inside the lock, so readers see either the old
            // mapping or the complete new one.
            URI_SERVER_MAP.clear();
            URI_SERVER_MAP.put(HEARTBEAT_URI, SERVER_URL);
            URI_SERVER_MAP.put(REGISTER_URI, SERVER_URL);
            URI_SERVER_MAP.put(UNREGISTER_URI, SERVER_URL);
            URI_SERVER_MAP.put(IS_REGISTRED_URI, SERVER_URL);
            URI_SERVER_MAP.put(EEW_URI, EEW_SERVER);
            URI_SERVER_MAP.put(DETECTIONALG_URI, SERVER_URL);
            URI_SERVER_MAP.put(ANNVERSION_URI, SERVER_URL);
        }
    }

    /**
     * Never returns null. A null or empty key, or a key absent from the map, yields "", which
     * leaves callers with a URL that has no scheme or host.
     */
    public static String getUriServerBase(String uri) {
        if (null == uri || 0 == uri.length()) {
            return "";
        }

        synchronized (mapLock) {
            String value = URI_SERVER_MAP.get(uri);
            if (null == value) {
                return "";
            }
            return value;
        }
    }

    /**
     * One shared generator supplies the backoff jitter for every request method.
     */
    private final static Random random = new Random();

    // callback to pass the registration status back
    public interface onRegisterCallback { void onRegistrationStatus(int status); void onCheckRegistrationResult(String strRegStatus);}

    /**
     * Unregister this account/device pair within the server.
     */
    public static void sendUnRegisterMessage(final String regId) {
        if (true == Constants.DEBUG_MODE) {
            Log.d(TAG, "unregistering device (regId = " + regId + ")");
        }

        String serverUrl = getUriServerBase(UNREGISTER_URI) + "/" + UNREGISTER_URI;
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("regId", regId);
        try {
            asyncPost(serverUrl, paramsMap);
        } catch (IOException ioe) {
        }
    }

    /**
     * Always returns null. The server's answer arrives later through
     * callback.onCheckRegistrationResult on the main thread.
     */
    public static String isRegistered(final String regId, final String deviceId, final onRegisterCallback callback) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("deviceId", deviceId);
        paramsMap.put("regId", regId);

        // Joins the pairs as key=value with '&' and no URL encoding, in HashMap iteration order,
        // so the body is either "deviceId=D&regId=R" or the reverse.
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = paramsMap.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            bodyBuilder.append(param.getKey()).append('=').append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        final String body = bodyBuilder.toString();

        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        // Only one pass is made: scheduling the post either returns at once or the exception is
        // logged.
        for (int i = 1; i <= 1; i++) {
            if (Constants.DEBUG_MODE) {
                Log.d(TAG, "Attempt #" + i + " to retrieve device status");
            }
            try {
                postMessageAsync(getUriServerBase(IS_REGISTRED_URI), IS_REGISTRED_URI, body, new onPostCallBackDone() {
                    @Override
                    public void onResult(byte[] result) {
                        // Non-null reply bytes are decoded with the platform default charset and
                        // passed through untrimmed; a null reply means the post failed or the
                        // reply had no Content-Length.
                        if (null != result) {
                            String regResult = new String(result);
                            callback.onCheckRegistrationResult(regResult);
                        } else if (callback != null) {
                            callback.onCheckRegistrationResult(null);
                        }
                    }
                });
                // Returns as soon as the background post is scheduled, well before the reply is
                // available.
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Failed to retrieve status on attempt " + i + ":" + e);
            }
        }

        return null;
    }

    /**
     * Register this account/device pair within the server.
     *
     * @return -1; the result is reported asynchronously through the callback.
     */
    public static int sendRegisterMessage(final Context context, final String regId, final boolean fcmSupported,
                                          final String deviceId, final onRegisterCallback callback) {
        GlobalApplicationState gApp = GlobalApplicationState.getInstance();

        RegistrationPojo regPojo = new RegistrationPojo();
        regPojo.setRegId(regId);
        regPojo.setDeviceId(deviceId);
        regPojo.setFcmSupported(fcmSupported);
        // The stored clock offset corrects the wall-clock registration time. For example,
        // currentTimeMillis 1,000,000 plus an offset of 250 records 1,000,250; with no application
        // state the offset is 0.
        long offsetTime = gApp != null ? gApp.getOffsetTime() : 0;
        regPojo.setRegistrationTime(System.currentTimeMillis() + offsetTime);
        regPojo.setBrand(Build.BRAND + ", " + Build.MODEL);
        regPojo.setAndroidVersion(Build.VERSION.RELEASE);
        PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // If the package lookup fails, the app version stays unset and registration continues.
            PackageInfo pinfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            regPojo.setAppVersion(pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Records the default accelerometer as "vendor name"; on a device without one the field
        // stays unset.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor mAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (mAccelerometer != null) {
            regPojo.setSensorVendor(mAccelerometer.getVendor() + " " + mAccelerometer.getName());
        }
        // Serialized with the formatter the factory picks for this context, the same path the
        // other pojo messages take.
        String body = getMsg(context, regPojo);

        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        for (int i = 1; i <= 1; i++) {
            if (Constants.DEBUG_MODE) {
                Log.d(TAG, "Attempt #" + i + " to register");
            }
            try {
                // Reply handling runs on the main thread after the background POST finishes.
                postMessageAsync(getUriServerBase(REGISTER_URI), REGISTER_URI, body, new onPostCallBackDone() {
                    @Override
                    public void onResult(byte[] result) {
                        // The server reply is trimmed and parsed as an integer status. -11 is
                        // reported when the request returned no body or a non-numeric one.
                        if (result != null) {
                            String code = new String(result);
                            code = code.trim();
                            if (callback != null) {
                                int status;
                                try {
                                    status = Integer.parseInt(code);
                                } catch (NumberFormatException nfe) {
                                    Log.e(TAG, "Unexpected registration reply: " + code);
                                    status = -11;
                                }
                                callback.onRegistrationStatus(status);
                            }
                        } else {
                            callback.onRegistrationStatus(-11);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Failed to register on attempt " + i + ":" + e);
            }
        }

        return -1;
    }

    /**
     * Collects the location, STA/LTA settings and stored NTP metadata into a HeartbeatPojo. The
     * data actually sent is the raw arguments passed to HeartbeatHelper.sendStateData, together
     * with the derived active state.
     */
    public static void sendHeartBeatMessage(final Context context, final int sse, final String deviceId, final short triggeringEnabled, final short listeningEnabled, long startStreamTime, long uploadTime, int triggeringDelay, int triggeringPeriod,
                                            final int streamTime, final double latitude, final double longitude, final double altitude, final double accuracy, float threshold,int sta, int lta, final short hbSource, final double w, final String profileName, final String profileVersion) {

        LocationPojo location = new LocationPojo();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setAccuracy(accuracy);
        StaLtaPojo staLtaPojo = new StaLtaPojo();
        staLtaPojo.setLta(lta);
        staLtaPojo.setSta(sta);
        staLtaPojo.setThreshold(threshold);
        // Reads the time metadata that NtpSharedPrefHelper saved in shared preferences, not a
        // fresh sync.
        TimeMetaDataPojo timeMetaData = new NtpSharedPrefHelper().get(context);

        HeartbeatPojo heartBeatPojo = new HeartbeatPojo();
        heartBeatPojo.setDeviceid(deviceId);
        heartBeatPojo.setTs(startStreamTime);
        try {
            PackageInfo pinfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            heartBeatPojo.setAppVersion(pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        heartBeatPojo.setAndroidVersion(Build.VERSION.RELEASE);
        heartBeatPojo.setAnnVersion(ANNLoader.getInstance().getCurrentVersion());
        heartBeatPojo.setSamplingRate(triggeringDelay);
        heartBeatPojo.setSteadyTime(triggeringPeriod);
        heartBeatPojo.setStreamTime(streamTime);
        heartBeatPojo.setUpTime(uploadTime);
        // Only the value 1 counts as enabled; 0 or any other value maps to false.
        heartBeatPojo.setStatus(triggeringEnabled == 1 ? true : false);
        heartBeatPojo.setTriggeringLogic(listeningEnabled);
        heartBeatPojo.setLocation(location);
        heartBeatPojo.setStaLta(staLtaPojo);
        heartBeatPojo.setTimeMetaData(timeMetaData);
        heartBeatPojo.setProfileName(profileName);
        heartBeatPojo.setProfileVersion(profileVersion);

        //Create heartbeats from sensor pojo
        boolean alive = Utils.isSensorServiceRunning();
        boolean active = Utils.isActivityRunning();
        // 2 means the sensor service and the activity are both running, 1 means only the service
        // is, and 0 covers everything else, including an activity running without the service. For
        // example, alive=true and active=false gives 1.
        short activeState = (short) ((alive&&active) ? 2 : ((alive&&!active) ? 1 : 0));
        heartBeatPojo.setActiveState(activeState);
        heartBeatPojo.setConnType(Utils.getConnectivityType(context));
        heartBeatPojo.setHbSource(hbSource);
        // When the reply carries 401 or 403 in arg1, a new token is requested. If that request
        // reports 0 in arg1, the running sensor service is asked for another heartbeat, so the
        // send is repeated with the new token.
        HeartbeatHelper.getInstance().sendStateData(activeState, listeningEnabled, uploadTime, triggeringDelay, hbSource, profileName, threshold,sta,lta,triggeringPeriod,streamTime,w, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.arg1 == 401 || msg.arg1 == 403 ) {
                    //retry
                    HeartbeatHelper.getInstance().reGetToken(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.arg1 == 0) {
                                // The sensor service is held as a base type and may be absent when
                                // it is not running; in that case no follow-up heartbeat is
                                // requested.
                                StateMachineSensorService snsService = (StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService();
                                if (null != snsService) {snsService.requestHeartBeatMessage();}
                            }
                            // Returning false from a Handler.Callback lets the Handler's own
                            // handleMessage run as well.
                            return false;
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Builds a trigger pojo, logs the trigger to analytics, and posts it to the EEW base URL. No
     * callback is given, so the server reply is dropped.
     */
    public static void sendTriggerMessage(Context context, long triggerTime, int sse, String deviceId, short triggerFrequency, double latitude, double longitude, double altitude, double accuracy, double density, double pga) {
        TriggerDataPojo triggerDataPojo = new TriggerDataPojo();
        LocationPojo locationPojo = new LocationPojo();
        locationPojo.setLatitude(latitude);
        locationPojo.setLongitude(longitude);
        locationPojo.setAltitude(altitude);
        locationPojo.setAccuracy(accuracy);

        triggerDataPojo.setDeviceId(deviceId);
        triggerDataPojo.setTf(triggerFrequency);
        triggerDataPojo.setTt(triggerTime);
        triggerDataPojo.setLocation(locationPojo);
        triggerDataPojo.setW(density);
        triggerDataPojo.setPga(pga);
        // Only the base is looked up here; postMessageAsync appends "/eew".
        String serverUrl = getUriServerBase(EEW_URI);
        String body = getMsg(context, triggerDataPojo);
        FirebaseAnalyticsProvider.getInstance().waveformTrigger(triggerFrequency, triggerTime, pga, latitude, longitude);
        postMessageAsync(serverUrl, EEW_URI, body, null);
    }

    /**
     * Runs a blocking GET on the caller's thread, so it must not be called from the main thread,
     * where Android rejects network access. It returns the first line of the reply, trimmed.
     */
    public static String getANNVersion() {
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        for (int i = 1; i <= 1; i++) {
            if (Constants.DEBUG_MODE) {
                Log.d(TAG, "Attempt #" + i + " to retrieve ANN version");
            }
            try {
                String serverUrl = getUriServerBase(ANNVERSION_URI) + "/" + ANNVERSION_URI;
                byte[] result = get(serverUrl, null);
                // A missing body is turned into an IOException so it ends in the same fallback as
                // a network failure.
                if (result == null) {
                    throw new IOException("Empty ANN version response");
                }
                String code = new String(result);
                return code.trim();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                Log.e(TAG, "Failed to retrieve status on attempt " + i + ":" + ioe);
            }
        }

        // The fallback version is used whenever the single attempt fails.
        return "1";
    }

    /**
     * Sends start and end as query parameters and always returns 0. For example, offset 100 and
     * length 50 request "?start=100&end=150"; the reply and any exception are only logged or
     * dropped.
     */
    public static int readDetectionAlgorithmClass(byte[] data, int offset, int length) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("start", "" + offset);
        paramsMap.put("end", "" + (offset + length));

        try {
            String serverUrl = getUriServerBase(ANNVERSION_URI) + "/" + ANNVERSION_URI;
            get(serverUrl, paramsMap);
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }

        return 0;
    }

    /**
     * A new factory and formatter are made for each call; initialize must come before marshall,
     * and destroy releases the formatter after use.
     */
    public static String getMsg(Context context, BasePojo pojo) {
        FormatterFactory factory = new FormatterFactory(context);
        BaseFormatter formatter = factory.getFormatter();
        formatter.initialize();
        String msg = formatter.marshall(pojo);
        formatter.destroy();
        return msg;
    }

    /**
     * Always returns SERVER_RESPONSE_CODE_NONE, whether the context is null or the request was
     * queued. The Volley reply is only logged and never reaches the caller.
     */
    public static int postHeartBeat(Context context, final String url, final HeartbeatPojo heartBeatPojo) throws IOException {
        int retValue = SERVER_RESPONSE_CODE_NONE;
        if (null == context ) {
            Log.d(TAG, "Cannot post the heartbeat - returning as the context is null!");
            return retValue;
        }
        RequestQueue rq = NetworkConnection.getInstance(App.getContext()).getRequestQueue();

        GlobalApplicationState gApp = GlobalApplicationState.getInstance();
        long offsetTime = 0;
        if (gApp != null) {
            TimeMetaDataPojo timeMetaDataPojo = NtpSyncService.getTimeMetaData();
            if (timeMetaDataPojo != null) {
                // Only a successful sync updates the stored offset. The metadata is attached
                // either way, so after a failed sync the earlier offset still shifts the
                // timestamp.
                if (timeMetaDataPojo.getFlag() == TimeMetaDataPojo.ERROR_SUCCESS) {
                    gApp.setOffsetTime(timeMetaDataPojo.getOffset());
                }
                heartBeatPojo.setTimeMetaData(timeMetaDataPojo);
                offsetTime = gApp.getOffsetTime();
            }
        }
        // Overwrites any timestamp set earlier with the current corrected time.
        heartBeatPojo.setTs(System.currentTimeMillis() + offsetTime);
        String msg = getMsg(context, heartBeatPojo);
        if (true == Constants.DEBUG_MODE) Log.d(TAG, msg);
        // Encoded with the platform default charset, and captured as final for the anonymous
        // request below.
        final byte[] body = msg.getBytes();

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        // The token is read once here, so a token refreshed after this point is not used by this
        // request.
        final String authToken = sharedPrefs.getString("appToken", "");

        // Volley calls both listeners on the main thread; success and failure are only logged in
        // debug mode.
        final StringRequest postReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                if (true == Constants.DEBUG_MODE) Log.d(TAG, "SUCCESS => " + data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (true == Constants.DEBUG_MODE) Log.d(TAG, "FAILURE => " + error);

            }
        }) {
            // Every request carries a JSON content type and the bearer token read above.
            @Override
            public  Map<String,String> getHeaders() throws AuthFailureError {
                HashMap<String, String>  headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization","Bearer " + authToken);
                return headers;
            }
            @Override
            public byte[] getBody() throws AuthFailureError {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Queuing returns at once; the HTTP exchange happens later on Volley's threads.
        rq.add(postReq);

        return retValue;
    }

    /**
     * Blocking form POST. A malformed endpoint throws the unchecked IllegalArgumentException
     * instead of IOException. A body is returned only when Content-Length is positive; otherwise a
     * non-200 status throws and a 200 returns null.
     */
    private static byte[] post(String endpoint, String body) throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches (false);
            // The declared length is the length of the same byte array that is written below, so
            // the two always match.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // handle the response
            int status = conn.getResponseCode();
            // HttpURLConnection reports -1 when no Content-Length header is present, for example
            // with a chunked reply, so no body is read in that case.
            int dataSize = conn.getContentLength();
            if (dataSize > 0 ) {
                byte[] data = new byte[dataSize];
                // For an HTTP error status, getInputStream throws IOException, so a body is only
                // read from successful replies.
                InputStream inStream = conn.getInputStream();
                int total = 0;
                int n;
                // Reads until the declared size is reached or the stream ends. If it ends early,
                // say after 6 of 10 bytes, the last 4 bytes stay zero.
                while (total < dataSize && (n = inStream.read(data, total, dataSize - total)) > 0) {
                    total += n;
                }
                return data;
            }
            // If response is not success
            if (status != SERVER_RESPONSE_CODE_OK) {
                throw new IOException("Post failed with error code " + status);
            }
        } finally {
            if (conn != null) {
                // Runs on every exit path, including a returned body and a thrown exception.
                conn.disconnect();
            }
        }
        return null;
    }

    private static void asyncPost(String endpoint, Map<String, String> params) throws IOException {
    }

    /**
     * Receives the reply bytes on the main thread; null means the post threw or the reply had no
     * body.
     */
    private interface onPostCallBackDone {public void onResult(byte[] result);}

    /**
     * Posts msg to serverUrl + "/" + msgPath on the shared thread pool, so several posts can be in
     * flight at once. Only IOException is caught; the callback, if any, gets the result afterwards
     * on the main thread.
     */
    private static void postMessageAsync(final String serverUrl, final String msgPath, final String msg, final onPostCallBackDone callback) {
        // execute the message sending outside the UI thread.
        new AsyncTask<Void, Void, byte[]>() {
            // Stays null when post throws, so the callback then receives null.
            private byte[] result;

            @Override
            protected byte[] doInBackground(Void... params) {
                if (true == Constants.DEBUG_MODE) Log.d(TAG, "postMessageAsync: " + msg + ")");
                try {
                    result = post(serverUrl + "/" + msgPath, msg);
                } catch (IOException respCode) {
                    respCode.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(byte[] result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }


    /**
     * The context is held through a WeakReference, so a pending task does not keep it alive; the
     * task does no work if the context has been collected.
     */
    private static void postHeartBeatMessageAsync(final Context context, final String url, final String msgPath, final HeartbeatPojo heartBeatPojo, final onPostCallBackDone callback) {
        final WeakReference<Context> refContext = new WeakReference<Context>(context);
        // execute the message sending outside the UI thread.
        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                if (true == Constants.DEBUG_MODE) Log.d(TAG, "postHeartBeatMessageAsync...: ");

                int ret = SERVER_RESPONSE_CODE_NONE;
                try {
                    // The context is checked before the call, since a collected context would make
                    // postHeartBeat return early anyway.
                    if (null == refContext.get()) {
                        Log.d(TAG, "Context is null - return from postHeartBeatMessageAsync");
                        return ret;
                    }
                    // postHeartBeat only queues a Volley request, so this task finishes before the
                    // heartbeat is actually delivered.
                    ret = postHeartBeat(refContext.get(), url + "/" + msgPath, heartBeatPojo);
                } catch (IOException respCode) {
                    respCode.printStackTrace();
                }
                return ret;
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (callback != null) {
                    // The callback always receives null; the integer result is not passed on.
                    callback.onResult(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    /**
     * Blocking GET. A null or empty params map uses the endpoint as is; otherwise the pairs are
     * appended unencoded after '?'. A malformed URL and any status other than 200 both become
     * IOException.
     */
    private static byte[] get(String endpoint, Map<String, String> params) throws IOException {
        URL url;
        StringBuilder bodyBuilder = new StringBuilder();
        if (null == params || 0 >= params.size()) {
            try {
                url = new URL(endpoint);
            } catch (MalformedURLException e) {
                throw new IOException("Get failed with wrong url");
            }
        } else {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                bodyBuilder.append(entry.getKey()).append('=').append(entry.getValue());
                if (iterator.hasNext()) {
                    bodyBuilder.append('&');
                }
            }
            String body = bodyBuilder.toString();
            try {
                url = new URL(endpoint + "?" + body);
            } catch (MalformedURLException e) {
                throw new IOException("Get failed with wrong url");
            }
        }

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            // handle the response
            int status = conn.getResponseCode();
            if (status == 200) {
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Only the first line is returned, without its line terminator. An empty body
                // gives a null line, so the method returns null.
                String data = br.readLine();
                if (null != data) {
                    return data.getBytes();
                }
                br.close();
            }
            // If response is not success
            else {
                throw new IOException("GET failed with error code " + status);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return null;
    }

}
