/*
 * Stores sensor samples in the local database through LocalDBAccess, and starts or stops
 * DBUploaderService with the server URL and a trigger timestamp. Single samples and bulk arrays
 * are written directly. A trigger message first writes its header; once that write reports done,
 * the samples from the minute before the trigger are collected from the ring of cache arrays and
 * written under the trigger's getTt value. flush starts the uploader service, destroy stops it,
 * and database completion callbacks refresh mLastSentTime.
 */
package com.dt.myshake.upload;

import android.content.Context;
import android.content.Intent;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.LocalDBAccess;
import com.dt.myshake.pojos.TriggerDataPojo;
import com.dt.myshake.service.DBUploaderService;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.service.StateMachineSensorService;

import java.util.ArrayList;
import java.util.List;

public class WaveFormDataUploader extends AbstractUploader
{
    private static final String TAG = "LocalUploader";
    private long mLastSentTime;
    private LocalDBAccess mDBAccess;
    private Context mContext;
    private EndPointConfigurator mEndPointConfigurator;
    public WaveFormDataUploader(SensorService context)
    {
        super(context);
        // The service supplies the Context used for both singletons and for starting and stopping
        // DBUploaderService.
        mContext = context.getContext();
        mDBAccess = LocalDBAccess.getInstance(mContext);
        mEndPointConfigurator = EndPointConfigurator.getInstance(mContext);
    }
    @Override
    public void start()
    {
    }
    @Override
    public void flush(long triggerTs){
        startDBUploader(triggerTs);
    }
    @Override
    public Class getType()
    {
        return WaveFormDataUploader.class;
    }

    @Override
    public void uploadData(SensorContentValues data, final long eventTime)
    {
        mDBAccess.addWaveFormDataPoints(new SensorContentValues[]{data}, eventTime, 0, 1, new LocalDBAccess.ILocalDBCalBack() {
            @Override
            public void onDone(Object extra) {
                // The stamp moves only when more than 20000 ms have passed: a write 25 s after the
                // last stamp updates it, while one 5 s after leaves it unchanged.
                if (System.currentTimeMillis() - mLastSentTime > 20*1000){
                    mLastSentTime = System.currentTimeMillis();
                }
            }
        });
    }

    @Override
    public void uploadCachedData(List<SensorContentValues[]> cache, int triggerStart, int triggerEnd, int currentCacheIndex, long timeStamp, long rTrigger){
        // This always throws, so callers must use uploadCachedDataWithTriggerMsg, which also
        // stores the trigger header.
        throw new UnsupportedOperationException("UNSUPPORTED routine!. Use 'uploadCachedDataWithTriggerMsg' instead of this");
    }

    @Override
    public void uploadCachedDataWithTriggerMsg(final TriggerDataPojo triggerDataPojo, final List<SensorContentValues[]> cache, final int states, final int triggerStart, final int triggerEnd, final long curTime, final long triggerTime){
        // the trigger header is stored first, then the cached samples
        mDBAccess.addWaveFormTriggerHeader(triggerDataPojo, new LocalDBAccess.ILocalDBCalBack() {
            @Override
            public void onDone(Object extra) {
                // This runs only after the header write completes, so the samples are stored after
                // their header, keyed by the pojo's getTt value.
                internalUploadCachedData(cache, states, triggerStart, triggerEnd, curTime, triggerTime, triggerDataPojo.getTt());
            }
        });
    }

    public void uploadBulkData(SensorContentValues[] valuesArray, long eventTime)
    {
        // This overload is not declared in AbstractUploader; it writes the whole array with no
        // completion callback.
        mDBAccess.addWaveFormDataPoints(valuesArray, eventTime, 0, valuesArray.length, null);
    }

    @Override
    public void uploadBulkData(SensorContentValues[] data, int destPos, int length, long rTrigger)
    {
        // rTrigger is passed as the event time, and destPos and length select the slice of data to
        // store.
        mDBAccess.addWaveFormDataPoints(data, rTrigger, destPos, length, null);
    }
    @Override
    public void destroy()
    {
        stopDBUploader();
    }

    //========================================================
    //=================== internal ===========================
    //========================================================

    // Walks the ring of caches backwards from the trigger position, collecting samples
    // from the minute before triggerTime.
    private void internalUploadCachedData(List<SensorContentValues[]> cache, final int states, int triggerStart, int triggerEnd, long timeStamp,
                                          long triggerTime, long tt) {
        // The window is triggerTime - 60000 to triggerTime in ms, with both ends inclusive.
        long startTime = triggerTime - 60*1000;
        long eventTime = triggerTime;
        int startCacheIndex = triggerStart;
        ArrayList<SensorContentValues> cacheValues = new ArrayList<>();
        // The walk starts one slot before triggerEnd. If that falls before the array start, it
        // moves to the last slot of the previous cache, wrapping from cache 0 to NUM_CACHES - 1;
        // for example, triggerStart 0 and triggerEnd 0 begin at the last index of cache NUM_CACHES
        // - 1.
        int index = triggerEnd - 1;
        if (index < 0) {
            startCacheIndex--;
            if (startCacheIndex < 0) {
                startCacheIndex = StateMachineSensorService.NUM_CACHES -1;
            }
            index = cache.get(startCacheIndex).length - 1;
        }
        // The walk goes backwards until it returns to (triggerStart, triggerEnd) or meets a
        // timestamp outside the window. That first out-of-window sample ends the walk, so anything
        // older behind it is never examined.
        while (index != triggerEnd || startCacheIndex != triggerStart) {
            SensorContentValues tmpArray[] = cache.get(startCacheIndex);
            long ts = tmpArray[index].getAsLong("Timestamp");
            if (ts >= startTime && ts <= eventTime) {
                cacheValues.add(tmpArray[index]);
                // Each collected sample is tagged with states in place, which changes the entry
                // inside the shared cache array itself.
                tmpArray[index].put("state", states);
            } else {
                break;
            }
            index--;
            if (index < 0) {
                startCacheIndex--;
                if (startCacheIndex < 0) {
                    startCacheIndex = StateMachineSensorService.NUM_CACHES - 1;
                }
                index = cache.get(startCacheIndex).length - 1;
            }
        }

        // Nothing is written when no sample fell inside the window; the list holds samples newest
        // first.
        if (cacheValues.size() > 0) {
            mDBAccess.addWaveFormDataPoints(cacheValues, tt, new LocalDBAccess.ILocalDBCalBack() {
                @Override
                public void onDone(Object extra) {
                    mLastSentTime = System.currentTimeMillis();
                }
            });
        }
    }
    private void startDBUploader(long triggerTs)
    {

        Intent cIntent = new Intent(mContext, DBUploaderService.class);
        // flush forwards its argument as trigger_ts, so a stop sends -1.
        cIntent.putExtra("command", 0);
        cIntent.putExtra("server_url", mEndPointConfigurator.getSDBUrl());
        cIntent.putExtra("trigger_ts", triggerTs);
        mContext.startService(cIntent);
    }
    private void stopDBUploader()
    {
        Intent cIntent = new Intent(mContext, DBUploaderService.class);
        mContext.stopService(cIntent);
    }
}
