/*
 * Tests the sensor screen with a shadow accelerometer registered before each test. Readings are
 * pushed through ShadowSensorManager once the screen's listeners are in place. The graph view is
 * rendered into a bitmap, and the pixels of each axis color are counted to check what was drawn
 * and where. Robolectric's clock is advanced so the recording's one-minute limit and its timer can
 * be reached at once. The tests then check the export dialog, the chooser and share intents, the
 * FileProvider URI and the CSV that is written to the cache directory. sensorScreen must run
 * before reading, because it records the listener count that reading compares against.
 */
package com.dt.myshake.ui.ui.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowPlayServices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import edu.berkeley.bsl.myshake.R;

/**
 * The sensor screen's own code (its points, the recording and the graph) reads the time through
 * System.currentTimeMillis: those packages are instrumented, so that it is Robolectric's clock,
 * which the tests move on at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = {ShadowPlayServices.PACKAGE,
        "com.dt.myshake.ui.data", "com.dt.myshake.ui.mvp.sensor", "com.dt.myshake.ui.ui.views"})
public class SensorActivityTest {
    // Colors are matched exactly against getPixel, so only pixels of precisely these ARGB values
    // are counted for the x, y and z lines.
    private static final int RED_X = 0xFFD32F2F, GREEN_Y = 0xFF388E3C, BLUE_Z = 0xFF1976D2;

    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    // Set by sensorScreen, so reading only works after the screen has been opened through it.
    private int others; // the accelerometer's listeners besides the screen's

    @Before
    public void phoneWithAnAccelerometer() {
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before any screen opens, so the app sees an accelerometer and lists the sensor
        // entry in the drawer.
        sensors.addSensor(accelerometer);
    }

    /** The sensor screen, from the drawer (its fifth entry on a phone with an accelerometer). */
    private SensorActivity sensorScreen() {
        // Counts the listeners that are already registered, so reading can tell when the screen's
        // own streams have subscribed on top of them.
        others = sensors.getListeners().size();
        return Screens.fromDrawer(4, SensorActivity.class);
    }

    /**
     * Sends a reading (in m/s²) once the screen's streams (1: the graph, 2: and the recording)
     * listen, a while after the last one.
     */
    private void reading(float x, float y, float z, int streams) throws Exception {
        // Polls until the listener count reaches the baseline plus the wanted streams: 1 while
        // only the graph listens, 2 once a recording is running. An event sent earlier would reach
        // no screen listener.
        BackendRule.waitFor(() -> sensors.getListeners().size() >= others + streams);
        Thread.sleep(50); // the screen keeps one reading per 40 ms
        // Moves Robolectric's clock on 500 ms per reading, so each event the screen receives
        // carries a later time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    /** Four readings, with all three axes, drawn on the graph. */
    private void fourReadingsDrawn(SensorActivity screen) throws Exception {
        for (int i = 0; i < 4; i++) {
            // 4.9 m/s² is about +0.5 g on x and -0.5 g on y, and 9.8 m/s² about 1 g on z, which
            // puts the red and green lines on opposite sides of the middle.
            reading(4.9f, -4.9f, 9.8f, 1);
        }
        // Readings reach the graph asynchronously, so this waits until red pixels actually appear.
        BackendRule.waitFor(() -> pixels(screen.graph, RED_X) > 0);
    }

    /** How many pixels of the graph have the color. */
    private static int pixels(View graph, int color) {
        return pixels(graph, color, graph.getHeight());
    }

    /** How many pixels of the graph's top rows have the color. */
    private static int pixels(View graph, int color, int rows) {
        // A fresh bitmap is drawn on every call, so the counts show the view's current state. The
        // view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(bitmap));
        int count = 0;
        // Only the first rows rows are scanned, across the full width, so passing half the height
        // counts the upper half alone.
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void drawerOpensSensor_drawsTheReadings_recordsAMinuteAndSharesTheFile() throws Exception {
        SensorActivity screen = sensorScreen();
        fourReadingsDrawn(screen);
        assertTrue(pixels(screen.graph, GREEN_Y) > 0 && pixels(screen.graph, BLUE_Z) > 0);
        // +0.5 g is drawn above the zero line (the middle), -0.5 g below it
        int upperHalf = screen.graph.getHeight() / 2;
        // Red (x, +0.5 g) drawn entirely above the middle shows as the whole count being equal to
        // the upper-half count.
        assertEquals(pixels(screen.graph, RED_X), pixels(screen.graph, RED_X, upperHalf));
        assertEquals(0, pixels(screen.graph, GREEN_Y, upperHalf));

        screen.btStartRecord.performClick();
        assertEquals(View.VISIBLE, screen.timer.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // With 9.8196 taken as 1 g, 0.98196 m/s² is 0.1 g, which matches the ",0.1,0.0,1.0" ending
        // checked in the first CSV row. The 2 waits for the recording's listener as well as the
        // graph's.
        reading(0.98196f, 0f, 9.8196f, 2);
        BackendRule.waitFor(() -> screen.timer.getText().toString().equals("01:50 s"));
        // Sixty more seconds put the next reading past the minute, so that reading makes the
        // screen stop the recording itself and show the export dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        reading(0f, 0f, 9.8196f, 2);
        BackendRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // stopped by itself at the minute's end, and asks whether to export
        assertEquals(View.INVISIBLE, screen.timer.getVisibility());
        assertEquals(View.VISIBLE, screen.btStartRecord.getVisibility());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The share intent is wrapped in a chooser and is read back from its EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/csv", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://edu.berkeley.bsl.myshake/cache/SensorsData.csv", file.toString());
        File recorded = new File(app.getCacheDir(), "SensorsData.csv");
        // Querying the content URI through the resolver proves the provider maps it to the cache
        // file: the reported size must equal the file's length.
        try (Cursor served = app.getContentResolver().query(file, null, null, null, null)) {
            assertTrue(served.moveToFirst()); // the FileProvider serves the recording
            assertEquals(recorded.length(), served.getLong(served.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        String csv = new String(Files.readAllBytes(recorded.toPath()), StandardCharsets.UTF_8);
        String[] rows = csv.split("\n"); // the header, the reading at 1.5 s and the last one, at 61.5 s
        assertEquals("Time,X,Y,Z", rows[0]);
        // Exactly a header and two data rows, one per reading sent while recording.
        assertEquals(3, rows.length);
        // rows[1] is passed as the failure message so a mismatch shows the whole row.
        assertTrue(rows[1], rows[1].endsWith(",0.1,0.0,1.0"));
    }

    @Test
    public void axisFilter_drawsOnlyTheChosenAxis() throws Exception {
        SensorActivity screen = sensorScreen();
        fourReadingsDrawn(screen);

        // Each pair holds a radio button id and the only color that should remain drawn after it
        // is clicked.
        int[][] chosen = {{R.id.radioX, RED_X}, {R.id.radioY, GREEN_Y}, {R.id.radioZ, BLUE_Z}};
        for (int[] axis : chosen) {
            screen.findViewById(axis[0]).performClick();
            for (int color : new int[]{RED_X, GREEN_Y, BLUE_Z}) {
                // For every color, presence must equal whether it is the chosen axis's color, so
                // one check covers both the kept line and the two hidden ones.
                assertEquals(color == axis[1], pixels(screen.graph, color) > 0);
            }
        }
        screen.findViewById(R.id.radioAll).performClick();
        // Selecting all brings every axis back after the single-axis filters.
        assertTrue(pixels(screen.graph, RED_X) > 0 && pixels(screen.graph, GREEN_Y) > 0 && pixels(screen.graph, BLUE_Z) > 0);
    }

    @Test
    public void stopEndsTheRecordingEarly_andDecliningTheExportSharesNothing() throws Exception {
        SensorActivity screen = sensorScreen();
        screen.btStartRecord.performClick();
        // Waiting for 2 streams ensures the recording listens before the reading is sent.
        reading(0f, 0f, 9.8196f, 2);
        // The file holds more than the header line once a data row has been written, so stopping
        // now ends a recording that has content.
        BackendRule.waitFor(() -> new File(app.getCacheDir(), "SensorsData.csv").length() > "Time,X,Y,Z\n".length());

        screen.btStopRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, screen.btStopRecord.getVisibility());
        assertEquals(View.VISIBLE, screen.btStartRecord.getVisibility());
        AlertDialog export = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the export should close the dialog without starting any activity.
        export.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(export.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
