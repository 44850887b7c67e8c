package com.dt.myshake.networkconnection;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley RequestQueue that every request of the app goes through.
 */
public class NetworkConnection {

    private static NetworkConnection mInstance;
    private final Context mContext;
    private RequestQueue mRequestQueue;

    private NetworkConnection(Context context) {
        // The application context keeps the queue from holding on to an Activity or Service.
        mContext = context.getApplicationContext();
    }

    public static synchronized NetworkConnection getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NetworkConnection(context);
        }
        return mInstance;
    }

    /**
     * Built and started on first use.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }
}
