/*
 * Builds map markers and map-related sizes. It makes pin bitmaps colored by magnitude band, scaled
 * translucent circles kept in a per-instance memory cache, loads map styles, and looks up radii
 * from magnitude or from the visible area. getColor and the colors table feed the pin builders.
 * The cached builders need a MapUtils instance, while the other methods are static. Cached bitmaps
 * are keyed by their inputs, so repeated requests at the same zoom reuse one bitmap.
 */
package com.dt.myshake.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.util.LruCache;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.maps.android.SphericalUtil;

import edu.berkeley.bsl.myshake.R;

import java.text.DecimalFormat;

public class MapUtils {

    /**
     * Pixel sizes are scaled by this value times the zoom level; at zoom 12 a dimension is
     * multiplied by about 2.0.
     */
    private static final double PIN_ZOOM_SCALE_RATE = 0.167;


    /**
     * Ordered from light to deep; getColor picks among the first ten by half-magnitude band.
     */
    public static int[] colors = new int[]{
            Color.parseColor("#FFD305"),
            Color.parseColor("#FEC40D"),
            Color.parseColor("#FDB515"),
            Color.parseColor("#FCA61D"),
            Color.parseColor("#FB9924"),
            Color.parseColor("#F98A2C"),
            Color.parseColor("#F77934"),
            Color.parseColor("#F56A3B"),
            Color.parseColor("#F45C42"),
            Color.parseColor("#F24B4A"),
            Color.parseColor("#F13F50"),
            Color.parseColor("#EE1F60")
    };

    private final LruCache<String, Bitmap> lruCache;

    public MapUtils() {
        // The budget is half the heap limit, counted in kilobytes. sizeOf reports each bitmap in
        // kilobytes to match, so the least recently used bitmaps are evicted once the total passes
        // that half.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 2;

        lruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Draws a square bitmap the size of the outer dimension. It holds translucent outer and middle
     * discs, each edged by a thin ring, an opaque inner disc, and the intensity in black at the
     * center. details selects the larger set of dimensions. A new bitmap is made on every call.
     */
    public static Bitmap getPinBitmap(Resources res, double intensity, boolean details) {

        int color = getColor(intensity);

        int sizeInner;
        int sizeMiddle;
        int sizeOuter;

        if (details) {
            sizeInner = res.getDimensionPixelSize(R.dimen.pin_inner_details);
            sizeMiddle = res.getDimensionPixelSize(R.dimen.pin_middle_details);
            sizeOuter = res.getDimensionPixelSize(R.dimen.pin_outer_details);
        } else {

            sizeInner = res.getDimensionPixelSize(R.dimen.pin_inner);
            sizeMiddle = res.getDimensionPixelSize(R.dimen.pin_middle);
            sizeOuter = res.getDimensionPixelSize(R.dimen.pin_outer);
        }

        Paint pf = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        pf.setColor(color);
        pf.setStyle(Paint.Style.FILL);

        Paint pb = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        pb.setColor(color);
        pb.setStyle(Paint.Style.STROKE);
        // The ring is half a dp wide, and its radius is reduced by that width so the ring stays
        // inside its disc.
        pb.setStrokeWidth(res.getDisplayMetrics().density / 2f);
        pb.setAlpha(102);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        // Text height is a quarter of the outer size; integer division drops any remainder.
        textPaint.setTextSize(sizeOuter / 4);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);

        Bitmap bitmap = Bitmap.createBitmap(sizeOuter, sizeOuter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        pf.setAlpha(102);
        canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeOuter / 2, pf);
        canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeOuter / 2 - pb.getStrokeWidth(), pb);

        canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeMiddle / 2, pf);
        canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeMiddle / 2 - pb.getStrokeWidth(), pb);

        pf.setAlpha(255);
        canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeInner / 2, pf);

        // Rounds to one decimal: 4.26 becomes 42.6, then 43, then 4.3. The #0.0 pattern keeps a
        // trailing zero, so 5 is shown as 5.0.
        double roundOff = Math.round(intensity * 10.0) / 10.0;

        String text = String.valueOf(new DecimalFormat("#0.0").format(roundOff));

        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // center the text horizontally and vertically in the pin
        canvas.drawText(text,
                sizeOuter / 2f - bounds.exactCenterX(),
                sizeOuter / 2 + (textPaint.descent() - textPaint.ascent()) / 2f - textPaint.descent(),
                textPaint);

        return bitmap;
    }

    public Bitmap getHighLevelPinBitmap(Resources resources, double intensity, float zoomLevel) {

        int color = getColor(intensity);
        // The key combines a number derived from intensity with the zoom level, so each pair gets
        // its own cached bitmap.
        String resourceName = "high_level_pin" + (intensity - 2.5d) / 0.2d + "_zoomLevel_" + zoomLevel;
        Bitmap resource = lruCache.get(resourceName);
        if (resource == null) {

            // Sizes grow linearly with zoom. createBitmap needs the outer size to be at least 1
            // px, so a zoom level small enough to round it to 0 makes the call fail.
            int sizeInner = (int) (resources.getDimensionPixelSize(R.dimen.pin_inner) * PIN_ZOOM_SCALE_RATE * (double) zoomLevel);
            int sizeMiddle = (int) (resources.getDimensionPixelSize(R.dimen.pin_middle) * PIN_ZOOM_SCALE_RATE * (double) zoomLevel);
            int sizeOuter = (int) (resources.getDimensionPixelSize(R.dimen.pin_outer) * PIN_ZOOM_SCALE_RATE * (double) zoomLevel);

            Paint pf = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
            pf.setColor(color);
            pf.setStyle(Paint.Style.FILL);

            Bitmap bitmap = Bitmap.createBitmap(sizeOuter, sizeOuter, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The outer disc is drawn at alpha 25. The middle and inner discs, at alpha 76, are
            // painted on top, so the circle gets darker toward its center.
            pf.setAlpha(25);
            canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeOuter / 2, pf);


            pf.setAlpha(76);
            canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeMiddle / 2, pf);


            pf.setAlpha(76);
            canvas.drawCircle(sizeOuter / 2, sizeOuter / 2, sizeInner / 2, pf);


            lruCache.put(resourceName, bitmap);

            return bitmap;
        } else {
            return resource;
        }


    }

    public Bitmap getHexBitmap(Resources resources, float zoomLevel, LatLngBounds latLngBounds) {
        // Cached by zoom alone, since the fill color is fixed. For example, zoom 10 gives a size
        // of (int) 83.5, which is 83 px.
        String resourceName = "hex_level_pin_zoomLevel_" + zoomLevel;
        Bitmap resource = lruCache.get(resourceName);
        calculateHexRadius(latLngBounds);
        if (resource == null) {

            int size = (int) (50 * PIN_ZOOM_SCALE_RATE * (double) zoomLevel);

            Paint pf = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);

            pf.setColor(Color.parseColor("#fde541"));
            pf.setStyle(Paint.Style.FILL);

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            pf.setAlpha(25);
            canvas.drawCircle(size / 2, size / 2, size / 2, pf);

            lruCache.put(resourceName, bitmap);

            return bitmap;
        } else {
            return resource;
        }
    }

    /**
     * Failures are only logged, so when the raw style cannot be loaded or parsed the map keeps its
     * current style.
     */
    public static void applyMapStyling(Context context, GoogleMap map) {
        try {
            boolean success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            context, R.raw.map_style));

            if (!success) {
                Log.e("Map", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("Map", "Can't find style. Error: ", e);
        }
    }

    /**
     * Same as applyMapStyling, but with the report style resource.
     */
    public static void applyMapReportStyling(Context context, GoogleMap map) {
        try {
            boolean success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            context, R.raw.map_style_report));

            if (!success) {
                Log.e("Map", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("Map", "Can't find style. Error: ", e);
        }
    }


    /**
     * Measures the top edge of the bounds, scales it by about 1/sqrt(2), and maps the kilometres
     * to a fixed radius. Above 2000 km gives 50000, above 1000 gives 20000, above 50 gives 10000,
     * and anything else gives 2000. For example, a 2000 km edge becomes about 1414 km and returns
     * 20000.
     */
    public static int calculateHexRadius(LatLngBounds latLngBounds) {
        LatLng southwest = latLngBounds.southwest;
        LatLng northeast = latLngBounds.northeast;

        LatLng northwest = new LatLng(northeast.latitude, southwest.longitude);
        double distance = SphericalUtil.computeDistanceBetween(northeast, northwest)
                * 0.70710678118;
        double distanceKm = Math.abs(distance / 1000);
        if (distanceKm > 2000) return 50000;
        if (distanceKm <= 2000 && distanceKm > 1000) return 20000;
        if (distanceKm <= 1000 && distanceKm > 50) return 10000;
        return 2000;
    }


    /**
     * Bands are half a magnitude wide from 4 to 8 and are checked from the top down, so the first
     * match wins. For example, 5.7 fails the test for 6, passes the one for 5.5, and returns
     * colors[4]. Anything below 4, including NaN, gets colors[0].
     */
    public static int getColor(double magnitude) {
        if (magnitude >= 8) {
            return colors[9];
        }
        if (magnitude >= 7.5) {
            return colors[8];
        }
        if (magnitude >= 7) {
            return colors[7];
        }
        if (magnitude >= 6.5) {
            return colors[6];
        }
        if (magnitude >= 6) {
            return colors[5];
        }
        if (magnitude >= 5.5) {
            return colors[4];
        }
        if (magnitude >= 5) {
            return colors[3];
        }
        if (magnitude >= 4.5) {
            return colors[2];
        }
        if (magnitude >= 4) {
            return colors[1];
        }
        return colors[0];
    }

    /**
     * Calculate hex size depend on earthquake magnitude.
     */
    public static int calculateEmptyKmlRadius(double magnitude) {
        // Starts at the largest radius, and each range test may overwrite it. The ranges do not
        // overlap, so at most one of them applies. NaN fails every test and keeps the starting
        // value. For example, 6.2 lies in [6.0, 6.5) and returns 653000.
        int result = 3197000;
        if (magnitude < 8.5 && magnitude >= 8.0) {
            result = 1999000;
        }
        if (magnitude < 8.0 && magnitude >= 7.5) {
            result = 1612000;
        }
        if (magnitude < 7.5 && magnitude >= 7.0) {
            result = 1251000;
        }
        if (magnitude < 7.0 && magnitude >= 6.5) {
            result = 926000;
        }
        if (magnitude < 6.5 && magnitude >= 6.0) {
            result = 653000;
        }
        if (magnitude < 6.0 && magnitude >= 5.5) {
            result = 434000;
        }
        if (magnitude < 5.5 && magnitude >= 5.0) {
            result = 270000;
        }
        if (magnitude < 5.0 && magnitude >= 4.5) {
            result = 160000;
        }
        if (magnitude < 4.5 && magnitude >= 4.0) {
            result = 90000;
        }
        if (magnitude < 4.0 && magnitude >= 3.5) {
            result = 49000;
        }
        if (magnitude < 3.5 && magnitude >= 3.0) {
            result = 26000;
        }
        if (magnitude < 3.0) {
            result = 14000;
        }

        if (magnitude < 9.0 && magnitude >= 8.5) {
            result = 2401000;
        }
        if (magnitude < 9.5 && magnitude >= 9.0) {
            result = 2806000;
        }
        if (magnitude >= 9.5) {
            result = 3197000;
        }
        return result;
    }

    /**
     * Calculate hex size depend on earthquake magnitude.
     */
    public static int calculateEqZoomRadius(double magnitude) {
        // Uses the same band table as calculateEmptyKmlRadius. For example, 3.2 lies in [3, 3.5)
        // and returns 26000.
        int result = 3197000;
        if (magnitude < 8.5 && magnitude >= 8) {
            result = 1999000;
        }
        if (magnitude < 8 && magnitude >= 7.5) {
            result = 1612000;
        }
        if (magnitude < 7.5 && magnitude >= 7) {
            result = 1251000;
        }
        if (magnitude < 7 && magnitude >= 6.5) {
            result = 926000;
        }
        if (magnitude < 6.5 && magnitude >= 6) {
            result = 653000;
        }
        if (magnitude < 6 && magnitude >= 5.5) {
            result = 434000;
        }
        if (magnitude < 5.5 && magnitude >= 5) {
            result = 270000;
        }
        if (magnitude < 5 && magnitude >= 4.5) {
            result = 160000;
        }
        if (magnitude < 4.5 && magnitude >= 4) {
            result = 90000;
        }
        if (magnitude < 4 && magnitude >= 3.5) {
            result = 49000;
        }
        if (magnitude < 3.5 && magnitude >= 3) {
            result = 26000;
        }
        if (magnitude < 3) {
            result = 14000;
        }

        if (magnitude < 9 && magnitude >= 8.5) {
            result = 2401000;
        }
        if (magnitude < 9.5 && magnitude >= 9) {
            result = 2806000;
        }
        if (magnitude >= 9.5) {
            result = 3197000;
        }

        return result;
    }
}
