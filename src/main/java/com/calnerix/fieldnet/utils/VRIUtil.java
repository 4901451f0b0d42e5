/*
 * Maps a treatment and a value to an Android color int. Named treatments get fixed colors;
 * otherwise the value moves through a three-stage gradient from yellow through green and teal to
 * blue, with each channel clamped to the valid range.
 */
package com.calnerix.fieldnet.utils;

import android.graphics.Color;

public class VRIUtil {

    public static int calculateColor(String treatment, double value, double range) {
        if ("avoid".equalsIgnoreCase(treatment)) {
            return Color.rgb(255, 66, 66);
        }
        else if ("ignore".equalsIgnoreCase(treatment)) {
            return Color.rgb(170, 170, 170);
        }

        if (range == 0) {
            return Color.rgb(255, 255, 0);
        }

        int r;
        int g;
        int b;

        // Each third of 0..1 interpolates between its own endpoints. For example, value 0.5 gives
        // percent about 0.5, so green is 205 and blue is 115, giving color (0, 205, 115).
        if (value < 0.3333) {
            double percent = value / 0.3333;
            r = interpolateRange(230, 0, percent);
            g = interpolateRange(230, 180, percent);
            b = interpolateRange(0, 0, percent);
        }
        else if (value < 0.6666) {
            double percent = (value - 0.3333) / 0.3333;
            r = interpolateRange(0, 0, percent);
            g = interpolateRange(180, 230, percent);
            b = interpolateRange(0, 230, percent);
        }
        else {
            double percent = (value - 0.6666) / 0.3333;
            r = interpolateRange(0, 0, percent);
            g = interpolateRange(230, 0, percent);
            b = interpolateRange(230, 230, percent);
        }

        // Values outside 0..1 extrapolate past the endpoints, so each channel is clamped to
        // 0..255.
        r = Math.max(Math.min(r, 255), 0);
        g = Math.max(Math.min(g, 255), 0);
        b = Math.max(Math.min(b, 255), 0);
        return Color.rgb(r, g, b);
    }

    private static int interpolateRange(int min, int max, double percent) {
        return (int)Math.round((double) min + (max - min) * (percent));
    }
}
