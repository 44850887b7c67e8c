/*
 * Registers a push token with the backend. Constructing an instance serializes the device id and
 * the given token to JSON and posts it right away to the /devices path of the MAS endpoint. The
 * result reaches the caller's callback as a Message whose arg1 is 1 on success or 0 on any error,
 * so nothing needs calling after construction.
 */
package com.dt.myshake.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.JsonWriter;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class SendFCMToken {
    private final String TAG = "SendFCMToken";
    private FirebaseAuthToken firebaseAuthToken = FirebaseAuthToken.getInstance();

    /**
     * The callback may be null; the wrapper below forwards to it only when it is not.
     */
    public SendFCMToken(String token, Handler.Callback callback) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        // Two-space indentation only adds whitespace, so the body is still valid JSON.
        writer.setIndent("  ");

        try {
            // {"deviceId":"<deviceid>","fcmToken":"<fcmtoken>"}
            writer.beginObject();
            writer.name("deviceId").value(Utils.getDefaultDeviceUuid(App.getContext()));
            writer.name("fcmToken").value(token);
            writer.endObject();
        } catch ( IOException e) {
            e.printStackTrace();
        }

        // The text is taken from stringWriter here. The close steps below only release the
        // writers, and any IOException from them is printed without stopping the send.
        String message = stringWriter.toString();
        try {
            writer.flush();
            writer.close();
            stringWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The wrapper forwards the same Message unchanged and always returns false.
        sendToBackend(message, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (callback != null)
                    callback.handleMessage(message);
                return false;
            }
        });

    }

    /**
     * The token parameter holds the full JSON body built by the constructor, not the raw token.
     * The bearer app token is read from default shared preferences at call time and is empty when
     * unset.
     */
    private void sendToBackend(final String token, final Handler.Callback callback) {
        EndPointConfigurator configurator = EndPointConfigurator.getInstance(App.getContext());
        RequestQueue mQueue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        final String appToken = sp.getString("appToken","");

        String URL = configurator.getMASUrl() + "/devices";
        if(Constants.DEBUG_MODE) {
            Log.d(TAG, "request " + URL );
            Log.d(TAG, "body " + token);
        }

        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if(Constants.DEBUG_MODE)
                            Log.d(TAG, "SUCCESS => " + response);
                        Message msg = new Message();
                        msg.arg1 = 1;
                        if (callback != null)
                            callback.handleMessage(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(Constants.DEBUG_MODE)
                    Log.d(TAG, "FAILURE => " + error);
                // Every Volley error, whether an HTTP status or no response at all, is reported as
                // arg1 = 0, and the status code is not passed on.
                Message msg = new Message();
                msg.arg1 = 0;
                if (callback != null)
                    callback.handleMessage(msg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + appToken);
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is encoded with the platform default charset.
                return token.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };
        mQueue.add(request);
    }
}
