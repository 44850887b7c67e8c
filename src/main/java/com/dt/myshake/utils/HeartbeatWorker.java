/*
 * Posts heartbeat JSON to a server and keeps a local SQLite queue of pending heartbeats.
 * sendHeartbeat builds a Volley POST with the stored app token as a bearer header. It reports the
 * outcome through a Handler.Callback message whose arg1 is 1 on success, the HTTP status on an
 * HTTP error, or -1 when no response arrived. queueUp stores a url/json pair with the current time
 * in heartbeat_table, and popStack reads the rows back through getHeartbeats and removes the first
 * one by its timestamp. Each database method opens its own connection through mHBManager and
 * closes it before returning, so no call order is needed beyond construction.
 */
package com.dt.myshake.utils;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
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
import com.dt.myshake.database.DatabaseHBManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.HeartbeatData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartbeatWorker  {

    private final String TAG = "HeartbeatWorker";

    private RequestQueue mQueue;
    /**
     * Database helper that each method opens with openUI(true) for writes or openUI(false) for
     * reads, and closes when done.
     */
    private final DatabaseHBManager mHBManager;

    /**
     * Both the database helper and the Volley queue come from getInstance calls on the application
     * context.
     */
    public HeartbeatWorker(){
        mHBManager = DatabaseHBManager.getInstance(App.getContext());
        mQueue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
    }

    public void sendHeartbeat(final String url,
                              final String jsonString,
                              final String type,
                              final Handler.Callback callback){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        // The token is read on every call; when none has been saved, the header becomes just
        // "Bearer ".
        final String appToken = sp.getString("appToken","");
        //Store the last heartbeat request time
        sp.edit().putLong("last_heartbeat",System.currentTimeMillis()).apply();

        // The last_heartbeat time is written before the request is queued, so it records the
        // attempt rather than a success.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(Constants.DEBUG_MODE)
                    Log.d(TAG,"Heartbeat success response:"+response);
                FirebaseAnalyticsProvider.getInstance().heartbeatSuccess(type);
                Message msg = new Message();
                msg.arg1 = 1;
                if (callback != null)
                    callback.handleMessage(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(Constants.DEBUG_MODE)
                    Log.d(TAG,"Heartbeat error:"+error.getLocalizedMessage());
                Message msg = new Message();
                msg.arg1 = -1;
                // A networkResponse means the server answered, so arg1 carries its status code
                // (e.g. 401) and analytics records the failure. With no response, such as no
                // connection, arg1 stays -1 and a new sign-in is started instead.
                if(error.networkResponse != null){
                    msg.arg1 = error.networkResponse.statusCode;
                    FirebaseAnalyticsProvider.getInstance().heartbeatFailed(String.valueOf(msg.arg1), type);
                } else {
                    FirebaseReg.getInstance().startSignIn();
                }
                if (callback != null)
                    callback.handleMessage(msg);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + appToken);
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The caller's string is sent as-is in the platform default charset, so it must
                // already be well-formed JSON.
                return jsonString.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };
        mQueue.add(request);
    }

    /**
     * Every queued row is loaded just to count them, so this returns 0 when the table is empty or
     * the query fails.
     */
    public int getCount(){
        List<HeartbeatData> heartBeatDatas = getHeartbeats();
        return heartBeatDatas.size();
    }

    /**
     * Returns the first row the unordered SELECT yields and deletes the stored row with that
     * timestamp. An empty queue yields a fresh HeartbeatData and deletes nothing. The list is read
     * before the delete, so the returned object does not depend on the row still existing.
     */
    public HeartbeatData popStack(){
        List<HeartbeatData> heartBeatDatas = getHeartbeats();
        if(heartBeatDatas.size() == 0)
            return new HeartbeatData();
        deleteHeartbeat(heartBeatDatas.get(0).getTime());
        return heartBeatDatas.get(0);
    }

    /**
     * Failures are printed, not thrown, so the caller cannot tell whether the row was stored.
     */
    public void queueUp(String urlLabel, String jsonLabel) {
        SQLiteDatabase db_writer = mHBManager.openUI(true);
        SQLiteStatement statement = null;

        try{
            db_writer.beginTransaction();
            String sql = "INSERT INTO heartbeat_table ( url_label, json_label, timestamp) VALUES (?, ?, ?);";
            statement = db_writer.compileStatement(sql);
            statement.bindString(1, urlLabel);
            statement.bindString(2, jsonLabel);
            statement.bindLong(3, System.currentTimeMillis());

            long entryID = statement.executeInsert();
            // executeInsert returns -1 when no row was inserted. Leaving the transaction unmarked
            // then makes endTransaction roll it back.
            if(entryID == -1){
                if(Constants.DEBUG_MODE)
                    Log.d(TAG, "unable to insert the record!");
            }
            else{
                //
                // Mark the insert as successful!
                //

                db_writer.setTransactionSuccessful();
            }
        }catch(Exception e){
            e.printStackTrace();

        }
        finally {
            if(statement != null)
                statement.close();
            // endTransaction runs in finally so the transaction is closed even after an exception.
            // An IllegalStateException there, such as when beginTransaction itself failed, is only
            // printed.
            if(db_writer != null) {
                try {
                    db_writer.endTransaction();

                } catch (java.lang.IllegalStateException ise) {
                    ise.printStackTrace();
                }
            }
            mHBManager.close();
        }
    }

    /**
     * Reads all rows of heartbeat_table into HeartbeatData objects in cursor order. An empty table
     * returns an empty list early. An SQLiteException returns whatever was collected so far, which
     * may be empty or partial.
     */
    private List<HeartbeatData> getHeartbeats(){
        List<HeartbeatData> heartBeatDatas = new ArrayList<>();
        try {
            SQLiteDatabase db_reader = mHBManager.openUI(false);

            String sql = "SELECT * FROM heartbeat_table";
            Cursor cursor = db_reader.rawQuery(sql,new String[0]);
            if(cursor.getCount() == 0) {
                cursor.close();
                mHBManager.close();
                return heartBeatDatas;
            }

            // Column positions are looked up once by name, so the loop does not depend on the
            // table's column order.
            final int url_label_col_idx = cursor.getColumnIndexOrThrow("url_label");
            final int json_label_col_idx = cursor.getColumnIndexOrThrow("json_label");
            final int timestamp_col_idx = cursor.getColumnIndexOrThrow("timestamp");

            if (cursor.moveToFirst()) {
                db_reader.beginTransaction();
                do {
                    final String urlLabel = cursor.getString(url_label_col_idx);
                    final String jsonLabel = cursor.getString(json_label_col_idx);
                    final long timestamp = cursor.getLong(timestamp_col_idx);
                    heartBeatDatas.add(new HeartbeatData(urlLabel,jsonLabel,timestamp));

                } while (cursor.moveToNext());
                db_reader.endTransaction();
                cursor.close();
                mHBManager.close();
                return heartBeatDatas;
            }
            db_reader.endTransaction();
            cursor.close();
            mHBManager.close();
        } catch (SQLiteException e) {
            mHBManager.close();
            e.printStackTrace();
        }
        mHBManager.close();
        return heartBeatDatas;
    }

    /**
     * Matches rows by timestamp and removes only the first matching row in rowid order, so other
     * rows with the same millisecond value stay queued.
     */
    private void deleteHeartbeat(long timestamp){
        final SQLiteDatabase db_writer = mHBManager.openUI(true);

        db_writer.beginTransaction();
        String sql = "DELETE from heartbeat_table where rowid = (SELECT rowid from heartbeat_table where timestamp = ? ORDER BY rowid LIMIT 1)";
        SQLiteStatement statement = db_writer.compileStatement(sql);
        statement.bindLong(1,timestamp);

        long entryID = statement.executeInsert();
        if(entryID == -1){
            if(Constants.DEBUG_MODE)
                Log.d(TAG, "unable to delete the record!");
        }
        else{
            db_writer.setTransactionSuccessful();
        }
        statement.close();
        db_writer.endTransaction();
        mHBManager.close();
    }
}
