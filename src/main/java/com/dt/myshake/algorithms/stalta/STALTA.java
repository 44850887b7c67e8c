/*
 * Runs a short-term/long-term average trigger over three-axis acceleration samples. Each
 * checkTriggerThreshold call passes one sample per axis through toground_rt and then stalta_rt,
 * and saves per-axis values in the fields for the next call. It notifies the listener when any
 * axis's STA/LTA ratio exceeds threshold. Samples must arrive one at a time and in order.
 */
package com.dt.myshake.algorithms.stalta;

import com.dt.myshake.algorithms.SensorContentValues;

public class STALTA {
    /**
     * The return value decides whether the detector resets: true zeroes all per-axis state, and
     * false keeps it.
     */
    public interface STALTAListener {
        boolean staltaTriggered(long timestamp);
    }

    private STALTAListener listener;
    float threshold;
    int stanum;
    int ltanum;

    /**
     * Per-axis state from the previous call: val is the raw sample, acc the filtered value, r the
     * recursive sum, and sta and lta the two averages.
     */
    private float valX1;
    private float valY1;
    private float valZ1;
    private float accX1;
    private float accY1;
    private float accZ1;
    private float rX1;
    private float rY1;
    private float rZ1;
    private float staX1;
    private float ltaX1;
    private float staY1;
    private float ltaY1;
    private float staZ1;
    private float ltaZ1;

    public STALTA(STALTAListener listener, float threshold, int stanum, int ltanum) {
        this.listener = listener;
        this.threshold = threshold;
        this.stanum = stanum;
        this.ltanum = ltanum;
        initializeSTALTA();
    }

    private void initializeSTALTA() {
        accX1 = 0;
        accY1 = 0;
        accZ1 = 0;
        valX1 = 0;
        valY1 = 0;
        valZ1 = 0;
        rX1 = 0;
        rY1 = 0;
        rZ1 = 0;
        staX1 = 0;
        ltaX1 = 0;
        staY1 = 0;
        ltaY1 = 0;
        staZ1 = 0;
        ltaZ1 = 0;
    }

    private float[] stalta_rt(float x, float lastx, float lastr, float laststa, float lastlta) {
        float STA, LTA;
        float tmp;
        float r;

        float staAlpha, ltaAlpha;
        // These are exponential weights: a stanum of 10 gives 0.9, so each new value adds one
        // stanum-th of itself; with float division a stanum of 0 gives negative infinity rather
        // than throwing.
        staAlpha = 1.0f - 1.0f / stanum;
        ltaAlpha = 1.0f - 1.0f / ltanum;

        // From zeroed state with x 0.9: tmp is 0.9, r is 0.9, and tmp becomes 3×0.81+0.81 = 3.24,
        // so STA = 3.24/stanum and LTA = 3.24/ltanum; the first ratio after a reset is therefore
        // ltanum/stanum.
        tmp = x - lastx;
        r = lastr * 0.994f + tmp;
        tmp = tmp * tmp * 3.0f;
        tmp += r * r;

        STA = staAlpha * laststa + (1 - staAlpha) * tmp;
        LTA = ltaAlpha * lastlta + (1 - ltaAlpha) * tmp;
        float[] output = {STA, LTA, r};
        return output;
    }

    public boolean checkTriggerThreshold(SensorContentValues values) {
        long timestamp = values.getAsLong("Timestamp");
        float ACC_X = values.getAsFloat("ACC_X");
        float ACC_Y = values.getAsFloat("ACC_Y");
        float ACC_Z = values.getAsFloat("ACC_Z");

        float valTmpX, valTmpY, valTmpZ;
        float accTmpX, accTmpY, accTmpZ;
        float rTmpX, rTmpY, rTmpZ;
        valTmpX = ACC_X;
        valTmpY = ACC_Y;
        valTmpZ = ACC_Z;
        accTmpX = toground_rt(valTmpX, valX1, accX1);
        accTmpY = toground_rt(valTmpY, valY1, accY1);
        accTmpZ = toground_rt(valTmpZ, valZ1, accZ1);

        float[] stltaoutX1 = stalta_rt(accTmpX, accX1, rX1, staX1, ltaX1);
        float[] stltaoutY1 = stalta_rt(accTmpY, accY1, rY1, staY1, ltaY1);
        float[] stltaoutZ1 = stalta_rt(accTmpZ, accZ1, rZ1, staZ1, ltaZ1);

        float staX = stltaoutX1[0];
        float staY = stltaoutY1[0];
        float staZ = stltaoutZ1[0];

        float ltaX = stltaoutX1[1];
        float ltaY = stltaoutY1[1];
        float ltaZ = stltaoutZ1[1];

        rTmpX = stltaoutX1[2];
        rTmpY = stltaoutY1[2];
        rTmpZ = stltaoutZ1[2];

        valX1 = valTmpX;
        valY1 = valTmpY;
        valZ1 = valTmpZ;
        accX1 = accTmpX;
        accY1 = accTmpY;
        accZ1 = accTmpZ;
        rX1 = rTmpX;
        staX1 = staX;
        ltaX1 = ltaX;
        rY1 = rTmpY;
        staY1 = staY;
        ltaY1 = ltaY;
        rZ1 = rTmpZ;
        staZ1 = staZ;
        ltaZ1 = ltaZ;

        // All-zero input gives 0/0 = NaN, which compares false, so silence never triggers; the
        // state is already saved, so the next call continues from this sample.
        if ((staX / ltaX > threshold) || (staY / ltaY > threshold) || (staZ / ltaZ > threshold)) {
            if (listener.staltaTriggered(timestamp)) {
                initializeSTALTA();
            }
            return true;
        }

        return false;
    }

    public float toground_rt(float Acceleration, float AccelerationPre, float GroundValPre) {
        float valFilter;
        // Dividing by 100/90 is multiplying by 0.9: a sample of 1 after 0, with a previous output
        // of 0, gives 0.9.
        valFilter = ((Acceleration - AccelerationPre) / (100.0f / 90.0f) + 0.8f * GroundValPre);
        return (valFilter);
    }
}
