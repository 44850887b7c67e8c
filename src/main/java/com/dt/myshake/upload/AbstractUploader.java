/*
 * Declares the contract for uploaders of sensor samples: subclasses store single samples, bulk
 * arrays and trigger-linked cache windows, and flush them on request. Stopping is shared.
 * stopUpload records the stop time and then calls the subclass flush with -1. onDestroy drops the
 * reference to the owning service, while destroy is the hook each subclass uses to release its own
 * resources.
 */
package com.dt.myshake.upload;

import android.content.ContentProviderClient;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.pojos.TriggerDataPojo;
import com.dt.myshake.service.SensorService;

import java.util.List;

public abstract class AbstractUploader
{
    protected static final String TAG = "AbstractUploader";
    private static final String[] UPLOAD_EVENT_PROJECTION =
            {
                    "_id",
                    "Timestamp",
                    "ACC_X",
                    "ACC_Y",
                    "ACC_Z",
                    "MAG_TS",
                    "MAG_X",
                    "MAG_Y",
                    "MAG_Z",
                    "MAG_HEADING",
                    "LOC_TS",
                    "LOC_LAT",
                    "LOC_LON",
                    "LOC_ALT",
                    "state"
            };
    private SensorService context;
    /**
     * Both start at -1; stopUpload is the only place that replaces stopUpload with a real time.
     */
    private long startUpload = -1;
    private long stopUpload = -1;
    private Handler handler;
    private ContentProviderClient contentProviderClient;
    private HandlerThread uploadThread;

    public AbstractUploader(SensorService context)
    {
        super();
        this.context = context;
    }

    public abstract void flush(long triggerTs);
    public abstract void uploadData(SensorContentValues data, long eventTime);
    public abstract void uploadCachedData(List<SensorContentValues[]> cache, int triggerStart,
                                          int triggerEnd, int cacheIndex, long timestamp, long rTrigger);
    public abstract void uploadBulkData(SensorContentValues[] data, int destPos, int length, long rTrigger);
    public abstract void uploadCachedDataWithTriggerMsg(TriggerDataPojo triggerData, List<SensorContentValues[]> cache,
                                                        int triggerStart, int triggerEnd, int currentCacheIndex,
                                                        long timeStamp, long rTrigger);

    public abstract void destroy();
    public abstract void start();
    public abstract Class getType();

    /**
     * The stop time is stored before flushing, so it is already set when flush(-1) runs; -1 fills
     * the slot where a trigger timestamp would otherwise go.
     */
    public void stopUpload(long startTime)
    {
        Log.i(TAG, "Stopping upload at " + startTime);
        stopUpload = startTime;
        flush(-1);
    }

    public void onDestroy()
    {
        // This clears only the service reference and does not call destroy, so subclass cleanup
        // needs its own destroy call.
        context = null;
    }


    private class SensorContentObserver extends ContentObserver {

        public SensorContentObserver(final Handler handler) {
            super(handler);
        }
    }
}
