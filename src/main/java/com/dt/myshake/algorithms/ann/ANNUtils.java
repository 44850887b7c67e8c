package com.dt.myshake.algorithms.ann;

public class ANNUtils {

    /**
     * Multiplies a vector by a matrix with (at least) 5 columns, producing an array of size 5
     */
    public static double[] dot1(double[] x1, double[][] x2) {
        // x2 needs at least x1.length rows and 5 columns. A shorter x2 throws
        // ArrayIndexOutOfBoundsException.
        double[] p = new double[5];

        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < x1.length; i++) {
                p[j] += x1[i] * x2[i][j];
            }
        }

        return p;
    }

    /**
     * Computes the dot product of the first 5 elements of a vector and the first column of a matrix, producing a number
     */
    public static double dot2(double[] x1, double[][] x2) {
        double p = 0.0;

        // Needs at least 5 elements in x1 and 5 rows in x2. Any further elements are ignored.
        for (int i = 0; i < 5; i++) {
            p +=  x1[i] * x2[i][0];
        }

        return p;
    }

    /**
     * Add two vectors together
     */
    public static double [] add(double [] x1, double [] x2){
        // The result has x1's length, and any extra elements in x2 are ignored.
        double[] p = new double[x1.length];

        for (int i = 0; i < x1.length; ++i) {
            p[i] = x1[i] + x2[i];
        }

        return p;
    }

}
