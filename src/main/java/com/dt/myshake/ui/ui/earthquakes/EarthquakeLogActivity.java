/*
 * Shows the earthquake log as a tabbed pager and handles launches from notifications. onCreate
 * stores a "GeneralMessage" extra as a row in message_table, and for an "OPTIONS" extra it records
 * the event time of a test, drill or real alert and logs which one was pressed. It then builds
 * three full-screen alert popups. When the window gains focus, onWindowFocusChanged shows at most
 * one of them, and only if its recorded time is within the last 60 seconds. It then resets that
 * time to 0 so the popup shows once.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.EarthquakeListMode;
import com.dt.myshake.ui.ui.base.AlertPopUpView;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityEarthquakeLogBinding;

import java.util.ArrayList;

public class EarthquakeLogActivity extends BaseActivity implements HeaderLayout.IHeaderListener {

    ViewPager pager;
    TabLayout tabLayout;
    public static ArrayList<Earthquake> earthquakes = new ArrayList<>();
    ActivityEarthquakeLogBinding binding;
    HeaderLayout headerLayout;
    Button closeButton;
    LayoutInflater inflater;
    private AlertPopUpView alertPopUpView, testAlertPopUpView, drillAlertPopUpView;

    /**
     * Event times in epoch milliseconds; 0 means no popup is pending, since the current time minus
     * 0 is far beyond the 60-second window.
     */
    private long alertEventTime = 0;
    private long testAlertEventTime = 0;
    private long drillAlertEventTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, EarthquakeLogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEarthquakeLogBinding.inflate(LayoutInflater.from(this));

        setContentView(binding.getRoot());

        pager = binding.fragmentPager;
        tabLayout = binding.fragmentTabs;
        headerLayout = binding.toolbar;
        headerLayout.setHeaderListener(this);


        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // Only general messages are stored; sentTime arrives as a string and must be a decimal
            // number for Long.parseLong.
            if (extras.containsKey("messageType") && extras.get("messageType").equals("GeneralMessage")) {
                saveMessage(extras.getString("title"), extras.getString("body"), Long.parseLong((extras.getString("sentTime"))));
            }
            // Logs every extra at debug level.
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("Activity onResume", "Key: " + key + " Value: " + value);
            }
        }

        // The adapter is set before setupWithViewPager so the tabs take their labels from
        // getPageTitle.
        LogPagerAdapter pagerAdapter = new LogPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The screen's pixel width and height are read so each popup can be given the full display
        // size.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        tabLayout.setupWithViewPager(pager);
        Intent intent = getIntent();

        if (intent.hasExtra("OPTIONS")){
            // The "EarthquakeTest" and "EarthquakeDrill" checks must come first, because both
            // texts also contain "Earthquake" and would otherwise fall into the real-alert branch.
            if (intent.getStringExtra("OPTIONS").contains("EarthquakeTest")) {
                String eventTime = intent.getStringExtra("eventTime");
                String eventID = intent.getStringExtra("eventId");
                // eventTime is later compared with System.currentTimeMillis, so it is expected in
                // epoch milliseconds.
                testAlertEventTime = Long.valueOf(eventTime);
                FirebaseAnalyticsProvider.getInstance().alertPressed("test", eventID, System.currentTimeMillis());
            } else if (intent.getStringExtra("OPTIONS").contains("EarthquakeDrill")) {
                String eventTime = intent.getStringExtra("eventTime");
                String eventID = intent.getStringExtra("eventId");
                drillAlertEventTime = Long.valueOf(eventTime);
                FirebaseAnalyticsProvider.getInstance().alertPressed("drill", eventID, System.currentTimeMillis());
            } else if (intent.getStringExtra("OPTIONS").contains("Earthquake")) {
                String eventTime = intent.getStringExtra("eventTime");
                String eventID = intent.getStringExtra("eventId");
                alertEventTime = Long.valueOf(eventTime);
                FirebaseAnalyticsProvider.getInstance().alertPressed("alert", eventID, System.currentTimeMillis());
            }
        }

        // Inflated with no parent, since each popup gets its size explicitly from the display
        // metrics.
        View popupViewAlert = inflater.inflate(R.layout.alert_popup, null, false);
        alertPopUpView = new AlertPopUpView(popupViewAlert, displaymetrics.widthPixels, displaymetrics.heightPixels, true);

        View popupViewTestAlert = inflater.inflate(R.layout.alerttest_popup, null, false);
        testAlertPopUpView = new AlertPopUpView(popupViewTestAlert, displaymetrics.widthPixels, displaymetrics.heightPixels, true);

        View popupViewDrillAlert = inflater.inflate(R.layout.drill_popup, null, false);
        drillAlertPopUpView = new AlertPopUpView(popupViewDrillAlert, displaymetrics.widthPixels, displaymetrics.heightPixels, true);
    }


    /**
     * Inserts one message inside a transaction and marks it successful unless executeInsert
     * returns -1. If a constraint exception is caught, id stays 0, so the transaction is still
     * marked successful with no row added.
     */
    private void saveMessage(String title, String body, long timestamp) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
        SQLiteDatabase database = databaseManager.openUI(true);
        database.beginTransaction();
        SQLiteStatement statement = null;
        try {
        statement = database.compileStatement("INSERT INTO message_table (title_label, body_label, timestamp) VALUES (?,?,?);");

        // Null title or body is stored as an empty string, since SQLiteStatement.bindString does
        // not accept null.
        statement.bindString(1, title == null ? "" : title);
        statement.bindString(2, body == null ? "" : body);
        statement.bindLong(3, timestamp);

        long id = 0;
        try {
            id = statement.executeInsert();
        } catch (SQLiteConstraintException e) {
            if (Constants.DEBUG_MODE) {
                Log.d("Database write", "unable to insert the record!");
            }
            e.printStackTrace();
        }
        if (id == -1) {
            if (Constants.DEBUG_MODE) {
                Log.d("Database write", "unable to insert the record!");
            }
        } else {
            database.setTransactionSuccessful();
        }

        } finally {
            // The statement is closed and the transaction ended (committed or rolled back) before
            // the manager's connection is released.
            if (statement != null) statement.close();
            database.endTransaction();
            databaseManager.closeUI();
        }
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onBackClicked() {
        // A normal top-level activity is not a child, so the home screen is started before this
        // one finishes.
        if (!isChild()) HomeActivity.start(App.getContext());
        finish();
    }

    /**
     * The header's done and edit actions have no effect on this screen.
     */
    @Override
    public void onDoneClicked() {
    }

    @Override
    public void onEditClicked() {
    }

    /**
     * getCount returns 1, so only page 0, the detected list, is built; the bookmarked page and its
     * title are reached only if the count is raised.
     */
    public class LogPagerAdapter extends FragmentPagerAdapter {

        LogPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return EarthquakesDetectedFragment.newInstance();
            } else {
                return ListMapFragment.newInstance(EarthquakeListMode.BOOKMARKED);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tab_detected_label);
                case 1:
                    return getString(R.string.tab_bookmarked_label);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Checks the test alert first, then the real alert, then the drill. The first whose time is
     * within 60000 ms wins, so a test at now minus 30000 gives 30000 and shows the test popup. A
     * time in the future also passes, because the difference is negative.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(hasFocus) {
            
            if (System.currentTimeMillis() - testAlertEventTime <= (60 * 1000)) {
                testAlertPopUpView.showAtLocation((View) findViewById(R.id.log_layout), Gravity.CENTER, 0, 0);
                testAlertPopUpView.start(testAlertEventTime);
                testAlertEventTime = 0;

            } else if (System.currentTimeMillis() - alertEventTime <= (60 * 1000)) {
                alertPopUpView.showAtLocation((View) findViewById(R.id.log_layout), Gravity.CENTER, 0, 0);

                alertPopUpView.start(alertEventTime);
                alertEventTime = 0;

            } else if (System.currentTimeMillis() - drillAlertEventTime <= (60 * 1000)) {
                drillAlertPopUpView.showAtLocation((View) findViewById(R.id.log_layout), Gravity.CENTER, 0, 0);
                drillAlertPopUpView.start(drillAlertEventTime);
                drillAlertEventTime = 0;
            } 
        }
    }
}
