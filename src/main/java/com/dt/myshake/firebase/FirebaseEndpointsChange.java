/*
 * Keeps the app's endpoint URLs in step with the region the Realtime Database assigns to this
 * device: the region key sits at users/<device uuid>/region and each region's URLs sit under
 * regions/<region>. attachRegionListener watches that key; on a change it saves the new region
 * locally under "regionPath", then getRegionNode reads the region's URLs, checks them with
 * checkValues and hands them to EndPointConfigurator. After a successful switch the device
 * re-registers and sends a heartbeat. currentNode and previousNode are shared between the listener
 * and the reads, and all database access goes through the FirebaseRealTimeDBWrapper singleton.
 */
package com.dt.myshake.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.HeartbeatHelper;
import com.dt.myshake.utils.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import edu.berkeley.bsl.myshake.R;

/**
 * @Description: If any value that change the endpoint URLs changes, this class gets the new value from
 * the database and change the URLs by calling EndPointConfigurator with the new values.
 */

public class FirebaseEndpointsChange {
    /**
     * Created lazily by getInstance with the application context, so one shared currentNode is
     * seen by every caller.
     */
    private static FirebaseEndpointsChange mInstance;

    private static String TAG = "FirebaseEndpointsChange";
    private String deviceUUID;
    /**
     * Region key used to build regions/<key>; the constructor replaces "0-0" with the saved
     * "regionPath" when one exists.
     */
    private String currentNode = "0-0";
    /**
     * Region written back to the user node when the new region's data lacks a required URL; it
     * changes only when the listener sees a new region.
     */
    private String previousNode = "0-0";
    private FirebaseRealTimeDBWrapper wrapper;
    private Context context;

    private SharedPreferences pref;
    /**
     * These five strings are child keys under a region node; checkValues requires the first four,
     * and HBA is optional.
     */
    private String MAS = "MAS";
    private String SDB = "SDB";
    private String LLS = "LLS";
    private String CAT = "CAT";
    private String HBA = "HBA";

    /**
     * Kept so that a second attachRegionListener call gets the existing listener back instead of
     * adding another, and so that removeListener can detach it.
     */
    private ValueEventListener regionListener;

    public FirebaseEndpointsChange(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        this.wrapper = FirebaseRealTimeDBWrapper.getInstance();
        this.deviceUUID = Utils.getDefaultDeviceUuid(context);
        // Restoring the saved region means the listener's first report of that same region after a
        // restart is not treated as a change.
        if (pref.contains("regionPath")) {
            currentNode = pref.getString("regionPath", "0-0");
        }
    }

    public static synchronized FirebaseEndpointsChange getInstance() {
        if (mInstance == null) {
            mInstance = new FirebaseEndpointsChange(App.getContext());
        }
        return mInstance;
    }


    /**
     * The wrapper reports through arg1: 1 if the node exists, 0 if not, -1 if the read was
     * cancelled.
     */
    public void checkUserNode(final Handler.Callback callback) {
        wrapper.checkIfNodeExist(userRegionNode(), callback);
    }
    /**
     * The write is not awaited: the callback gets an empty Message (arg1 0) straight after the
     * local save, whether or not the database write succeeded.
     */
    public void createRegionNode(final Handler.Callback callback) {
        wrapper.setValue(userRegionNode(), currentNode);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regionPath", currentNode);
        editor.commit();
        if (callback != null) callback.handleMessage(new Message());
    }


    public DatabaseReference userNode() {
        return wrapper.getRoot().child("users").child(deviceUUID);
    }

    public DatabaseReference userRegionNode() {
        return userNode().child("region");
    }

    public DatabaseReference regionsNode() {
        return wrapper.getRoot().child("regions");
    }
    public DatabaseReference currentRegionsNode() {
        return wrapper.getRoot().child("regions").child(currentNode);
    }
    public DatabaseReference defaultRegionsNode() { return regionsNode().child("0-0"); }


    /**
     * Replies to callback with arg1 -1 when the read is cancelled or a required URL is missing,
     * and with 1 once the URLs are persisted.
     */
    public void getRegionNode(final Handler.Callback callback) {
        wrapper.singleNodeRead(currentRegionsNode(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (Constants.DEBUG_MODE) {

                }
                //the read was cancelled
                if (message.arg1 == 1) {
                    Message message1 = new Message();
                    message1.arg1 = -1;
                    if (callback != null) callback.handleMessage(message1);
                    return false;
                }
                DataSnapshot dataSnapshot = (DataSnapshot) message.obj;
                if (!checkValues(dataSnapshot)) {
                    // With the region listener attached, this write comes back as a change,
                    // because currentNode already holds the new region, so the device moves back
                    // to previousNode and reloads its URLs.
                    wrapper.setValue(userRegionNode(), previousNode);
                    Message message1 = new Message();
                    message1.arg1 = -1;
                    if (callback != null) callback.handleMessage(message1);
                    return false;
                }
                String MAS_URL = (String) dataSnapshot.child(MAS).getValue();
                String SDB_URL = (String) dataSnapshot.child(SDB).getValue();
                String LLS_URL = (String) dataSnapshot.child(LLS).getValue();
                String CAT_URL = (String) dataSnapshot.child(CAT).getValue();
                // A region without an HBA child falls back to the URL in the app's string
                // resources, which is why checkValues does not require HBA.
                String HBA_DEFAULT_URL = context.getString(R.string.HBA_URL);
                String HBA_URL;
                if (dataSnapshot.child(HBA).exists()) {
                    HBA_URL = (String) dataSnapshot.child(HBA).getValue();
                } else
                    HBA_URL = HBA_DEFAULT_URL;
                EndPointConfigurator.getInstance(context).persistEndPointUrls(MAS_URL, SDB_URL, LLS_URL, CAT_URL, HBA_URL);
                Message message1 = new Message();
                message1.arg1 = 1;
                if (callback != null) callback.handleMessage(message1);
                return false;
            }
        });
    }

    public void attachRegionListener() {
        // Passing the stored listener makes repeat calls return it unchanged rather than register
        // a second one.
        regionListener = wrapper.attachNodeListener(userRegionNode(), regionListener, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (Constants.DEBUG_MODE) {
                    Log.d(TAG, "Region " + "CHANGED! " + ((DataSnapshot) message.obj).getValue() + " " + ((DataSnapshot) message.obj).getKey());
                }
                // message.obj is a DataSnapshot
                String newRegion = (String) ((DataSnapshot) message.obj).getValue();
                //we check if the new region is same as current region because, Firebase RTDB returns
                //the value everytime a client gets connected to the database
                if (newRegion.equals(currentNode)) {
                    /**
                     * This means this is the initial connection hit, we simply read the endpoints
                     * of the current region and persist them.
                     */
                    getRegionNode(null);
                } else {
                    /**
                     * Region has changed, so we need to re-init the device and get new values
                     * from the server
                     */
                    previousNode = currentNode;
                    currentNode = newRegion;
                    // The new region is saved before its URLs are read, so a restart during the
                    // read still starts from the new region.
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("regionPath", currentNode);
                    editor.commit();
                    getRegionNode(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            // Re-registering and sending the heartbeat happen only after the new
                            // URLs are stored; on -1 the device keeps its old endpoints.
                            if (message.arg1 == 1) {
                                //we successfully got vals, we reinit our device
                                FirebaseReg.getInstance().reRegister();
                                HeartbeatHelper.getInstance().sendSendBase(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message message) {
                                        return false;
                                    }
                                });
                            }
                            return false;
                        }
                    });
                }
                return false;
            }
        });
    }

    public void removeListener() {
        wrapper.detachListener(regionListener, userRegionNode());
        // Clearing the field lets the next attachRegionListener call register a fresh listener
        // instead of getting back the one just detached.
        regionListener = null;
    }

    public String getCurrentRegion() {
        return currentNode;
    }

    /**
     * Returns false as soon as one of MAS, SDB, LLS or CAT is absent.
     */
    private boolean checkValues(DataSnapshot dataSnapshot) {
        if (!dataSnapshot.hasChild(MAS)) {
            return false;
        }
        if (!dataSnapshot.hasChild(SDB)) {
            return false;
        }
        if (!dataSnapshot.hasChild(LLS)) {
            return false;
        }
        if (!dataSnapshot.hasChild(CAT)) {
            return false;
        }
        return true;
    }

}
