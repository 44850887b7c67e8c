/*
 * Walks the felt-shaking report screen page by page under Robolectric, checking what it posts to
 * the local server and what it writes to the app's log table. Each test opens the screen through
 * the same start methods the app uses, either with an event or with none. answerPagesAndSubmit
 * then leaves the map page, sets each damage pager, and presses next until the confirmation page
 * shows. Posts are read from the backend rule's server, and log rows are read directly from
 * mylog_table. ShadowFusedLocation answers with the fix that the @Before method simulates, and
 * opened keeps the activity controllers that close tears down.
 */
package com.dt.myshake.ui.ui.experience_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowMapView;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;
import com.dt.myshake.ui.net.responce.EarthquakeResponse;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import edu.berkeley.bsl.myshake.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

/**
 * The felt-shaking report, opened as the details screen and log items open it (id and event JSON)
 * and as the nearby list opens it (no event), page by page through its own buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExperienceReportTest.ShadowFusedLocation.class, instrumentedPackages = "pl.charmas.android.reactivelocation2")
public class ExperienceReportTest {
    /**
     * Posted reports are read back from this rule's server. Stopping the server in a test makes
     * the report's post fail.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Stand-in for fused location, which needs Google Play services: answers with the device's
     * last location as Robolectric's LocationManager holds it.
     */
    @Implements(ReactiveLocationProvider.class)
    public static class ShadowFusedLocation {
        /**
         * With no GPS fix, this returns an empty Observable rather than a null item, which RxJava
         * 2 would reject.
         */
        @Implementation
        protected Observable<Location> getLastKnownLocation() {
            Location last = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return last == null ? Observable.empty() : Observable.just(last);
        }
    }

    /**
     * Serves as the report's catalog id and as the log's event_id, and is also listed in the
     * feature's ids.
     */
    private static final String EVENT_ID = "ci40000001";

    @Before
    public void placeTheDevice_withAnEmptyLog() {
        // Clears the log table so logRows sees only the rows this test writes. The UI database is
        // opened writable here and closed right after.
        DatabaseManager databases = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        databases.openUI(true).delete("mylog_table", null, null);
        databases.closeUI();
        // This fix, 35.70, -117.60, is what reports send as experienceLocation and what the log
        // stores as the user position.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.70);
        here.setLongitude(-117.60);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(here);
    }

    @Test
    public void eventReport_postsTheAnswersOnce_logsTheEvent_andLeadsBackToItsDetails() throws Exception {
        // With an event the screen opens on SHAKING_FELT, and next skips the date question to go
        // straight to the map page.
        ExperienceReportActivity report = open(catalogEvent());
        assertEquals(ExperienceContract.SHAKING_FELT, report.pager.getCurrentItem());
        click(report, ExperiencePageStartFragment.class, R.id.btNext);
        assertEquals(ExperienceContract.SHAKING_MAP, report.pager.getCurrentItem());

        answerPagesAndSubmit(report, 3, 2, 1);

        // Exactly one post means the answers are sent once.
        List<JsonObject> posts = reportPosts();
        assertEquals(1, posts.size());
        JsonObject sent = posts.get(0);
        assertEquals(EVENT_ID, sent.get("catalogId").getAsString());
        assertEquals(3, sent.get("shakingScale").getAsInt());
        assertEquals(2, sent.get("buildingDamage").getAsInt());
        assertEquals(1, sent.get("roadDamage").getAsInt());
        assertEquals(35.70, sent.getAsJsonObject("experienceLocation").get("latitude").getAsDouble(), 1e-9);
        assertEquals(-117.60, sent.getAsJsonObject("experienceLocation").get("longitude").getAsDouble(), 1e-9);
        // The feature's geometry lists longitude first, so catalogLocation's latitude is 35.60.
        // The log row checked next stores shaking 3 as 2, and stores buildings 2 and roads 1 as
        // sent.
        assertEquals(35.60, sent.getAsJsonObject("catalogLocation").get("latitude").getAsDouble(), 1e-9);
        // the log keeps the shaking level one below the one sent
        assertEquals(List.of(EVENT_ID + " TYPE_REPORT 2 2 1 35.7 -117.6"), logRows());

        // The submitted page's back button starts details for the same event id; the intent is
        // read from the report's own recorded starts.
        click(report, ExperienceSubmittedFragment.class, R.id.btBackToDetails);
        Intent details = shadowOf(report).getNextStartedActivity();
        assertEquals(EarthquakeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(EVENT_ID, details.getStringExtra("ARG_ID"));
    }

    @Test
    @Config(shadows = ShadowMapView.class, instrumentedPackages = ShadowMapView.PACKAGE) // its map calls back
    public void reportWithoutEvent_asksWhenItWasFelt_andSendsThatTime() throws Exception {
        // Without an event, next goes to the date page, and the question counter reads 1 of 5.
        ExperienceReportActivity report = open(null);
        click(report, ExperiencePageStartFragment.class, R.id.btNext);
        assertEquals(ExperienceContract.SHAKING_DATE, report.pager.getCurrentItem());
        assertEquals("Question 1 of 5: When did you feel it?", report.questionArray.getText().toString());

        View timePage = page(report, FeltShakingTimeFragment.class);
        timePage.findViewById(R.id.layoutDatePicker).performClick();
        // Clicking the date layout opens a DatePickerDialog. updateDate sets it, and the positive
        // button confirms it.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2024, Calendar.JANUARY, 15);
        confirm(datePicker);
        timePage.findViewById(R.id.layoutTimePicker).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 41);
        confirm(timePicker);
        click(report, FeltShakingTimeFragment.class, R.id.btNext);
        assertEquals(ExperienceContract.SHAKING_MAP, report.pager.getCurrentItem());

        answerPagesAndSubmit(report, 2, 0, 0);

        JsonObject sent = reportPosts().get(0);
        Calendar felt = Calendar.getInstance();
        felt.set(2024, Calendar.JANUARY, 15, 9, 41, 0);
        // felt keeps the current milliseconds, because set leaves them in place, so both sides are
        // reduced to whole minutes before comparing.
        assertEquals(felt.getTimeInMillis() / 60_000, sent.get("experienceTimestamp").getAsLong() / 60_000);
        assertEquals(2, sent.get("shakingScale").getAsInt());
        assertFalse(sent.has("catalogId"));
    }

    @Test
    public void notFelt_goesStraightToTheSubmittedPage() {
        ExperienceReportActivity report = open(catalogEvent());
        // the start page has no "not felt" button: the report's presenter takes the step itself
        report.presenter.shakingNotFelt();
        // Runs the main looper so the page change has happened before the pager is read.
        idle();

        assertEquals(ExperienceContract.SHAKING_CONFIRMATION, report.pager.getCurrentItem());
        TextView confirmation = page(report, ExperienceSubmittedFragment.class).findViewById(R.id.tvConfirmation);
        // The confirmation shows submitted_text_2, and nothing is posted.
        assertEquals(report.getString(R.string.submitted_text_2), confirmation.getText().toString());
        assertTrue(reportPosts().isEmpty());
    }

    @Test
    public void aReportWithoutEventKeepsNothingOfAnEarlierEventReport() throws Exception {
        ExperienceReportActivity first = open(catalogEvent());
        click(first, ExperiencePageStartFragment.class, R.id.btNext);
        answerPagesAndSubmit(first, 3, 2, 1);
        // Destroys the first screen so the second open starts a new activity.
        close(first);

        ExperienceReportActivity second = open(null);
        click(second, ExperiencePageStartFragment.class, R.id.btNext);
        assertEquals(ExperienceContract.SHAKING_DATE, second.pager.getCurrentItem());
        click(second, FeltShakingTimeFragment.class, R.id.btNext);
        // Leaves the date page as it stands and answers shaking 1 with no damage.
        answerPagesAndSubmit(second, 1, 0, 0);

        // Index 1 is the second post, which must carry none of the first report's catalog fields.
        JsonObject sent = reportPosts().get(1);
        assertFalse(sent.has("catalogId"));
        assertFalse(sent.has("catalogTitle"));
        assertFalse(sent.has("catalogLocation"));
        // There is one row in all, so the report without an event adds no row to the log.
        assertEquals(1, logRows().size());
    }

    @Test
    public void reportFromALogItem_turnsTheEventsAlertRowIntoItsReport() throws Exception {
        // An alert row for the same event id, with all three answers at -1 and the user position
        // at 0.0.
        ContentValues alert = new ContentValues();
        alert.put("event_id", EVENT_ID);
        alert.put("source_type", "TYPE_ALERT");
        alert.put("location_text", "Ridgecrest, CA");
        alert.put("magnitude", 4.5);
        alert.put("event_time", 1700000000000L);
        alert.put("event_latitude", 35.60);
        alert.put("event_longitude", -117.70);
        alert.put("user_latitude", 0.0);
        alert.put("user_longitude", 0.0);
        alert.put("shaking_level", -1);
        alert.put("road_damage", -1);
        alert.put("building_damage", -1);
        DatabaseManager databases = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        databases.openUI(true).insert("mylog_table", null, alert);
        databases.closeUI();

        // as the log's share button builds the event when the recent list does not hold it
        Earthquake item = new Earthquake();
        item.setId(EVENT_ID);
        item.setTime(1700000000000L);
        item.setLocation(35.60, -117.70);
        ExperienceReportActivity report = open(item);
        click(report, ExperiencePageStartFragment.class, R.id.btNext);
        answerPagesAndSubmit(report, 4, 1, 3);

        // The alert row is turned into the report rather than joined by it. One row remains:
        // TYPE_REPORT, shaking 4 stored as 3, and the simulated fix as the user position.
        assertEquals(List.of(EVENT_ID + " TYPE_REPORT 3 1 3 35.7 -117.6"), logRows());
    }

    @Test
    public void theSubmittedPageOpensAlsoWhenTheServerCannotBeReached() throws Exception {
        ExperienceReportActivity report = open(catalogEvent());
        click(report, ExperiencePageStartFragment.class, R.id.btNext);
        // The server is stopped after the screen has loaded but before the answers are submitted.
        // The test still waits for the confirmation page.
        backend.server.stop();

        answerPagesAndSubmit(report, 3, 2, 1);

        // Nothing reaches the server, yet the log still gets its row.
        assertTrue(reportPosts().isEmpty());
        assertEquals(1, logRows().size());
    }

    @Test
    public void closingAsksFirstOnlyOnceAnAnswerIsGiven() {
        ExperienceReportActivity untouched = open(catalogEvent());
        // With no answer given, back finishes the screen at once.
        untouched.findViewById(R.id.btBack).performClick();
        assertTrue(untouched.isFinishing());
        close(untouched);

        ExperienceReportActivity report = open(catalogEvent());
        click(report, ExperiencePageStartFragment.class, R.id.btNext);
        click(report, FeltShakingMapFragment.class, R.id.btNext);
        View shaking = page(report, ExperiencePageShakingFragment.class);
        ((ViewPager) shaking.findViewById(R.id.damagePager)).setCurrentItem(2);
        // Moving the shaking pager to 2 counts as an answer, so back now asks first instead of
        // finishing.
        report.findViewById(R.id.btBack).performClick();
        assertFalse(report.isFinishing());

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt's negative button finishes the screen once the looper has run.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(report.isFinishing());
    }

    // --- helpers ---

    private final List<ActivityController<ExperienceReportActivity>> opened = new ArrayList<>();

    /** Opens the report as the app does: with an event's id and JSON, or with no event. */
    private ExperienceReportActivity open(Earthquake event) {
        // A plain activity acts as the caller. The intent it records is used to build the report
        // activity, so the extras match what the start methods put.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (event == null) {
            ExperienceReportActivity.start(caller);
        } else {
            ExperienceReportActivity.start(caller, event.getId(), event.toJson());
        }
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The controller is kept so close can later pause, stop and destroy this screen.
        opened.add(Robolectric.buildActivity(ExperienceReportActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** Stops a report screen as leaving it does. */
    private void close(ExperienceReportActivity report) {
        // Matched by identity; a screen not opened through open is never torn down here.
        for (ActivityController<ExperienceReportActivity> controller : opened) {
            if (controller.get() == report) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** An event as the catalog feed gives it, which the details screen hands on. */
    private static Earthquake catalogEvent() {
        // A GeoJSON feature parsed with Gson into the feed's response type. It has magnitude 4.5,
        // a place, and coordinates with longitude first.
        String feature = "{\"id\":\"" + EVENT_ID + "\",\"properties\":{\"mag\":4.5,\"time\":1700000000000,"
                + "\"place\":\"12 km SSW of Ridgecrest, CA\",\"ids\":\"," + EVENT_ID + ",us7000abcd,\"},"
                + "\"geometry\":{\"coordinates\":[-117.70,35.60,8.0]}}";
        return new Earthquake(new Gson().fromJson(feature, EarthquakeResponse.class));
    }

    /** Leaves the map page as it stands, answers the three questions and waits for the last page. */
    private static void answerPagesAndSubmit(ExperienceReportActivity report, int shaking, int buildings, int roads) throws Exception {
        // The map page is left as it stands, and next must land on SHAKING_LEVEL.
        click(report, FeltShakingMapFragment.class, R.id.btNext);
        assertEquals(ExperienceContract.SHAKING_LEVEL, report.pager.getCurrentItem());
        // The pages are answered in pager order: shaking, then buildings, then roads.
        answer(report, ExperiencePageShakingFragment.class, shaking);
        answer(report, ExperiencePageBuildingsFragment.class, buildings);
        answer(report, ExperiencePageRoadsFragment.class, roads);
        // Submitting is asynchronous, so the helper waits for the confirmation page instead of
        // idling once.
        BackendRule.waitFor(() -> report.pager.getCurrentItem() == ExperienceContract.SHAKING_CONFIRMATION);
    }

    private static void answer(ExperienceReportActivity report, Class<? extends Fragment> type, int level) {
        View page = page(report, type);
        ((ViewPager) page.findViewById(R.id.damagePager)).setCurrentItem(level);
        page.findViewById(R.id.btNext).performClick();
        idle();
    }

    private static void click(ExperienceReportActivity report, Class<? extends Fragment> type, int id) {
        page(report, type).findViewById(id).performClick();
        idle();
    }

    private static View page(ExperienceReportActivity report, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type. If none is attached, the test
        // fails with the type's name.
        for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Takes the framework AlertDialog, the base of DatePickerDialog and TimePickerDialog, not the
     * appcompat one imported above.
     */
    private static void confirm(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<JsonObject> reportPosts() {
        return backend.server.experienceReports();
    }

    /** event id, type, shaking, buildings, roads and the user's position of each log row. */
    private static List<String> logRows() {
        DatabaseManager databases = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Opened read-only and closed once every row has been read.
        SQLiteDatabase db = databases.openUI(false);
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT event_id, source_type, shaking_level, building_damage,"
                + " road_damage, user_latitude, user_longitude FROM mylog_table", new String[]{})) {
            while (cursor.moveToNext()) {
                // The answers are read as ints and the position as doubles, so 35.70 prints as
                // 35.7 in the expected strings.
                rows.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getInt(2) + " "
                        + cursor.getInt(3) + " " + cursor.getInt(4) + " " + cursor.getDouble(5) + " " + cursor.getDouble(6));
            }
        }
        databases.closeUI();
        return rows;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
