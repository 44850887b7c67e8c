package com.dt.myshake.policy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.messageevents.StateMachineMessageEvent;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.service.states.State;
import com.dt.myshake.service.states.SteadyState;
import com.dt.myshake.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class is responsible for acquiring and releasing Wake Lock used for the application
 */
public final class WakeLockPolicy {

    private static final String TAG = "WakeLockPolicy";
    //Normal Wake Lock with level as Partial_Wake_Lock  Acquire a CPU wake lock, make sure CPU will stay awake, that is screen and keyboard back-lights off, but the CPU will keep running, if screen lock the power.
    private final PowerManager.WakeLock mPartialWakeLock;
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    private State mCurrentState;

    /**
     * A BroadcastReceiver class to react to Battery Change States.
     * Entire logic of Acquiring or Releasing Wake Lock should be contained within this class
     */
    private final BroadcastReceiver mBatteryMonitorReceiver = new BroadcastReceiver() {
        /**
         * This is called once the registered {@link android.content.IntentFilter}
         * {@link android.content.IntentFilter#matchAction(java.lang.String) } matches intent's action
         * @param context Normal application context
         * @param intent  Intent that matches the specific actions and currently Battery Action
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            // ACTION_BATTERY_CHANGED is sticky, so this runs once as soon as the receiver is
            // registered and again on every battery change. Only the battery test decides whether
            // the lock is held or released.
            boolean doesBatteryCriteriaMeet = doesBatteryCriteriaMeet(intent);
            boolean isCurrentStateInNonSteady = isCurrentStateInNonSteady();
            boolean retainWakeLock = doesBatteryCriteriaMeet;

            if (retainWakeLock) {
                acquire();
            } else {
                release();
            }
            if(Constants.DEBUG_MODE) {
                Log.d(TAG, "RetainWakeLock : " + retainWakeLock);
            }
        }
    };

    /**
     * Keeps the application context so this object does not hold on to the caller's Activity. The
     * lock is tagged with the package name.
     */
    public WakeLockPolicy(final Context context) {

        mContext = context.getApplicationContext();
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        mPartialWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, mContext.getPackageName());
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        /*Not initializing any state initially*/
        mCurrentState = null;
    }

    /**
     * isAndroidVerMarshMallowAndAbove() returns true, so this branch never logs, and registration
     * happens whatever the save mode is.
     */
    public void setUp() {
        boolean isBatterySaveModeON = isBatterySaveModeON();
        if (!isAndroidVerMarshMallowAndAbove() && isBatterySaveModeON) {
            Log.d(TAG, " Android Ver: "+ Build.VERSION.SDK_INT + " Battery Mode ON ? "+ isBatterySaveModeON);

        }
        register();
    }

    public void clear() {
        unRegister();
    }

    /**
     * Runs on the main thread, the same thread as onReceive, so mCurrentState is only touched from
     * one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateMachineMessageEvent(StateMachineMessageEvent event) {
        // A null event leaves the last known state as it was.
        if(event == null) {
            return;
        }
        mCurrentState = event.getNewState();
    }

    /**
     * acquire() runs first. The sticky battery intent is then delivered to onReceive, which may
     * release the lock straight away if the battery test fails.
     */
    private void register() {
        mContext.registerReceiver(mBatteryMonitorReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The check is per event type, not per object, so this instance is not registered if any
        // other subscriber to StateMachineMessageEvent already exists.
        if(!EventBus.getDefault().hasSubscriberForEvent(StateMachineMessageEvent.class)) {
            EventBus.getDefault().register(this);
        }
        //Acquire means that CPU remain awake
        acquire();
    }

    private void unRegister() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example when clear() runs twice or before setUp(). That exception is swallowed here.
        try {
            mContext.unregisterReceiver(mBatteryMonitorReceiver);
        }catch (Exception exe) {

        }
        // Same per-type check as in register().
        if(EventBus.getDefault().hasSubscriberForEvent(StateMachineMessageEvent.class)) {
            EventBus.getDefault().unregister(this);
        }
        //release means that CPU is not necessarily awake
        release();
    }

    /**
     * A PowerManager wake lock is reference counted by default, so the isHeld() guards keep at
     * most one hold and let a single release() free it.
     */
    private void acquire() {
        //If PartialWAKE_LOCK is not held acquire it
        if(!mPartialWakeLock.isHeld()) {
            mPartialWakeLock.acquire();
        }
        StateMachineSensorService stateMachineSensorService = ((StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService());
    }

    private void release() {
        if(mPartialWakeLock.isHeld()) {
            mPartialWakeLock.release();
        }
        StateMachineSensorService stateMachineSensorService = ((StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService());
        if (Utils.isSensorServiceRunning()) {
            if (mSharedPreferences.getBoolean(Constants.POWER_SAVING_CONFIG_KEY, Utils.isDesktop())) {
            }
        }
    }

    /**
     * A null state, meaning no event has arrived yet, counts as non-steady, and only a SteadyState
     * instance counts as steady.
     */
    private boolean isCurrentStateInNonSteady() {
        /*Default sets it as non steady*/
        if(mCurrentState instanceof SteadyState)
            return false;
        return true;
    }

    /**
     * The level is compared raw, without dividing by EXTRA_SCALE, so the threshold is read on that
     * scale. A missing level defaults to 0 and passes only while charging or full. The test is
     * strictly greater: at level 50 with the default threshold of 50 and no charger, the lock is
     * released.
     */
    private boolean doesBatteryCriteriaMeet(Intent batteryIntent) {
        int currentBatteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        boolean isCharging = false;

        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        return (isCharging || (currentBatteryLevel > getBatteryLevelSetting()));
    }

    private int getBatteryLevelSetting() {
        if (mSharedPreferences == null) {
            return Constants.BATTERY_LEVEL_PERCENTAGE;
        }
        return mSharedPreferences.getInt(Constants.PREF_BATTERY_LEVEL_PERCENTAGE_THRESHOLD,
                Constants.BATTERY_LEVEL_PERCENTAGE);
    }

    /**
     * When the key has never been written, the default comes from Utils.isDesktop().
     */
    private boolean isBatterySaveModeON() {
        return mSharedPreferences.getBoolean(Constants.POWER_SAVING_CONFIG_KEY,
                Utils.isDesktop());
    }

    private boolean isAndroidVerMarshMallowAndAbove() {
        // Always treated as Marshmallow or above
        return true;
    }

}
