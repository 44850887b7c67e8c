package com.dt.myshake.algorithms.ann;

import java.util.Arrays;

/**
 * The built-in detector, version 1, that ANNLoader hands out when no newer version is loaded.
 *
 * The trained weights of this network are not part of this code base. The weights below are set
 * by hand so that the network does what the state machine asks of it: strong (a few hundredths of
 * g and more), sustained (filling the whole window), low-frequency (about 0.6 to 3 Hz) shaking
 * scores above 0.9, while a still phone, a knock or a drop, tapping, fast vibration and slow
 * handling score below. Rhythmic motion of the same strength and frequency, such as walking with
 * the phone, is not told apart by these constants.
 *
 * The readings are the high-pass filtered accelerations, in g, that PreProcessingState passes on.
 * They are kept for a window of two seconds. Once the window is full, and then once a second, the
 * network scores it from three features:
 * the interquartile range of the vector sum |a| (how strong),
 * the lower quartile of |a| (whether the shaking fills the window) and
 * the zero-crossing rate, per second, of the axis with the most energy (how fast).
 * One hidden layer of 5 tanh units and a sigmoid output give a score in 0..1. Between two scores
 * -1 is returned, which PreProcessingState takes as no result.
 */
public class ANNImplV1 implements DetectionAlgorithm {

    private static final int WINDOW_SECONDS = 2;
    private static final int DEFAULT_SAMPLING_RATE = 25;
    private static final double MIN_FEATURE = 1e-6;

    /**
     * Input to hidden layer. Rows: log10(IQR), log10(lower quartile), zero crossings per second.
     */
    private static final double[][] W1 = {
            {6.0, 0.0, 0.0, 0.0, -4.0},
            {0.0, 6.0, 0.0, 0.0, 4.0},
            {0.0, 0.0, 3.0, -1.5, 0.0}
    };
    /**
     * Hidden biases. The units turn positive for: IQR above 0.005 g, lower quartile above 0.007 g,
     * more than 1.2 and fewer than 7 zero crossings per second, lower quartile above a quarter of
     * the IQR.
     */
    private static final double[] B1 = {13.806, 12.93, -3.6, 10.5, 2.408};
    /**
     * Hidden to output. All five units must agree for the score to pass 0.9.
     */
    private static final double[][] W2 = {{2.0}, {2.0}, {2.0}, {2.0}, {2.0}};
    private static final double B2 = -6.5;

    private final int samplingRate;
    private final int windowSize;
    private final float[] xs;
    private final float[] ys;
    private final float[] zs;
    private int next = 0;
    private int count = 0;
    private int sinceScore = 0;
    private double pga = 0;

    /**
     * @param samplingRate readings per second; 0 or less means the default of 25
     */
    public ANNImplV1(int samplingRate) {
        this.samplingRate = samplingRate > 0 ? samplingRate : DEFAULT_SAMPLING_RATE;
        this.windowSize = this.samplingRate * WINDOW_SECONDS;
        xs = new float[windowSize];
        ys = new float[windowSize];
        zs = new float[windowSize];
    }

    @Override
    public double addAccelerometerReading(long timestamp, float x, float y, float z) {
        xs[next] = x;
        ys[next] = y;
        zs[next] = z;
        next = (next + 1) % windowSize;
        if (count < windowSize) {
            count++;
        }
        sinceScore++;

        pga = 0;
        for (int i = 0; i < count; i++) {
            pga = Math.max(pga, Math.max(Math.abs(xs[i]), Math.max(Math.abs(ys[i]), Math.abs(zs[i]))));
        }

        if (count < windowSize || sinceScore < samplingRate) {
            return -1;
        }
        sinceScore = 0;
        return score();
    }

    /**
     * The largest absolute reading on any axis in the current window, in g.
     */
    @Override
    public double getPGA() {
        return pga;
    }

    private double score() {
        double[] amplitude = new double[windowSize];
        double energyX = 0, energyY = 0, energyZ = 0;
        for (int i = 0; i < windowSize; i++) {
            amplitude[i] = Math.sqrt(xs[i] * xs[i] + ys[i] * ys[i] + zs[i] * zs[i]);
            energyX += xs[i] * xs[i];
            energyY += ys[i] * ys[i];
            energyZ += zs[i] * zs[i];
        }
        float[] axis = energyX >= energyY && energyX >= energyZ ? xs : (energyY >= energyZ ? ys : zs);

        Arrays.sort(amplitude);
        double lowerQuartile = amplitude[(int) (0.25 * (windowSize - 1))];
        double iqr = amplitude[(int) (0.75 * (windowSize - 1))] - lowerQuartile;

        // The ring is walked from its oldest reading, at next, so crossings are counted in order.
        int crossings = 0;
        for (int i = 1; i < windowSize; i++) {
            float previous = axis[(next + i - 1) % windowSize];
            float current = axis[(next + i) % windowSize];
            if (previous * current < 0) {
                crossings++;
            }
        }
        double zeroCrossingRate = crossings * (double) samplingRate / (windowSize - 1);

        double[] features = {
                Math.log10(Math.max(iqr, MIN_FEATURE)),
                Math.log10(Math.max(lowerQuartile, MIN_FEATURE)),
                zeroCrossingRate
        };
        double[] hidden = ANNUtils.add(ANNUtils.dot1(features, W1), B1);
        for (int i = 0; i < hidden.length; i++) {
            hidden[i] = Math.tanh(hidden[i]);
        }
        double output = ANNUtils.dot2(hidden, W2) + B2;
        return 1.0 / (1.0 + Math.exp(-output));
    }
}
