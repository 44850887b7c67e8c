/*
 * Queues sensor records and inserts them in bulk through a ContentProviderClient on a dedicated
 * HandlerThread, so callers return at once. saveEvent and saveEvents wrap the values in a DBUpdate
 * runnable and post it. Runnables run one at a time, in posting order, on that thread. Each run
 * turns the map of every record into ContentValues and sends all rows in a single bulkInsert to
 * CONTENT_URI. onDestroy queues the thread's quit behind any pending work, so updates posted
 * before it still run.
 */
package com.dt.myshake.provider;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Log;

import com.dt.myshake.algorithms.SensorContentValues;

import java.util.Map;

/**
 * 
 * A service that saves events into the database, asynchronously. 
 *
 */
public class DBUpdateService {
    private static final String TAG = "DBUpdateService";

    private ContentProviderClient contentProviderClient;

	private HandlerThread dbUpdateThread;
	private Handler handler;
	
	public DBUpdateService(ContentProviderClient contentProviderClient) {
		this.contentProviderClient = contentProviderClient;
		dbUpdateThread = new HandlerThread("DBUpdateService");
		// The looper exists only after start(), so getLooper must come after it; getLooper blocks
		// until the thread has prepared its looper.
		dbUpdateThread.start();
		handler = new Handler(dbUpdateThread.getLooper());
	}
	
    /**
     * Must be called when service no longer needed.
     */
    public void onDestroy() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // After quit runs, later posts to handler are not executed, so a save requested
                // after onDestroy stores nothing.
                dbUpdateThread.quit();
            }
        });
    }	
	
	/**
	 * Save some events to database. 
	 */
	public void saveEvents(SensorContentValues[] values) {
		// The array is held by reference until the runnable executes, so the caller must not
		// change it after this call.
		DBUpdate update = new DBUpdate(values);
		handler.post(update);
	}

	/**
	 * Save one event to database.
	 */
	public void saveEvent(SensorContentValues values) {
		DBUpdate update = new DBUpdate(values);
		handler.post(update);
	}	
	
	private class DBUpdate implements Runnable {
		private SensorContentValues[] sensorValues;
		
		public DBUpdate(final SensorContentValues[] sensorValues) {
			this.sensorValues = sensorValues;
		}

		public DBUpdate(final SensorContentValues sensorValues) {
			this.sensorValues = new SensorContentValues[1];
			this.sensorValues[0] = sensorValues;
		}		
		
		@Override
		public void run() {
	        // Only try to record the event if the content provider
	        // client is available.
	        if (contentProviderClient == null) {
	            // When no client is available the batch is dropped without logging.
	            return;
	        }
	        
	        // One ContentValues slot per record, filled in array order through i.
	        ContentValues[] values = new ContentValues[sensorValues.length];
	        int i = 0;
			for(SensorContentValues sensorValue : sensorValues) {
		        Map<String, Object> m = sensorValue.getMap();
		        ContentValues c = new ContentValues(m.size());
		        for (String s : m.keySet()) {
		            Object o = m.get(s);
		            // Only Integer, Long, Float, Double and String values are copied; a value of
		            // any other type is logged and left out of that row, while the row itself is
		            // still inserted.
		            if (o instanceof Integer)
		                c.put(s,  (Integer) o);
		            else if (o instanceof Long)
		                c.put(s,  (Long) o);
		            else if (o instanceof Float)
		                c.put(s,  (Float) o);
		            else if (o instanceof Double)
		                c.put(s,  (Double) o);
		            else if (o instanceof String)
		                c.put(s,  (String) o);
		            else
		                Log.e(TAG, "Unknown value type: " + o.getClass().getName());
		        }
		        values[i] = c;
		        i++;		        
			}
	        try {
				// All rows go in one call; on a RemoteException the error is logged and the whole
				// batch is lost, with no retry.
				contentProviderClient.bulkInsert(Constants.CONTENT_URI, values);
			} catch (RemoteException e) {
				 Log.e(TAG, "Could not save event!", e);				
			}
	        
		}
		
	}
	

}
