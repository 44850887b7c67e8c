/*
 * Stores four values under the offset, flag, lastNtp and rtt keys in one private SharedPreferences
 * file, and reads each back with a fixed default when it is absent. The single-value setters and
 * getters touch one key each. set writes all four from a TimeMetaDataPojo in one editor, then
 * reports offset, last NTP time and RTT to analytics and asks the heartbeat helper to send NTP
 * data. get builds a new TimeMetaDataPojo from the stored values, so a store that was never
 * written yields all four defaults.
 */
package com.dt.myshake.alarmscheduler.ntpsharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.pojos.TimeMetaDataPojo;
import com.dt.myshake.utils.HeartbeatHelper;

public class NtpSharedPrefHelper{

    private static final String TAG = "NtpSharedPrefHelper";

    /**
     * Every accessor here opens this same file, and MODE_PRIVATE keeps it to this app.
     */
    private static final String PREFS_NTP = "prefs_ntp";

    private static final String OFFSET_KEY = "offset";
    private static final String FLAG_KEY = "flag";
    private static final String LASTNTP_KEY = "lastNtp";
    private static final String RTT_KEY = "rtt";


    /**
     * These are the fallbacks when a key was never written: an empty store gives an offset of
     * Long.MAX_VALUE, a flag of 255, a lastNtp of 0 and an rtt of -1.
     */
    public static final Long OFFSET_DEFAULT_VAL = Long.MAX_VALUE;
    public static final Integer FLAG_DEFAULT_VAL = 255;
    public static final Long LASTNTP_DEFAULT_VAL = 0l;
    public static final Long RTT_DEFAULT_VAL = -1l;

    private SharedPreferences getSharedPref(Context context) {
        return context.getSharedPreferences( PREFS_NTP, Context.MODE_PRIVATE );
    }

    /**
     * apply updates memory at once and writes to disk in the background without reporting failure,
     * while commit writes before returning; its boolean result is dropped here.
     */
    private void commit(SharedPreferences.Editor editor, boolean async){
        if(async) {
            editor.apply();
        }else{
            editor.commit();
        }
    }

    public void setOffset( Context context, Long offset , boolean async){
        SharedPreferences sharedPref = getSharedPref( context );
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong( OFFSET_KEY, offset );
        commit(editor, async );
    }

    public void setFlag( Context context, Integer flag , boolean async){
        SharedPreferences sharedPref = getSharedPref( context );
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt( FLAG_KEY, flag );
        commit(editor, async );
    }

    public void setLastNtpTS( Context context, Long lastNtp , boolean async){
        SharedPreferences sharedPref = getSharedPref( context );
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong( LASTNTP_KEY, lastNtp );
        commit(editor, async );
    }

    public void setRTT( Context context, Long rtt , boolean async){
        SharedPreferences sharedPref = getSharedPref( context );
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong( RTT_KEY, rtt );
        commit(editor, async );
    }

    public Long getOffset( Context context ){
        SharedPreferences sharedPref = getSharedPref( context );
        return sharedPref.getLong( OFFSET_KEY, OFFSET_DEFAULT_VAL );
    }

    public Integer getFlag( Context context ){
        SharedPreferences sharedPref = getSharedPref( context );
        return sharedPref.getInt( FLAG_KEY, FLAG_DEFAULT_VAL );
    }

    public Long getLastNTP( Context context ){
        SharedPreferences sharedPref = getSharedPref( context );
        return sharedPref.getLong( LASTNTP_KEY, LASTNTP_DEFAULT_VAL );
    }

    public Long getRTT( Context context ){
        SharedPreferences sharedPref = getSharedPref( context );
        return sharedPref.getLong( RTT_KEY, RTT_DEFAULT_VAL );
    }

    public void set( Context context, TimeMetaDataPojo object , boolean async){

        // A null object writes nothing and also skips the analytics event and the heartbeat.
        if( object == null ){
            return;
        }
        
        SharedPreferences sharedPref = getSharedPref( context );
        SharedPreferences.Editor editor = sharedPref.edit();

        Long offset = object.getOffset();
        Integer flag = object.getFlag();
        Long lastNtp = object.getLastNtp();
        Long rtt = object.getRtt();

        // All four puts share one editor, so the single commit or apply below stores them
        // together.
        editor.putLong( OFFSET_KEY, offset );
        editor.putInt( FLAG_KEY, flag );
        editor.putLong( LASTNTP_KEY, lastNtp );
        editor.putLong( RTT_KEY, rtt );

        // Committed first, so the heartbeat reads the values stored here.
        commit(editor, async);

        // The flag is stored but is not passed to the analytics event.
        FirebaseAnalyticsProvider.getInstance().ntpEvent( offset, lastNtp, rtt );

        // With async true, apply has already updated the in-memory values by this point, though
        // the disk write may still be pending.
        HeartbeatHelper.getInstance().sendNTPData( null );
    }

    public TimeMetaDataPojo get( Context context ){

        SharedPreferences sharedPref = getSharedPref( context );

        // A new object is built on each call, so callers do not share state through it.
        TimeMetaDataPojo object = new TimeMetaDataPojo();
        // These use the same defaults as the single getters, so the two read paths agree on an
        // empty store.
        Long offset = sharedPref.getLong( OFFSET_KEY, OFFSET_DEFAULT_VAL );
        Integer flag = sharedPref.getInt( FLAG_KEY, FLAG_DEFAULT_VAL );
        Long lastNtp = sharedPref.getLong( LASTNTP_KEY, LASTNTP_DEFAULT_VAL );
        Long rtt = sharedPref.getLong( RTT_KEY, RTT_DEFAULT_VAL );

        object.setOffset( offset );
        object.setFlag( flag );
        object.setLastNtp( lastNtp );
        object.setRtt( rtt );

        return object;
    }
}
