/*
 * Keeps this device's sensor configuration in step with a Firebase Realtime Database and the app's
 * default SharedPreferences. The entry users/<uuid>/settings holds the name of a profile under
 * settings/<name>. attachSettingsListener watches that entry: when the name changes it subscribes
 * to the new topic, reads users/<uuid>/ts into serverTime, moves currentNode/previousNode and
 * calls getCurrentSettingsNode. That method validates the profile with checkValues and hands it to
 * updateSettings, which writes preferences and restarts StateMachineSensorService. Temporary
 * sessions first store the old preferences as JSON (saveCurrentSetting, formatConfig), and
 * restoreSettings later puts them back and points the entry at the saved path.
 */
package com.dt.myshake.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.JsonWriter;
import android.util.Log;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.pojos.ConfigPojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseConfigChange {
    /**
     * Set once by getInstance; the constructor is public as well, so code calling it directly gets
     * a separate object that still replaces the static wrapper.
     */
    private static FirebaseConfigChange mInstance;

    private SharedPreferences pref;
    private Context context;
    private String deviceUUID;
    private static String TAG = FirebaseConfigChange.class.getSimpleName();

    /**
     * Static but reassigned by every constructor call, so all instances share the last wrapper
     * obtained.
     */
    public static FirebaseRealTimeDBWrapper wrapper;
    /**
     * Profile to fall back to when a newly chosen profile is invalid or a temporary session has
     * already run out; both names start as the value of DEFAULT_NODE.
     */
    public String previousNode = "default";
    public String currentNode = "default";
    private ValueEventListener settingsListener;
    /**
     * Milliseconds read from users/<uuid>/ts and compared with System.currentTimeMillis as the
     * start of a temporary session; stays 0 until a read succeeds.
     */
    private long serverTime = 0;


    /**
     * Built once in the constructor, so it keeps the UUID resolved at that time.
     */
    public DatabaseReference userAnnProps;

    public FirebaseConfigChange(Context context) {

        pref = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        wrapper =  FirebaseRealTimeDBWrapper.getInstance();
        // Must be set before userSettingsNode on the next line, because every user path is built
        // from deviceUUID.
        this.deviceUUID = Utils.getDefaultDeviceUuid(context);
        userAnnProps = userSettingsNode();
    }

    /**
     * Lazy-loaded singleton, thread safe through synchronization
     * @return Single instance reference
     */
    public static synchronized FirebaseConfigChange getInstance() {
        if (mInstance == null) {
            mInstance = new FirebaseConfigChange(App.getContext());
        }
        return mInstance;
    }

    public void checkUserNode(Handler.Callback callback){
        wrapper.checkIfNodeExist(userSettingsNode(),callback);
    }

    public DatabaseReference userNode(){
        return wrapper.getRoot().child(FirebaseConstants.USERS_NODE).child(deviceUUID);
    }
    public DatabaseReference userSettingsNode(){
        return userNode().child(FirebaseConstants.SETTINGS_NODE);
    }
    public DatabaseReference settingsNode(){
        return wrapper.getRoot().child(FirebaseConstants.SETTINGS_NODE);
    }
    /**
     * Reads currentNode on each call, so a reference taken before a switch keeps pointing at the
     * old profile; nodeRef builds the same path.
     */
    public DatabaseReference currentSettingsNode(){
        return wrapper.getRoot().child(FirebaseConstants.SETTINGS_NODE).child(currentNode);
    }
    public DatabaseReference defaultSettingsNode(){
        return settingsNode().child(FirebaseConstants.DEFAULT_NODE);
    }

    /**
     * Reads settings/<currentNode> once and applies it when it is complete and still current.
     */
    public void getCurrentSettingsNode(){
        wrapper.singleNodeRead(currentSettingsNode(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(Constants.DEBUG_MODE){
                    Log.d(FirebaseConfigChange.TAG, "Settings Read: " + ((DataSnapshot)msg.obj).getValue() +" "+ ((DataSnapshot)msg.obj).getKey());
                }

                DataSnapshot settings = (DataSnapshot)msg.obj;
                // An incomplete profile makes the code rewrite the user entry, which fires the
                // listener again. Example: previousNode "default", currentNode "quiet" lacking
                // "sta" gives the entry "default"; the listener sees "default" differs from
                // "quiet" and switches back.
                if(!checkValues(settings)){
                    if(currentNode.equals(previousNode)){
                        wrapper.setValue(userSettingsNode(), currentNode);
                    }else{
                        wrapper.setValue(userSettingsNode(), previousNode);
                    }
                    return false;
                }
                ConfigPojo config = settings.getValue(ConfigPojo.class);
                FirebaseConfigChange currentConfig = FirebaseConfigChange.getInstance();
                // A snapshot whose key no longer matches currentNode came from an earlier switch
                // and is dropped rather than applied.
                if(settings.getKey().equals(currentNode)){
                    // The result code (1 normal, 3 temporary) is not acted on here.
                    currentConfig.updateSettings(config, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if(msg.arg1 == 1){

                            }
                            return true;
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Needs attachSettingsListener to have run first, since it detaches the stored
     * settingsListener.
     */
    public void removeListener(){
        wrapper.detachListener(settingsListener,userSettingsNode());
    }

    public void attachSettingsListener(){
        // The returned listener is kept in settingsListener so removeListener can detach it later.
        settingsListener = wrapper.attachNodeListener(userSettingsNode(),settingsListener, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                DataSnapshot n = (DataSnapshot)msg.obj;
                // Only the user's own "settings" entry is handled; other keys fall through and
                // return false.
                if(n.getKey().equals(FirebaseConstants.SETTINGS_NODE)){
                    String nValue = (String)n.getValue();
                    if(nValue == null){
                        // A missing entry is written back with the node in use, which is then
                        // read again.
                        final String path=currentNode;
                        createSettingsNode(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                handleSubscribe(path);

                                wrapper.singleNodeRead(userNode().child("ts"), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if(msg.arg1 == 0){
                                            DataSnapshot tsd = (DataSnapshot)msg.obj;
                                            serverTime = (long)tsd.getValue();
                                        }
                                        return false;
                                    }
                                });
                                previousNode = currentNode;
                                // Here path equals currentNode, so both names end up the same and
                                // a later invalid read rewrites that name instead of reverting.
                                currentNode = path;
                                getCurrentSettingsNode();
                                return false;
                            }
                        });
                    }else{
                        // Writing the name already in use causes no re-read; only a different name
                        // starts a switch.
                        if(!nValue.equals(currentNode)){
                            final String path=nValue;
                            // Called before currentNode changes, so handleSubscribe still sees the
                            // profile being left.
                            handleSubscribe(path);
                            wrapper.singleNodeRead(userNode().child("ts"), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if(msg.arg1 == 0){
                                        DataSnapshot tsd = (DataSnapshot)msg.obj;
                                        serverTime = (long)tsd.getValue();
                                    }
                                    return false;
                                }
                            });
                            // Keeps the profile being left so an invalid new one can be reverted
                            // to it.
                            previousNode = currentNode;
                            currentNode = path;
                            getCurrentSettingsNode();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Writes currentNode to the user entry and stores it as settingsPath, the value
     * restoreSettings later writes back; the callback then runs at once with an empty Message, so
     * its arg1 is 0.
     */
    public void createSettingsNode(final Handler.Callback callback){
        wrapper.setValue(userSettingsNode(), currentNode);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("settingsPath",currentNode);
        editor.commit();
        if(callback != null){
            callback.handleMessage(new Message());
        }
    }



    public DatabaseReference nodeRef(){
        return wrapper.getRoot().child(FirebaseConstants.SETTINGS_NODE).child(currentNode);
    }


    /**
     * Reads and applies the current profile through getCurrentSettingsNode.
     */
    public void getCheckDBConfig(final Handler.Callback callback) {


        ValueEventListener localListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(Constants.DEBUG_MODE){
                    Log.d(FirebaseConfigChange.TAG, "DEFAULT VALUES " + dataSnapshot.getValue() +" "+ dataSnapshot.getKey());
                }
                ConfigPojo config = dataSnapshot.getValue(ConfigPojo.class);
                FirebaseConfigChange currentConfig = FirebaseConfigChange.getInstance();
                if(dataSnapshot.getKey().equals(FirebaseConstants.SETTINGS_NODE)){
                    currentConfig.updateSettings(config, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if(msg.arg1 == 1){

                            }
                            return true;
                        }
                    });

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        getCurrentSettingsNode();
    }

    /**
     * Builds the in-use configuration from preferences, falling back to built-in defaults per
     * missing key; steady_cap, trigger_threshold and buffer_time are stored as strings and parsed,
     * so a non-numeric stored value throws NumberFormatException.
     */
    public ConfigPojo getCurrentSettings(){
        ConfigPojo current = new ConfigPojo();
        current.setSampleRate(pref.getInt("sampling_rate",40000));
        current.setStreaming(pref.getInt("streaming_time",240000));
        current.setSteadyState(pref.getInt("steady_time",1800000));
        current.setSteadyCap(Float.parseFloat(pref.getString("steady_cap","0.2")));
        current.setThreshold(pref.getFloat("threshold",15));
        current.setThresholdTrigger(Float.parseFloat(pref.getString("trigger_threshold","0.100")));
        current.setBufferTime(Integer.parseInt(pref.getString("buffer_time","120000")));
        current.setLTA(pref.getInt("ltanum",500));
        current.setSTA(pref.getInt("stanum",5));
        current.setTempSession(pref.getBoolean("tempSession",false));
        current.setBatteryLevelShutoff(pref.getInt("battery_level_percentage_threshold",50));
        return current;
    }

    /**
     * Applies a validated profile unless the sensor service is busy, reporting arg1 1 for a normal
     * profile and 3 for a started temporary session.
     */
    public void updateSettings(final ConfigPojo config, final Handler.Callback callback){
        StateMachineSensorService msg = (StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService();
        ConfigPojo currentConf = getCurrentSettings();
        // Defer the update while the sensor service is in state 3 (outside a temporary session) or state 2
        if(msg != null && ( ((currentConf.getTempSession() !=true) && msg.getCurrentActiveState() == 3) || (msg.getCurrentActiveState() ==  2) )){
            // Only the checkSettings flag is stored; the given config itself is not kept by this
            // method.
            pref.edit().putBoolean("checkSettings",true).commit();
        }else{
            pref.edit().putBoolean("checkSettings",false).commit();

            final Message result = new Message();
            result.arg1 = 1;

            // Remaining time is streaming minus time since serverTime. Example: streaming 240000,
            // serverTime 1000000, now 1100000 leaves 140000 ms, so the session starts; at now
            // 1300000 it is -60000 and the entry reverts to previousNode without calling back.
            if(config.getTempSession() ){
                Log.d(TAG, "Time Streaming: "+config.getStreaming());
                Log.d(TAG, "Time current: "+System.currentTimeMillis());
                Log.d(TAG, "Time serverTime: "+serverTime);
                Log.d(TAG, "Time Remaining: "+(config.getStreaming() - (System.currentTimeMillis() - serverTime)));
                if((config.getStreaming() - (System.currentTimeMillis()-serverTime)) > 0){
                    setTemporarySession(config);
                    result.arg1 = 3;
                    if (callback != null){
                        callback.handleMessage(result);
                    }
                }else{
                    wrapper.setValue(userSettingsNode(),previousNode);
                }
            }else if(config.getTempSession() ){
                config.setTempSession(true);

                if((config.getStreaming() - (System.currentTimeMillis()-serverTime)) > 0){
                    setTemporarySession(config);

                    result.arg1 = 3;
                    if (callback != null){
                        callback.handleMessage(result);
                    }
                }else{
                    wrapper.setValue(userSettingsNode(),previousNode);
                }

            }else{
                // Records the normal profile as settingsPath so restoreSettings can return to it
                // after a temporary session.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("settingsPath",currentNode);
                editor.commit();
                setDefaultSettings(config);
                result.arg1 = 1;
                if (callback != null){
                    callback.handleMessage(result);
                }
            }
        }

    }


    private boolean checkPlugStatus(){
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // Intent without subscribing to updates.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        // Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Both charging and full count as plugged in; a missing status gives -1 and counts as not
        // plugged.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        return isCharging;
    }

    /**
     * Copies a JSON snapshot, using the keys formatConfig writes, into preferences and a matching
     * ConfigPojo. A missing key throws JSONException before commit, so no preference changes.
     * threshold is read with getInt, so 15.5 is stored as 15. tempSession is always reset to
     * false.
     */
    public ConfigPojo setDefaultSettings(final JSONObject settings) throws JSONException {
        SharedPreferences.Editor editor = pref.edit();
        ConfigPojo set = new ConfigPojo();
        editor.putInt("sampling_rate",settings.getInt("sampleRate"));
        set.setSampleRate(settings.getInt("sampleRate"));
        editor.putInt("steady_time",settings.getInt("steadyState"));
        set.setSteadyState(settings.getInt("steadyState"));
        editor.putInt("streaming_time",settings.getInt("streaming"));
        set.setStreaming(settings.getInt("streaming"));
        editor.putInt("ltanum",settings.getInt("lta"));
        set.setLTA(settings.getInt("lta"));
        editor.putInt("stanum",settings.getInt("sta"));
        set.setSTA(settings.getInt("sta"));
        editor.putFloat("threshold",settings.getInt("threshold"));
        set.setThreshold(settings.getInt("threshold"));
        editor.putString("steady_cap",""+settings.getDouble("steadyCap"));
        set.setSteadyCap((float)settings.getDouble("steadyCap"));
        editor.putString("trigger_threshold", "" + settings.getDouble("thresholdTrigger"));
        set.setThresholdTrigger((float)settings.getDouble("thresholdTrigger"));
        editor.putString("buffer_time",""+settings.getString("bufferTime"));
        set.setBufferTime(settings.getInt("bufferTime"));
        editor.putInt("battery_level_percentage_threshold", settings.getInt("batteryLevelShutoff"));
        set.setBatteryLevelShutoff(settings.getInt("batteryLevelShutoff"));
        set.setTempSession(false);
        editor.putBoolean("tempSession", false);
        editor.commit();

        return set;
    }

    /**
     * Saves the current values before overwriting them so restoreSettings can bring them back; if
     * the device is not charging, setDefaultSettings refuses and the temporary keys are not
     * written.
     */
    private Boolean setTemporarySession(ConfigPojo newSet){
        saveCurrentSetting();
        if (!setDefaultSettings(newSet)) return false;
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("tempSession", newSet.getTempSession());
        // Stores the end time: serverTime 1000000 plus streaming 240000 gives 1240000.
        editor.putLong("tempSessionDuration", serverTime + newSet.getStreaming());
        editor.commit();
        return true;
    }

    /**
     * The snapshot holds the ten tuning fields only; tempSession is not part of it.
     */
    public void saveCurrentSetting(){
        String json = formatConfig(getCurrentSettings());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("savedSettings", json);
        editor.commit();

    }


    /**
     * A normal profile stops the service, commits the values and starts it again so it reads them.
     * A temporary profile leaves the service running and hands it the remaining duration.
     */
    private Boolean setDefaultSettings(ConfigPojo newSet){
        ConfigPojo current = getCurrentSettings();
        Intent smService = new Intent(context, StateMachineSensorService.class);
        if(newSet.getTempSession() != true){
            context.stopService(smService);
        }


        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("sampling_rate", newSet.getSampleRate());
        editor.putInt("steady_time", newSet.getSteadyState());
        editor.putString("steady_cap", "" + newSet.getSteadyCap());
        editor.putInt("streaming_time", newSet.getStreaming());
        editor.putInt("ltanum", newSet.getLTA());
        editor.putInt("stanum", newSet.getSTA());
        editor.putFloat("threshold", newSet.getThreshold());
        editor.putString("trigger_threshold",""+newSet.getThresholdTrigger());
        editor.putString("buffer_time", "" + newSet.getBufferTime());
        editor.putInt("battery_level_percentage_threshold", newSet.getBatteryLevelShutoff());

        if(newSet.getTempSession() == true) {
            SensorService s = GlobalApplicationState.getInstance().getSensorService();

            // Not charging: restoreSettings restarts the service with the saved values, and the
            // uncommitted edits from this call are discarded.
            if(!checkPlugStatus()){
                restoreSettings();
                return false;
            }

            if(s != null){
                // Same remaining-time formula as updateSettings, passed along with the fixed code
                // 6.
                s.setDuration(newSet.getStreaming() - (System.currentTimeMillis() - serverTime), (short)6);

            }

        }
        editor.commit();

        if(newSet.getTempSession() != true) {
            context.startService(smService);

        }

        return true;
    }

    /**
     * Writes fields as JSON under the names setDefaultSettings(JSONObject) expects; an IOException
     * is printed and whatever json holds is returned.
     */
    private String formatConfig(ConfigPojo current){
        String json = "";
        StringWriter writer = null;
        JsonWriter w = null;
        try {

            writer = new StringWriter();
            w = new JsonWriter(writer);


            w.setIndent("  ");
            w.beginObject();
            w.name("sampleRate").value(current.getSampleRate());
            w.name("steadyState").value(current.getSteadyState());
            w.name("steadyCap").value(current.getSteadyCap());
            w.name("streaming").value(current.getStreaming());
            w.name("sta").value(current.getSTA());
            w.name("lta").value(current.getLTA());
            w.name("threshold").value(current.getThreshold());
            w.name("bufferTime").value(current.getBufferTime());
            w.name("thresholdTrigger").value(current.getThresholdTrigger());
            w.name("batteryLevelShutoff").value(current.getBatteryLevelShutoff());
            w.endObject();
            json = writer.toString();

            w.flush();
            w.close();
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Undoes a temporary session: applies the saved snapshot, points the user entry back at the
     * stored profile name, clears tempSession and starts the service.
     */
    public void restoreSettings() {
        Intent smService = new Intent(context, StateMachineSensorService.class);
        // "-1" marks that no snapshot was ever saved; in that case preferences are left as they
        // are.
        String savedSettings = pref.getString("savedSettings", "-1");
        if(savedSettings != null && !savedSettings.equals("-1")){
            try {
                context.stopService(smService);
                setDefaultSettings(new JSONObject(savedSettings));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

            // Runs even without a snapshot; with no settingsPath stored it falls back to
            // currentNode. The write fires the listener, which switches profiles.
            String defaultClone = pref.getString("settingsPath",currentNode);
            wrapper.setValue(userSettingsNode(),defaultClone);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("tempSession", false);
        editor.commit();

        context.startService(smService);


    }

    /**
     * Requires all ten tuning fields that updateSettings reads; tempSession is optional and value
     * types are not checked. A null snapshot fails.
     */
    public boolean checkValues(final DataSnapshot db){
        if(db == null){
            return false;
        }
        if(!db.hasChild("batteryLevelShutoff")){
            return false;
        }
        if(!db.hasChild("bufferTime")){
            return false;
        }
        if(!db.hasChild("sampleRate")){
            return false;
        }
        if(!db.hasChild("sta")){
            return false;
        }
        if(!db.hasChild("lta")){
            return false;
        }
        if(!db.hasChild("threshold")){
            return false;
        }
        if(!db.hasChild("steadyCap")){
            return false;
        }
        if(!db.hasChild("steadyState")){
            return false;
        }
        if(!db.hasChild("streaming")){
            return false;
        }
        if(!db.hasChild("thresholdTrigger")){
            return false;
        }
        return true;
    }

    public void handleSubscribe(final String path1){
        String location = path1;
        // The second argument is the profile being left when called during a switch, and equals
        // the new one when called after createSettingsNode.
        FirebaseTopicHelper.getInstance().subscribe(location, currentNode, null);
    }


    /**
     * Points the user entry at a profile name only if settings/<newPath> exists (arg1 1); the
     * write triggers the listener, which performs the switch.
     */
    public void remoteDefaultUpdate(final String newPath){
        DatabaseReference node = wrapper.getRoot().child(FirebaseConstants.SETTINGS_NODE).child(newPath);
        wrapper.checkIfNodeExist(node, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if(message.arg1 == 1){

                    wrapper.setValue(userSettingsNode(),newPath);
                }
                return false;
            }
        });
    }
}
