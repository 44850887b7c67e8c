/*
 * Converts outgoing message objects into indented JSON text, and parses incoming push-message maps
 * back into message objects. For output, initialize creates a StringWriter with a JsonWriter over
 * it. marshall then picks a format method by the pojo's runtime class, and that method writes one
 * object through the shared writer. finalizeAndGet reads the buffer, then flushes, closes and
 * clears the initialized flag, so initialize must be called again before each marshall. For input,
 * unMarshall reads the type, tsServer and payload entries and hands the payload text to the
 * newsfeed, earthquake-alert or location parsers, which use org.json.
 */
package com.dt.myshake.formatter;

import android.content.pm.PackageManager;
import android.util.JsonWriter;
import android.util.Log;

import com.ralvanex.coords.Coordinates;
import com.dt.myshake.pojos.BasePojo;
import com.dt.myshake.pojos.CustomTokenPojo;
import com.dt.myshake.pojos.FBAccessTokenPojo;
import com.dt.myshake.pojos.FCMRegisterPojo;
import com.dt.myshake.pojos.HeartbeatPojo;
import com.dt.myshake.pojos.LocationPojo;
import com.dt.myshake.pojos.PushAlertPojo;
import com.dt.myshake.pojos.PushMessagePojo;
import com.dt.myshake.pojos.PushNewsfeedPojo;
import com.dt.myshake.pojos.RegistrationPojo;
import com.dt.myshake.pojos.SensorPojo;
import com.dt.myshake.pojos.SubmittedReportPojo;
import com.dt.myshake.pojos.SubscribePojo;
import com.dt.myshake.pojos.TriggerDataPojo;
import com.dt.myshake.pojos.UnsubscribePojo;
import com.dt.myshake.pojos.WaveformDataPojo;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlusCode;
import com.dt.myshake.utils.Utils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter extends BaseFormatter {
    private static final String TAG = "JsonFormatter:";
    /**
     * Text buffer that receives everything mJSONWriter writes; its contents become the string
     * marshall returns.
     */
    StringWriter mOutStream = null;
    /**
     * Writer shared by every format method, each of which adds one top-level object to it.
     * formatWaveFormDataMsg sets it to null when memory runs out, and finalizeAndGet then returns
     * an empty string.
     */
    JsonWriter mJSONWriter = null;

    public JsonFormatter () {
        super ();
    }



    @Override
    public void initialize() {
        // A fresh buffer and writer are built on every call because doFinalize or destroy closed
        // the previous pair, and a closed JsonWriter cannot be written to again.
        mOutStream = new StringWriter();
        mJSONWriter = new JsonWriter(mOutStream);
        // A two-space indent makes the output multi-line, pretty-printed JSON rather than compact
        // single-line text.
        mJSONWriter.setIndent("  ");
        // marshall refuses to run until this flag is set.
        mIsInitialized = true;
    }

    @Override
    public void destroy(){
        // The writer is flushed before closing so pending output reaches the buffer; IOException
        // while closing is ignored and the flag below is still cleared.
        try {
            if (mJSONWriter!=null) {
                mJSONWriter.flush();
                mJSONWriter.close();
            }

            mOutStream.close();
        } catch (IOException e) {

        }
        mIsInitialized = false;
    }

    /**
     * Format the Pojo into JSON formatted string
     * @param pojo object to be format
     * @return JSON formatted string
     */
    @Override
    public String marshall(BasePojo pojo) {
        // Guards against use after destroy or after a previous marshall, since finalizeAndGet
        // clears the flag at the end of a normal call.
        if (mIsInitialized == false) {
            throw new InstantiationError( "Call 'initialize' before calling format(). " +
                    "Either " + this.getClass().getName() + "'s destroy() is called (or) " +
                    "it has not been initialized");
        }

        try {

            // Dispatch is by runtime class, and each branch writes exactly one JSON object into
            // the shared writer. For example, a HeartbeatPojo goes to formatHeartBeatMsg and a
            // PlusCode goes to formatPlusCode.
            if(pojo instanceof RegistrationPojo){
                    formatRegistrationMsg(pojo);
            } else if (pojo instanceof HeartbeatPojo) {
                    formatHeartBeatMsg(pojo);
            } else if (pojo instanceof TriggerDataPojo) {
                    formatTriggerDataMsg(pojo);
            } else if (pojo instanceof WaveformDataPojo) {
                    formatWaveFormDataMsg(pojo);
            } else if (pojo instanceof CustomTokenPojo) {
                    formatCustomTokenMsg(pojo);
            } else if(pojo instanceof SubscribePojo){
                    formatSubscribePojo(pojo);

            } else if(pojo instanceof UnsubscribePojo){
                    formatUnSubscribePojo(pojo);

            }else if(pojo instanceof FCMRegisterPojo){
                    formatRegisterTokenMsg(pojo);

            }else if(pojo instanceof FBAccessTokenPojo){
                    formatFBAccessTokenMsg(pojo);
            }else if(pojo instanceof SubmittedReportPojo){
                    formatSubmitReportPojo(pojo);
            }
            else if (pojo instanceof PlusCode) {
                formatPlusCode(pojo);
            }
            else {
                // Reached when no branch above matches, so nothing is written for this pojo.
                throw new InstantiationError(" Unknown Class " + pojo.getClass() + ", Unable to format!");
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, " Fatal Exception Encountered!");
            e.printStackTrace();
        }catch (IOException e) {
            Log.e(TAG, "IOException while attempting to format msg of type : - " + pojo.getClass());
        } finally {
            // Runs on every path, so the buffer is read, and the writer closed when it still
            // exists, once per call.
            return finalizeAndGet();
        }
    }

    @Override
    public PushMessagePojo unMarshall(Map<String, String> data) {
        // A null or empty map, or a map without a type entry below, yields null instead of a
        // message object.
        if (data == null || data.size() == 0){
            return null;
        }

        String type = data.get("type");

        if (type == null) {
            return null;
        }


        // tsServer is optional. "1700" gives 1700, while an absent or non-numeric value makes
        // Long.parseLong throw NumberFormatException and leaves the server time at 0.
        String tsServer = data.get("tsServer");
        long milTSServer = 0;

        // The object is created before the type is examined, so an unrecognized type still returns
        // a message carrying only the server time, with no type or payload.
        PushMessagePojo pushMessagePojo = new PushMessagePojo();

        try{
            milTSServer = Long.parseLong (tsServer);
        } catch (NumberFormatException e) {

        }

        pushMessagePojo.setServerTs(milTSServer);

        // Type strings are matched case-sensitively against the enum constants' toString values,
        // unlike category and provider below, which use equalsIgnoreCase.
        if (type.equals(PushMessagePojo.TYPE.NEWSFEED.toString())) {
            pushMessagePojo.setType(PushMessagePojo.TYPE.NEWSFEED);

            String newsFeedStr = data.get("payload");

            // If the payload fails to parse, the payload becomes a null or empty newsfeed object
            // while the type stays NEWSFEED.
            PushNewsfeedPojo newsfeedPojo = unMarshallAsNewsFeed(newsFeedStr);

            pushMessagePojo.setPayload(newsfeedPojo);

        } else if (type.equals(PushMessagePojo.TYPE.ALERT.toString())) {
            try {
                // The type is set first, so a payload that fails to parse still returns an ALERT
                // message, just without a payload.
                pushMessagePojo.setType(PushMessagePojo.TYPE.ALERT);

                String earthquakeDataStr = data.get("payload");

                // The payload must contain a category; if it is missing, a JSONException is thrown
                // and caught below.
                JSONObject alertJson = new JSONObject(earthquakeDataStr);

                //Get the Category
                String category = (String)alertJson.get("category");

                //We Support Only Earthquake Type right Now!
                if (category.equalsIgnoreCase(PushAlertPojo.CATEGORY.EARTHQUAKE.toString())) {

                    // The parsed object is serialized back to text and parsed again inside the
                    // helper. Any category other than earthquake leaves the payload unset.
                    PushAlertPojo alertPojo = unMarshallAsEarthquakeAlert(alertJson.toString());

                    pushMessagePojo.setPayload(alertPojo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (type.equals(PushMessagePojo.TYPE.EEW_TRIGGER.toString())) {
            // If the payload is not a JSON array, or the array is empty, the JSONException leaves
            // warningDataDecoded null, and null becomes the payload.
            pushMessagePojo.setType(PushMessagePojo.TYPE.EEW_TRIGGER);
            String warningDataStr = data.get("payload");
            String warningDataDecoded = null;
            try {
                // The payload is a JSON array; its first element is used
                JSONArray warningDataArray = new JSONArray(warningDataStr);
                warningDataDecoded = (String) warningDataArray.get(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pushMessagePojo.setPayload(warningDataDecoded);
        }
            // Every path past the type check returns this same object, filled as far as parsing
            // got.
            return pushMessagePojo;
    }

    /**
     * Builds a newsfeed object from JSON text holding title, message and url. The object is
     * created only after the text parses, and all three keys are read before any setter runs. The
     * result is therefore null for unparsable text, an empty object when any key is missing, and a
     * fully filled object otherwise.
     */
    public PushNewsfeedPojo unMarshallAsNewsFeed(String newsFeedJsonStr) {
        PushNewsfeedPojo newsfeedPojo = null;
        try {
            JSONObject newsFeedJsonObject = new JSONObject(newsFeedJsonStr);

            newsfeedPojo = new PushNewsfeedPojo();

            String title = newsFeedJsonObject.getString("title");
            String message = newsFeedJsonObject.getString("message");
            String url = newsFeedJsonObject.getString("url");

            newsfeedPojo.setTitle(title);
            newsfeedPojo.setMessage(message);
            newsfeedPojo.setUrl(url);

            return newsfeedPojo;
        } catch (JSONException e) {
            e.printStackTrace();
            return newsfeedPojo;
        }
    }

    /**
     * Given the Json Data that represent EarthQuake Alert Info,
     * get the Alert Pojo Object
     * @param earthquakeJsonStr
     * @return PushAlertPojo
     */
    public PushAlertPojo unMarshallAsEarthquakeAlert(String earthquakeJsonStr) {
        // Fields are set as they are read, so a failure part-way returns a partly filled object.
        // For example, a missing provider key leaves id, magnitude, category and location set but
        // no provider. Unparsable text returns null.
        PushAlertPojo alertPojo = null;
        try {
            JSONObject alertObject = new JSONObject(earthquakeJsonStr);

            alertPojo = new PushAlertPojo();
            String id = alertObject.getString("id");
            float mag = (float)alertObject.getDouble("mag");

            alertPojo.setCategory(PushAlertPojo.CATEGORY.EARTHQUAKE);
            alertPojo.setId(id);
            alertPojo.setMag(mag);

            //unMarshall the Location Info and update pojo with loc info
            JSONObject locationJsonObject = alertObject.getJSONObject("loc");
            // A missing loc key makes getJSONObject throw before this call, which also skips the
            // provider handling below.
            LocationPojo locPojo =  unMarshallLocationInfo(locationJsonObject);
            alertPojo.setL(locPojo);

            //Check if provider is USGS!
            String provider = alertObject.getString("provider");
            // Only a USGS provider is recorded; any other provider value leaves both provider and
            // provPayload unset.
            if(provider.equalsIgnoreCase(PushAlertPojo.PROVIDER_TYPE.USGS.toString())){
                alertPojo.setProvider(PushAlertPojo.PROVIDER_TYPE.USGS);
                //Get the provider payload
                String usgsJson = alertObject.getString("provPayload");
                // The provider payload is stored as raw text, without further parsing.
                alertPojo.setProvPayload(usgsJson);
            }
        } catch (JSONException e) {
        }
        return alertPojo;
    }


    /**
     * Given Json containing Location Data, Return LocationPojo Object
     * @param json JSONObject containing the Location Data
     * @return LocationPojo Object
     */
    public LocationPojo unMarshallLocationInfo(JSONObject json) {
        // Returns null only for a null object; otherwise a LocationPojo is always returned.
        if(json == null){
            return null;
        }
        LocationPojo pojo = new LocationPojo();
        try {
            // All four values are read before any setter runs. A missing or non-numeric key
            // therefore leaves every coordinate at the object's defaults instead of setting only
            // some of them.
            Double a,t,t2,o;
            a = json.getDouble("altitude");
            t = json.getDouble("latitude");
            t2 = json.getDouble("accuracy");
            o = json.getDouble("longitude");

            pojo.setLatitude(t);
            pojo.setLongitude(o);
            pojo.setAccuracy(t2);
            pojo.setAltitude(a);

        } catch (JSONException e) {

        }

        return pojo;


    }

    /**
     * Writes a flat object of eight registration fields; none is conditional, so every key appears
     * in each registration message.
     */
    private void formatRegistrationMsg(BasePojo pojo) throws IOException{
        RegistrationPojo registrationPojo = (RegistrationPojo)pojo;
        {
                mJSONWriter.beginObject();
                mJSONWriter.name("deviceId").value(registrationPojo.getDeviceId());
                mJSONWriter.name("regId").value(registrationPojo.getRegId());
                mJSONWriter.name("fcmSupported").value(registrationPojo.isFcmSupported());
                mJSONWriter.name("brand").value(registrationPojo.getBrand());
                mJSONWriter.name("androidVersion").value(registrationPojo.getAndroidVersion());
                mJSONWriter.name("registrationTime").value(registrationPojo.getRegistrationTime());
                mJSONWriter.name("sensorAccVendor").value(registrationPojo.getSensorAccVendor());
                mJSONWriter.name("appVersion").value(registrationPojo.getAppVersion());
                mJSONWriter.endObject();
            }

    }

    /***
     * {
     "deviceId": the device id,
     "location": {                      (only if a location exists)
     "latitude", "longitude", "altitude", "accuracy"
     },
     "researchSettings": {
     "ts", "appVersion", "annVersion", "steadyTime", "streamTime", "upTime",
     "samplingRate", "triggeringLogic", "activeState", "connType", "hbSource",
     "profileName", "profileVersion",
     "staLta": {                        (only if present)
     "sta", "lta", "threshold"
     },
     "timeMetaData": {                  (only if present)
     "offset", "flag", "rtt", "lastNtp"
     }
     }
     }
     *
     * @param pojo HeartbeatPojo to format
     */
    private void formatHeartBeatMsg(BasePojo pojo) throws IOException{
        HeartbeatPojo heartbeatPojo = (HeartbeatPojo)pojo;
        {
            mJSONWriter.beginObject();
                mJSONWriter.name("deviceId").value(heartbeatPojo.getDeviceid());

                //If Location Exists only..
                if(heartbeatPojo.getLocation()!=null) {
                    // location sits at the top level beside researchSettings, while staLta and
                    // timeMetaData are nested inside researchSettings.
                    mJSONWriter.name("location");
                    mJSONWriter.beginObject();
                    mJSONWriter.name("latitude").value(heartbeatPojo.getLocation().getLatitude());
                    mJSONWriter.name("longitude").value(heartbeatPojo.getLocation().getLongitude());
                    mJSONWriter.name("altitude").value(heartbeatPojo.getLocation().getAltitude());
                    mJSONWriter.name("accuracy").value(heartbeatPojo.getLocation().getAccuracy());
                    mJSONWriter.endObject();
                }

                mJSONWriter.name("researchSettings");
                mJSONWriter.beginObject();
                    mJSONWriter.name("ts").value(heartbeatPojo.getTs());
                    mJSONWriter.name("appVersion").value(heartbeatPojo.getAppVersion());
                    mJSONWriter.name("annVersion").value(heartbeatPojo.getAnnVersion());
                    mJSONWriter.name("steadyTime").value(heartbeatPojo.getSteadyTime());
                    mJSONWriter.name("streamTime").value(heartbeatPojo.getStreamTime());
                    mJSONWriter.name("upTime").value(heartbeatPojo.getUpTime());
                    mJSONWriter.name("samplingRate").value(heartbeatPojo.getSamplingRate());
                    mJSONWriter.name("triggeringLogic").value(heartbeatPojo.getTriggeringLogic());
                    mJSONWriter.name("activeState").value(heartbeatPojo.getActiveState());
                    mJSONWriter.name("connType").value(heartbeatPojo.getConnType());
                    mJSONWriter.name("hbSource").value(heartbeatPojo.getHbSource());
                    mJSONWriter.name("profileName").value(heartbeatPojo.getProfileName());
                    mJSONWriter.name("profileVersion").value(heartbeatPojo.getProfileVersion());

                    //If StaLta Object Exists only....
                    if(heartbeatPojo.getStaLta()!=null){
                        mJSONWriter.name("staLta");
                        mJSONWriter.beginObject();
                        mJSONWriter.name("sta").value(heartbeatPojo.getStaLta().getSta());
                        mJSONWriter.name("lta").value(heartbeatPojo.getStaLta().getLta());
                        mJSONWriter.name("threshold").value(heartbeatPojo.getStaLta().getThreshold());
                        mJSONWriter.endObject();
                    }

                    //If TimeMetaData Object Exists only....
                    if(heartbeatPojo.getTimeMetaData()!=null){
                        mJSONWriter.name("timeMetaData");
                        mJSONWriter.beginObject();
                        mJSONWriter.name("offset").value(heartbeatPojo.getTimeMetaData().getOffset());
                        mJSONWriter.name("flag").value(heartbeatPojo.getTimeMetaData().getFlag());
                        mJSONWriter.name("rtt").value(heartbeatPojo.getTimeMetaData().getRtt());
                        mJSONWriter.name("lastNtp").value(heartbeatPojo.getTimeMetaData().getLastNtp());
                        mJSONWriter.endObject();
                    }

                // Closes researchSettings, and the next endObject closes the root. Each endObject
                // must pair with its beginObject, or JsonWriter throws IllegalStateException.
                mJSONWriter.endObject();

            mJSONWriter.endObject();
        }


    }


    private void formatTriggerDataMsg(BasePojo pojo) throws IOException{

        TriggerDataPojo triggerDataPojo = (TriggerDataPojo)pojo;
        {
            mJSONWriter.beginObject();

                // The keys here are spelled "deviceid" and "l", not the "deviceId" and "location"
                // used by other messages; renaming them changes the output.
                mJSONWriter.name("deviceid").value(triggerDataPojo.getDeviceId());
                mJSONWriter.name("tt").value(triggerDataPojo.getTt());
                mJSONWriter.name("tf").value(triggerDataPojo.getTf());
                mJSONWriter.name("pga").value(triggerDataPojo.getPga());
                mJSONWriter.name("w").value(triggerDataPojo.getW());


                //If Location Exists only..
                if(triggerDataPojo.getLocation()!=null) {
                    mJSONWriter.name("l");
                    mJSONWriter.beginObject();
                    mJSONWriter.name("latitude").value(triggerDataPojo.getLocation().getLatitude());
                    mJSONWriter.name("longitude").value(triggerDataPojo.getLocation().getLongitude());
                    mJSONWriter.name("altitude").value(triggerDataPojo.getLocation().getAltitude());
                    mJSONWriter.name("accuracy").value(triggerDataPojo.getLocation().getAccuracy());
                    mJSONWriter.endObject();
                }

            mJSONWriter.endObject();

        }
   }

    /**
     * Formats the Waveform Data...
     * @param pojo
     * @throws IOException
     */
    private void formatWaveFormDataMsg(BasePojo pojo) throws IOException{
        WaveformDataPojo waveformPojo = (WaveformDataPojo)pojo;
        try {

            mJSONWriter.beginObject();
            {
                mJSONWriter.name("deviceId").value(waveformPojo.getDeviceId());
                mJSONWriter.name("triggerTimer").value(waveformPojo.getTiggerTimer());
                mJSONWriter.name("triggerFrom").value(waveformPojo.getTriggerFrom());

                //If Location Exists only..
                if(waveformPojo.getLocation()!=null) {
                    mJSONWriter.name("location");
                    mJSONWriter.beginObject();
                    mJSONWriter.name("latitude").value(waveformPojo.getLocation().getLatitude());
                    mJSONWriter.name("longitude").value(waveformPojo.getLocation().getLongitude());
                    mJSONWriter.name("altitude").value(waveformPojo.getLocation().getAltitude());
                    mJSONWriter.name("accuracy").value(waveformPojo.getLocation().getAccuracy());
                    mJSONWriter.endObject();
                }


                mJSONWriter.name("acceleration");
                mJSONWriter.beginArray();

                // Writes one object per acceleration sample, in list order. For example, two
                // samples produce an array of two objects, each with ts, x, y and z.
                for (SensorPojo sensorPojo : waveformPojo.getAcceleration()) {

                    mJSONWriter.beginObject();
                    mJSONWriter.name("ts").value(sensorPojo.getTs());
                    mJSONWriter.name("x").value(sensorPojo.getX());
                    mJSONWriter.name("y").value(sensorPojo.getY());
                    mJSONWriter.name("z").value(sensorPojo.getZ());
                    mJSONWriter.endObject();
                }

                mJSONWriter.endArray();
            }
            mJSONWriter.endObject();
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
            //if there is an out of memory error then drop the writer so an empty string is returned..
            if(mJSONWriter != null) {
                mJSONWriter = null;
            }
        }

    }

    /***
     * Formats the Custom Token message
     * @param pojo
     * @throws IOException
     */
    private void formatCustomTokenMsg(BasePojo pojo) throws IOException{

        CustomTokenPojo customTokenPojo = (CustomTokenPojo)pojo;

        // The only field is uuid, giving a one-key object.
        mJSONWriter.beginObject();
        {
            mJSONWriter.name("uuid").value(customTokenPojo.getUuid());
        }
        mJSONWriter.endObject();


    }

    /**
     * Formats the FCM Token registration
     *{
         "deviceId":"<device id>",
         "fcmToken":"<fcm token>",
         **IF location is known
         "location": {
            "mgrs10km2": a mgrs string in mgrs format, without spaces
         }
         * IF latitude and longitude are both 0.0 then "location": null
         "deviceInfo" : {
             "appVersion" : the app version name,
             "platformName" :"android" or "Chromebook"
          }
      }
     * @param pojo
     * @throws IOException
     */
    private void formatRegisterTokenMsg(BasePojo pojo) throws IOException{

        FCMRegisterPojo fcmPojo = (FCMRegisterPojo)pojo;

        mJSONWriter.beginObject();
        {
            mJSONWriter.name("deviceId").value(fcmPojo.getDeviceId());
            mJSONWriter.name("fcmToken").value(fcmPojo.getFcmToken());

            //Location Does Not Exists
            if((fcmPojo.getLatitude()==0.0)&&(fcmPojo.getLongitude()==0.0)){
                mJSONWriter.name("location").nullValue();
            }else{
                mJSONWriter.name("location");
                mJSONWriter.beginObject();

                    //Convert the Lat and Lng to mgrs10km2 code
                    String mgrs = Coordinates.mgrsFromLatLon(fcmPojo.getLatitude(), fcmPojo.getLongitude());
                    mgrs = mgrs.replace(" ", "");//remove spaces!
                  mJSONWriter.name("mgrs10km2").value(mgrs);
                mJSONWriter.endObject();
            }


            mJSONWriter.name("deviceInfo");
            mJSONWriter.beginObject();


            // If the package lookup fails, the appVersion key is left out, but deviceInfo is still
            // written with platformName.
            String versionName = null;
            try {
                versionName = App.getContext().getPackageManager()
                        .getPackageInfo(App.getContext().getPackageName(), 0).versionName;
                mJSONWriter.name("appVersion").value(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            // Utils.isDesktop decides which of the two platform names is reported.
            if (Utils.isDesktop()) {
                mJSONWriter.name("platformName").value("Chromebook");
            } else {
                mJSONWriter.name("platformName").value("android");
            }

            mJSONWriter.endObject();

            mJSONWriter.endObject();

        }



    }

    /**
     {
     "uuid":"<uuid>",
     "regId":"<registration id>",
     "topic":"<topic>",
     "unsub": true/false (only if set)
     }
     *
     * @param pojo
     * @throws IOException
     */
    private void formatSubscribePojo(BasePojo pojo) throws IOException{

        SubscribePojo subscribePojo = (SubscribePojo)pojo;

        mJSONWriter.beginObject();
        {

            mJSONWriter.name("uuid").value(subscribePojo.getUuid());
            mJSONWriter.name("regId").value(subscribePojo.getRegId());
            mJSONWriter.name("topic").value(subscribePojo.getTopic());

            if(subscribePojo.getUnsub()!=null){
                mJSONWriter.name("unsub").value(subscribePojo.getUnsub());
            }

            mJSONWriter.endObject();

        }
     }

    /**
     * Writes the same three keys as formatSubscribePojo but never an unsub flag.
     */
    private void formatUnSubscribePojo(BasePojo pojo) throws IOException{

        UnsubscribePojo unsubscribePojo = (UnsubscribePojo)pojo;

        mJSONWriter.beginObject();
        {

            mJSONWriter.name("uuid").value(unsubscribePojo.getUuid());
            mJSONWriter.name("regId").value(unsubscribePojo.getRegId());
            mJSONWriter.name("topic").value(unsubscribePojo.getTopic());

            mJSONWriter.endObject();

        }
    }

    /**
     * Writes apiKey and deviceId as a two-key object.
     */
    private void formatFBAccessTokenMsg(BasePojo pojo)throws IOException{

        FBAccessTokenPojo fbPojo = (FBAccessTokenPojo)pojo;

        mJSONWriter.beginObject();
        {

            mJSONWriter.name("apiKey").value(fbPojo.getApiKey());
            mJSONWriter.name("deviceId").value(fbPojo.getDeviceId());
            mJSONWriter.endObject();

        }
    }

    private void formatSubmitReportPojo(BasePojo pojo) throws IOException{

        SubmittedReportPojo reportPojo = (SubmittedReportPojo)pojo;

        mJSONWriter.beginObject();
        {

            mJSONWriter.name("deviceId").value(reportPojo.getDeviceId());

            // An event id that is null or a single space is treated as absent, so the experience
            // time is sent instead. Exactly one of catalogId and experienceTimestamp therefore
            // appears.
            if (reportPojo.getEventId() != null && !reportPojo.getEventId().equals(" ")) {
                mJSONWriter.name("catalogId").value(reportPojo.getEventId());
            }
            else {
                mJSONWriter.name("experienceTimestamp").value(reportPojo.getExperienceTime());
            }

            // Unlike the other messages, location here holds only latitude and longitude and is
            // written unconditionally.
            mJSONWriter.name("location");
            mJSONWriter.beginObject();
            mJSONWriter.name("latitude").value(reportPojo.getLatitude());
            mJSONWriter.name("longitude").value(reportPojo.getLongitude());
            mJSONWriter.endObject();

            mJSONWriter.name("shakingScale").value(reportPojo.getShaking());
            mJSONWriter.name("buildingDamage").value(reportPojo.getBuildingDamage());
            mJSONWriter.name("roadDamage").value(reportPojo.getRoadDamage());

            mJSONWriter.endObject();

        }
    }

    /**
     * Writes deviceId and code as a two-key object.
     */
    private void formatPlusCode(BasePojo pojo) throws IOException {

        PlusCode plusCode = (PlusCode)pojo;

        mJSONWriter.beginObject();
        {
            mJSONWriter.name("deviceId").value(plusCode.getDeviceId());
            mJSONWriter.name("code").value(plusCode.getCode());
            mJSONWriter.endObject();

        }


    }

    /**
     * Reads the buffer, then closes everything through doFinalize. A null writer, left by
     * formatWaveFormDataMsg after memory exhaustion, returns an empty string without reading or
     * closing anything.
     */
    private String finalizeAndGet() {
        if (mJSONWriter == null) {
            return "";
        }

        String formatedMsg = "";

        if (mOutStream != null && mJSONWriter != null) {
            try {
                // Copying a large waveform buffer into a String can itself exhaust memory; in that
                // case an empty string is returned and doFinalize is not reached.
                formatedMsg = mOutStream.toString();
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
                return "";
            }
        }
        // Closing happens after the read because the message text is already captured, and the
        // closed writer means initialize must run before the next marshall.
        doFinalize();
        return formatedMsg;
    }

    /**
     * Flushes and closes the writer, closes the buffer, then clears the initialized flag that
     * marshall checks.
     */
    private void doFinalize() {
        try {
            if (mJSONWriter!=null) {
                mJSONWriter.flush();
                mJSONWriter.close();
            }

            mOutStream.close();
            mIsInitialized = false;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
