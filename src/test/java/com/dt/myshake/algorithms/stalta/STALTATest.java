package com.dt.myshake.algorithms.stalta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dt.myshake.algorithms.SensorContentValues;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The STA/LTA detector with the service's default settings: threshold 15, STA over 5 readings, LTA
 * over 500. Readings are in g, 25 a second, of a phone lying on its back.
 */
public class STALTATest {
    private final Random noise = new Random(3);
    private final List<Long> asked = new ArrayList<>();
    private long time = 0;
    private boolean takes;

    /** As in the service: the triggers of the start-up are refused, while the phone steadies. */
    private final STALTA detector = new STALTA(timestamp -> {
        asked.add(timestamp);
        return takes;
    }, 15, 5, 500);

    private boolean read(double x) {
        time += 40;
        SensorContentValues values = new SensorContentValues(0, 0);
        values.put("Timestamp", time);
        values.put("ACC_X", (float) (x + noise.nextGaussian() * 0.001));
        values.put("ACC_Y", (float) (noise.nextGaussian() * 0.001));
        values.put("ACC_Z", (float) (-1 + noise.nextGaussian() * 0.001));
        return detector.checkTriggerThreshold(values);
    }

    /** Five minutes of a still phone, so that the long-term average has settled. */
    private void settle(boolean takesTheTrigger) {
        takes = false;
        for (int i = 0; i < 25 * 300; i++) {
            read(0);
        }
        asked.clear();
        takes = takesTheTrigger;
    }

    @Test
    public void triggersOnABurstAndNotOnNoise() {
        settle(true);
        for (int i = 0; i < 25 * 60; i++) {
            assertFalse(read(0));
        }
        assertTrue(read(0.05));
        assertEquals(List.of(time), asked);
    }

    @Test
    public void aTakenTriggerStartsTheDetectorAfresh_aRefusedOneDoesNot() {
        settle(true);
        assertTrue(read(0.05));
        for (int i = 0; i < 24; i++) {
            read(0);
        }
        // afresh, the phone on its back is a step of 1 g from nothing, which the averages take
        // longer than a second to follow
        assertTrue(read(0));

        settle(false);
        assertTrue(read(0.05));
        for (int i = 0; i < 24; i++) {
            read(0);
        }
        assertFalse(read(0));
    }
}
