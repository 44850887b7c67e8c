package com.dt.myshake.algorithms.ann;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The built-in detector at 25 readings a second, fed the high-pass filtered readings in g as
 * PreProcessingState feeds it.
 */
public class ANNImplV1Test {
    private final Random noise = new Random(5);

    /** The results of n readings of a signal; a(i) gives x of reading i, y follows at 0.6 x. */
    private List<Double> feed(DetectionAlgorithm ann, int n, java.util.function.IntToDoubleFunction a) {
        List<Double> results = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double x = a.applyAsDouble(i) + noise.nextGaussian() * 0.001;
            results.add(ann.addAccelerometerReading(i * 40L, (float) x, (float) (0.6 * x), (float) (noise.nextGaussian() * 0.001)));
        }
        return results;
    }

    private static double sine(int i, double hertz, double g) {
        return g * Math.sin(2 * Math.PI * hertz * i / 25);
    }

    private double lastScore(java.util.function.IntToDoubleFunction a) {
        List<Double> results = feed(new ANNImplV1(25), 100, a);
        return results.get(results.size() - 1);
    }

    @Test
    public void scoresOnceTheTwoSecondWindowIsFull_thenOnceASecond() {
        ANNImplV1 ann = new ANNImplV1(0); // no rate known: 25 a second
        List<Double> results = feed(ann, 100, i -> sine(i, 1.5, 0.1));
        for (int i = 0; i < 100; i++) {
            assertEquals("reading " + i, i == 49 || i == 74 || i == 99, results.get(i) != -1);
        }
        assertEquals(0.1, ann.getPGA(), 0.005);
    }

    @Test
    public void earthquakeShakingScoresAbove09_stillnessKnocksVibrationAndHandlingBelow() {
        assertTrue(lastScore(i -> sine(i, 1.5, 0.1)) > 0.9);
        assertTrue(lastScore(i -> sine(i, 3, 0.03)) > 0.9);
        assertTrue(lastScore(i -> 0) < 0.9);
        assertTrue(lastScore(i -> i % 50 == 30 ? 0.5 : 0) < 0.9);
        assertTrue(lastScore(i -> sine(i, 8, 0.1)) < 0.9);
        assertTrue(lastScore(i -> sine(i, 0.3, 0.1)) < 0.9);
        assertTrue(lastScore(i -> sine(i, 1.5, 0.003)) < 0.9);
    }
}
