/*
 * Builds the custom info window shown for a map marker, listing four building damage counts and
 * four road damage counts, each next to a small filled circle in its own color. The two counter
 * arrays are passed in once through the constructor and read again on every getInfoWindow call, so
 * each marker shows the same numbers. getInfoWindow inflates the layout, writes the counts by
 * index 0 to 3, and paints each circle with a bitmap from createColoredCircle. Because
 * getInfoWindow returns a view, the Maps library uses it as the whole window and does not fall
 * back to getInfoContents.
 */
package com.dt.myshake.ui.ui.eq_details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import edu.berkeley.bsl.myshake.R;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Used both to inflate the layout and to read the dimension resources that size the circle
     * bitmaps.
     */
    private Context context;
    /**
     * One color per damage level, in the same order as the counter indices: index 0 goes with the
     * "none" rows and index 3 with the "destroyed" rows, for both buildings and roads.
     */
    private final int[] colors = {
            Color.parseColor("#7d6fff"), Color.parseColor("#fec7a1"),
            Color.parseColor("#fd9970"), Color.parseColor("#fd774d")
    };
    /**
     * Only the array reference is kept, so changes the caller makes to its elements later show up
     * the next time a window is built.
     */
    private final int[] buildingsDamageCounters;
    private final int[] roadDamageCounters;

    /**
     * Constructor.
     * @param context Context
     * @param buildingsDamageCounters Counters of building damage
     * @param roadDamageCounters Counters of road damage
     */
    public InfoWindowAdapter(Context context, int[] buildingsDamageCounters, int[] roadDamageCounters) {
        // No null checks are made here; a null array only fails later, when getInfoWindow reads
        // from it.
        this.context = context;
        this.buildingsDamageCounters = buildingsDamageCounters;
        this.roadDamageCounters = roadDamageCounters;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Shared index that walks through one counter array in the order none, minor, substantial,
        // destroyed; it is reset before the road array is read.
        int j = 0;
        // Inflated with no parent because the map library, not a view hierarchy, hosts the
        // returned view; a new view is built on every call.
        View v = LayoutInflater.from(context).inflate(R.layout.item_hex_info_window, null, false);

        ImageView noneCircleBuilding = (ImageView) v.findViewById(R.id.noneCircleBuilding);
        TextView noneCountBuilding = (TextView) v.findViewById(R.id.noneCountBuilding);
        // Only the building "none" circle gets a content description; the other seven circles have
        // none.
        noneCircleBuilding.setContentDescription("none");
        ImageView minorCircleBuilding = (ImageView) v.findViewById(R.id.minorCircleBuilding);
        TextView minorCountBuilding = (TextView) v.findViewById(R.id.minorCountBuilding);
        ImageView substantialCircleBuilding = (ImageView)v.findViewById(R.id.substantialCircleBuilding);
        TextView substantialCountBuilding = (TextView) v.findViewById(R.id.substantialCountBuilding);
        ImageView destroyedCircleBuilding = (ImageView) v.findViewById(R.id.destroyedCircleBuilding);
        TextView destroyedCountBuilding = (TextView) v.findViewById(R.id.destroyedCountBuilding);

        ImageView noneCircleRoad = (ImageView) v.findViewById(R.id.noneCircleRoad);
        TextView noneCountRoad = (TextView) v.findViewById(R.id.noneCountRoad);
        ImageView minorCircleRoad = (ImageView) v.findViewById(R.id.minorCircleRoad);
        TextView minorCountRoad = (TextView) v.findViewById(R.id.minorCountRoad);
        ImageView substantialCircleRoad = (ImageView) v.findViewById(R.id.substantialCircleRoad);
        TextView substantialCountRoad = (TextView) v.findViewById(R.id.substantialCountRoad);
        ImageView destroyedCircleRoad = (ImageView) v.findViewById(R.id.destroyedCircleRoad);
        TextView destroyedCountRoad = (TextView) v.findViewById(R.id.destroyedCountRoad);

        // Each counter array must hold at least four entries, or the fourth read throws
        // ArrayIndexOutOfBoundsException; any entries past index 3 are ignored.
        noneCountBuilding.setText(String.valueOf(buildingsDamageCounters[j++]));
        minorCountBuilding.setText(String.valueOf(buildingsDamageCounters[j++]));
        substantialCountBuilding.setText(String.valueOf(buildingsDamageCounters[j++]));
        destroyedCountBuilding.setText(String.valueOf(buildingsDamageCounters[j++]));

        j = 0;
        noneCountRoad.setText(String.valueOf(roadDamageCounters[j++]));
        minorCountRoad.setText(String.valueOf(roadDamageCounters[j++]));
        substantialCountRoad.setText(String.valueOf(roadDamageCounters[j++]));
        destroyedCountRoad.setText(String.valueOf(roadDamageCounters[j++]));

        // Eight separate bitmaps are drawn on each call, even though there are only four distinct
        // colors.
        noneCircleBuilding.setImageBitmap(createColoredCircle(colors[0]));
        minorCircleBuilding.setImageBitmap(createColoredCircle(colors[1]));
        substantialCircleBuilding.setImageBitmap(createColoredCircle(colors[2]));
        destroyedCircleBuilding.setImageBitmap(createColoredCircle(colors[3]));

        noneCircleRoad.setImageBitmap(createColoredCircle(colors[0]));
        minorCircleRoad.setImageBitmap(createColoredCircle(colors[1]));
        substantialCircleRoad.setImageBitmap(createColoredCircle(colors[2]));
        destroyedCircleRoad.setImageBitmap(createColoredCircle(colors[3]));

        return v;
    }

    /**
     * Creates particular colored circle.
     * @param color Color for circle
     * @return Colored circle
     */
    private Bitmap createColoredCircle(int color) {
        // Square bitmap whose sides are the margin_16 dimension in pixels; ARGB_8888 keeps the
        // area outside the circle transparent.
        Bitmap bmp = Bitmap.createBitmap(
                context.getResources().getDimensionPixelSize(R.dimen.margin_16),
                context.getResources().getDimensionPixelSize(R.dimen.margin_16),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The center x, center y and radius are all margin_8, so the circle touches the bitmap
        // edges exactly when margin_8 is half of margin_16.
        canvas.drawCircle(context.getResources().getDimensionPixelSize(R.dimen.margin_8),
                context.getResources().getDimensionPixelSize(R.dimen.margin_8),
                context.getResources().getDimensionPixelSize(R.dimen.margin_8), paint);
        return bmp;
    }

    /**
     * Reached only when getInfoWindow returns null, which it does not do here; returning null then
     * lets the library use its default window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
