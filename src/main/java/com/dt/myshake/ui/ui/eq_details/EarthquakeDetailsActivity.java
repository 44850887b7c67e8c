/*
 * Shows the full details of one earthquake: a map, magnitude pin, place name, time, distance,
 * depth, coordinates, shaking and damage charts, report count and alert level. Callers launch it
 * through start, which puts only the id in the intent and leaves the Earthquake object in a static
 * field. onCreate binds views, receives the injected prefs and presenter, and attaches itself to
 * the presenter. It then either asks the presenter to fetch the quake by id, or loads extra data
 * for the quake it already has. The presenter fills the screen through the IEqDetailsView
 * callbacks, and every lifecycle callback is forwarded to the map view.
 */
package com.dt.myshake.ui.ui.eq_details;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsContract;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;
import com.dt.myshake.ui.ui.views.DamageLayout;
import com.dt.myshake.ui.ui.views.EqDetailsContentCoordinatorLayout;
import com.dt.myshake.ui.ui.views.EqDetailsMapView;
import com.dt.myshake.ui.ui.views.PopupInfoWindow;
import com.dt.myshake.ui.ui.views.ShakingLayout;
import com.dt.myshake.ui.utils.DistanceConverterUtils;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityEarthquakeDetailsBinding;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.ntpsync.util.Log;

public class EarthquakeDetailsActivity extends BaseActivity implements EqDetailsContract.IEqDetailsView {

    private static final String TAG = "EarthquakeDetailsActivity";
    /**
     * Intent extra key for the earthquake id; onCreate reads it back, and it is the only value
     * start puts in the intent.
     */
    private static final String ARG_ID = "ARG_ID";
    private static final String ARG_QUAKE = "ARG_QUAKE";
    @Inject
    SharedPreferencesProvider prefs;
    @Inject
    EqDetailsContract.IEqDetailsPresenter presenter;
    /** Field to store animator for refresh button **/
    private ObjectAnimator refreshAnimator;
    /** Variable which store last angle of refresh button rotation **/
    private int refreshAngle = 0;
    /** Value of angle for each rotation of refresh button **/
    private final int ROTATION_ANGLE = 20;
    /** Id of current earthquake which details are shown **/
    private String earthquakeId;
    /** Timer cancelled when leaving the screen **/
    private Timer timer = new Timer();
    private boolean bTimerRunning = false;
    /**
     * Static so that start can hand the object to the next instance without serializing it into
     * the intent. It is replaced by the next start call or by setEarthquake. onCreate, refresh,
     * changeID and the share button all read it.
     */
    private static Earthquake earthquake;
    /**
     * Five shades, one per entry of the shaking values array; drawShakingDiagram reads indices 0
     * to 4.
     */
    private int[] shakingColors = {Color.parseColor("#a4e5e2"), Color.parseColor("#7bcdc9"), Color.parseColor("#52b5b1"), Color.parseColor("#299d98"), Color.parseColor("#008580")};
    /**
     * Four shades shared by both damage charts, one per entry of the four-value damage arrays.
     */
    private int[] damageColors = {Color.parseColor("#7d6fff"), Color.parseColor("#fec7a1"), Color.parseColor("#fd9970"), Color.parseColor("#fd774d")};
    ShakingLayout shakingChart;
    DamageLayout buildingDamageChart;
    DamageLayout roadDamageChart;
    EqDetailsMapView mapView;
    FloatingActionButton fabCloseLegend;
    FloatingActionButton fabShowLegend;
    ImageButton ivRefresh;
    ScrollView scrollView;
    EqDetailsContentCoordinatorLayout contentCoordinatorLayout;
    Button viewReport;
    ImageView ivMagnitude;
    CheckBox checkboxBookmarked;
    TextView textLocation;
    TextView textDistance;
    TextView textTime;
    TextView textDepth;
    TextView textCoordinates;
    TextView textDetails;
    Button shareExperienceButton;
    TextView tvDetected;
    TextView tvReports;
    TextView impactTitle;
    TextView exReportTitle;
    ImageView pagerAlertIcon;
    TextView tvPagerAlert;
    TextView tvPagerText;
    ImageView backButton;
    LinearLayoutCompat content;
    /**
     * Popups built once in onCreate and refilled with title and body text each time their heading
     * is tapped.
     */
    private PopupInfoWindow impactZoneWindow;
    private PopupInfoWindow exReportWindow;
    private FirebaseAnalyticsProvider mFBAProvider;
    private FirebaseAuthToken firebaseAuthToken;
    ActivityEarthquakeDetailsBinding binding;


    public EarthquakeDetailsActivity() {
        super();
    }

    /**
     * Stores eq in the shared static field before starting, so any instance created afterwards
     * sees it. FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, for example an
     * application or service context.
     */
    public static void start(Context context, String id, Earthquake eq) {
        Intent intent = new Intent(context, EarthquakeDetailsActivity.class);
        intent.putExtra(ARG_ID, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        earthquake = eq;
        Log.v(TAG, "id: " + id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(TAG, "onCreate");
        // The binding must be inflated and set as the content view before its child views are
        // copied into the fields below.
        binding = ActivityEarthquakeDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        shareExperienceButton = binding.shareYourExperienceBtn;
        viewReport = binding.viewReportBtn;
        backButton = binding.ivBack;
        mapView = binding.mapView;
        content = binding.content;
        roadDamageChart = binding.roadDamageChart;
        buildingDamageChart = binding.buildingDamageChart;
        shakingChart = binding.shakingChart;
        ivRefresh = binding.ivRefresh;
        fabShowLegend = binding.fabShowLegend;
        fabCloseLegend = binding.fabCloseLegend;
        scrollView = binding.scrollView;
        contentCoordinatorLayout = binding.contentCoordinator;
        ivMagnitude = binding.ivMagnitude;
        checkboxBookmarked = binding.checkboxBookmarked;
        textLocation = binding.textLocation;
        textDistance = binding.textDistance;
        textTime = binding.textTime;
        tvDetected = binding.tvDetected;
        tvReports = binding.tvReports;
        pagerAlertIcon = binding.pagerAlertIcon;
        tvPagerAlert = binding.tvPagerAlert;
        tvPagerText = binding.tvPagerText;
        textDepth = binding.textDepth;
        textCoordinates = binding.textCoordinates;
        textDetails = binding.textDetails;
        impactTitle = binding.impactTitle;
        exReportTitle = binding.exReportTitle;
        // Injection has to run before presenter.attachView below and before updateView reads
        // prefs; otherwise both fields would still be null.
        App.getAppComponent().inject(this);
        firebaseAuthToken = FirebaseAuthToken.getInstance();
        //Set Full Screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        presenter.attachView(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Both popups use the same layout and are sized to the full display width and height taken
        // from outMetrics.
        impactZoneWindow = new PopupInfoWindow(inflater.inflate(R.layout.popup_informatic, null, false), outMetrics.widthPixels, outMetrics.heightPixels, true);
        impactZoneWindow.setTitle(getResources().getString(R.string.impact_zone_all_caps));
        exReportWindow = new PopupInfoWindow(inflater.inflate(R.layout.popup_informatic, null, false), outMetrics.widthPixels, outMetrics.heightPixels, true);
        //Get instance of firebase analytics
        mFBAProvider = FirebaseAnalyticsProvider.getInstance();

        //So we get the earthquake
        earthquakeId = getIntent().getStringExtra(ARG_ID);

        //Init Mapview
        mapView.onCreate(savedInstanceState);
        // Makes the map as tall as the whole display in pixels, so it fills the screen behind the
        // scrolling content.
        mapView.getLayoutParams().height = outMetrics.heightPixels;
        // The legend starts hidden; showCloseLegend toggles it together with the two legend
        // buttons.
        mapView.hidLegend();

        // With no cached quake, the presenter is asked to fetch it by id and later answers through
        // setEarthquake, which sets the map and calls loadData. With a cached quake, both steps
        // happen here straight away.
        if (earthquake == null) {
            Log.v(TAG, earthquakeId);
            //If earthquake was not passed we request it by its id
            presenter.getEarthquake(earthquakeId);
        } else {
            mapView.setEq(earthquake);
            //after we get earthquake we load all additional data
            presenter.loadData(earthquake);
        }
        //Set round outline to refresh button
        ivRefresh.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // An oval the size of the view, so clipping to this outline makes the refresh
                // button round at whatever size it is laid out.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        ivRefresh.setClipToOutline(true);

        //Set touch listener for show legend button

        fabCloseLegend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseLegend();
            }
        });
        fabShowLegend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseLegend();
            }
        });

        //Set touch listener for share your experience button

        shareExperienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before leaving for the report flow. changeID is the view
                // callback that opens the report screen.
                timer.cancel();
                presenter.checkLogs(earthquakeId, earthquake);
            }
        });

        viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewReport();
            }
        });

        impactTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImpactClick();
            }
        });
        exReportTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReportTitleClick();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shutdown steps as setEarthquake with a null quake: cancel the timer, stop
                // the map, then close.
                timer.cancel();
                mapView.onStop();
                finish();
            }
        });
        //Set touch listener for refresh button

        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    public void changeID(String id) {
        // Passes the id it receives together with the cached quake serialized to JSON, so
        // earthquake must be non-null by the time this runs.
        ExperienceReportActivity.start(this, id, earthquake.toJson());
    }

    private void viewReport() {
        Toast.makeText(this, getResources().getString(R.string.view_report), Toast.LENGTH_LONG).show();
    }

    private void onImpactClick() {
        impactZoneWindow.setTitle(getResources().getString(R.string.impact_zone_all_caps));
        impactZoneWindow.setBody(getResources().getString(R.string.informatic_impact_zone_body));
        // Shown centred with zero offset over the window that holds the scroll view.
        impactZoneWindow.showAtLocation((View) findViewById(R.id.scrollView), Gravity.CENTER, 0, 0);
    }

    private void onReportTitleClick() {
        exReportWindow.setTitle(getResources().getString(R.string.exper_report_all_caps));
        exReportWindow.setBody(getResources().getString(R.string.informatic_ex_report_body));
        exReportWindow.showAtLocation((View) findViewById(R.id.scrollView), Gravity.CENTER, 0, 0);
    }

    /**
     * Method called at click on refresh button
     */
    public void refresh() {
        // Plays the rotate animation once and reloads all additional data for the cached quake.
        ivRefresh.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
        presenter.loadData(earthquake);
    }

    /**
     * Shows the loaded earthquake, or closes the screen if it is null
     */
    @Override
    public void setEarthquake(Earthquake eq) {
        // A null result ends the screen, because there is nothing to show.
        if (eq != null) {
            earthquake = eq;
            mapView.setEq(eq);
            presenter.loadData(earthquake);

        } else {
            timer.cancel();
            mapView.onStop();
            finish();
        }
    }

    @Override
    public void updateView(Earthquake eq) {
        // Glide loads a pin bitmap drawn for this magnitude, scaled to fit inside the image view.
        Glide.with(this).load(MapUtils.getPinBitmap(getResources(), eq.getMagnitude(), true)).apply(new RequestOptions().centerInside()).into(ivMagnitude);
        // Uses one decimal in the default locale with a trailing space, for example 4.56 becomes
        // "4.6 ", followed by the localized magnitude word.
        String magn = String.format("%.1f ", eq.getMagnitude());
        ivMagnitude.setContentDescription(magn + App.getContext().getResources().getString(R.string.magnitude_text));
        String title = eq.getTitle();
        // Matches prefixes such as "12 km NNE of " (digit, space, km, space, one to three compass
        // letters, " of "). When matched, the title is cut after the first " of ", so "12 km NNE
        // of Sampletown" shows "Sampletown". The next branch covers the form without a space
        // before km, such as "5km W of ". Titles matching neither pattern are shown whole.
        Pattern pattern = Pattern.compile("\\d\\skm\\s[SENW]{1,3}\\sof\\s");
        Matcher matcher = pattern.matcher(title);
        if (matcher.find()) {
            title = title.substring(title.indexOf(" of ") + 4);
            textLocation.setText(title);
        } else if (Pattern.compile("\\dkm\\s[SENW]{1,3}\\sof\\s").matcher(title).find()) {
            title = title.substring(title.indexOf(" of ") + 4);
            textLocation.setText(title);
        } else {
            textLocation.setText(title);
        }

        //Set bookmark state for current earthquake
        checkboxBookmarked.setChecked(eq.isBookmarked());

        // Times within a week are shown relative in whole days, and older ones as a date, each
        // with its time of day.
        CharSequence timeText = DateUtils.getRelativeDateTimeString(this, eq.getTime(), DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0);
        textTime.setText(timeText);

        // eq.getDistance is in miles, so it is converted only for the km setting. The resulting
        // number both selects the plural form and fills the template.
        int template = prefs.isMilesDistance() ? R.plurals.ea_radius_template_mi : R.plurals.ea_radius_template_km;
        int distanceValue = prefs.isMilesDistance() ? eq.getDistance() : DistanceConverterUtils.milesToKilometers(eq.getDistance());
        textDistance.setText(getResources().getQuantityString(template, distanceValue, distanceValue));


        //Show devices detected value
        tvDetected.setText(String.valueOf(eq.getDevicesDetected()));

        //Show earthquake depth
        int resId = prefs.isMilesDistance() ? R.string.depth_mi : R.string.depth_km;
        // Depth is stored in kilometres; multiplying by 1000 gives metres, which is the unit
        // metersToMiles takes. The "#0.0" format always prints one decimal and at least one
        // integer digit, so 3 becomes "3.0".
        double depth = prefs.isMilesDistance() ? DistanceConverterUtils.metersToMiles(eq.getDepth() * 1000) : eq.getDepth();
        textDepth.setText(getString(resId, new DecimalFormat("#0.0").format(depth)));

        //Generate text coordinates string
        String latitude = (eq.getLatitude() < 0) ? getString(R.string.details_south_hem, Math.abs(eq.getLatitude())) : getString(R.string.details_north_hem, eq.getLatitude());
        // Negative latitude uses the south template and negative longitude the west template, each
        // with the absolute value, so -33.9 is shown as 33.9 in the southern-hemisphere string.
        String longitude = (eq.getLongitude() < 0) ? getString(R.string.details_west_hem,
                Math.abs(eq.getLongitude())) : getString(R.string.details_east_hem, eq.getLongitude());
        String coord = latitude.concat(longitude);
        textCoordinates.setText(coord);

        // The listener is replaced on every updateView, so it always opens the latest quake's
        // details URL. It logs the analytics event before starting the browser intent.
        textDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(eq.getDetailsUrl()));
                mFBAProvider.detailsUSGSPressed();
                startActivity(browserIntent);
            }
        });
    }


    /**
     * Method show or close button to Open/Close legend for Map
     */
    private void showCloseLegend() {
        // An alpha of exactly 1 means the legend is hidden. The fades end at 0 or 1, so a tap
        // during a fade falls to the else branch and shows the content.
        if (fabShowLegend.getAlpha() == 1) {
            // Scrolls to the top before hiding the content, so the map is fully uncovered while
            // the legend is open.
            scrollView.fullScroll(View.FOCUS_UP);
            contentCoordinatorLayout.hideContentAnimated();
            fabShowLegend.animate().alpha(0).start();
            fabCloseLegend.animate().alpha(1).start();
            mapView.showLegend();
        } else {
            contentCoordinatorLayout.showContentAnimated();
            fabCloseLegend.animate().alpha(0).start();
            fabShowLegend.animate().alpha(1).start();
            mapView.hidLegend();
        }

    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void drawShakingDiagram(int[] values) {
        // values needs at least five entries (indices 0 to 4, matching shakingColors); a shorter
        // array throws ArrayIndexOutOfBoundsException.
        shakingChart.setParams(shakingColors, values);
        shakingChart.setContentDescription(getResources().getString(R.string.shaking_strength) + ": " + String.format(getResources().getString(R.string.details_tts_shakingchart),
                values[0], values[1], values[2], values[3], values[4]));
    }

    @Override
    public void drawRoadDamageDiagram(int[] values) {
        // Needs at least four values, one per damageColors entry, both for the chart and for the
        // spoken description.
        roadDamageChart.setParams(damageColors, values);
        roadDamageChart.setContentDescription(getResources().getString(R.string.road_damage_lower) + ": " + String.format(getResources().getString(R.string.details_tts_roaddamage),
                values[0], values[1], values[2], values[3]));
    }

    @Override
    public void drawBuildingDamageDiagram(int[] values) {
        buildingDamageChart.setParams(damageColors, values);
        buildingDamageChart.setContentDescription(getResources().getString(R.string.building_damage_lower) + ": " + String.format(getResources().getString(R.string.details_tts_roaddamage),
                values[0], values[1], values[2], values[3]));
    }

    @Override
    public void showReportsCount(int count) {
        // The same count string drives the visible text and both accessibility descriptions, so 3
        // becomes "3" and "3 " followed by the reports label.
        String status = String.valueOf(count);
        exReportTitle.setContentDescription(status + " " + getResources().getString(R.string.ex_reports));
        tvReports.setContentDescription(status);
        tvReports.setText(status);
    }

    @Override
    public void hideDistance() {
        // INVISIBLE keeps the view's space in the layout, so the neighbouring fields do not shift.
        textDistance.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showShareButton() {
        // The share button and the view-report button are mutually exclusive, and each method
        // shows one and removes the other.
        viewReport.setVisibility(View.GONE);
        shareExperienceButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewReportButton() {
        shareExperienceButton.setVisibility(View.GONE);
        viewReport.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPagerAlert(String type) {
        // type must equal one of the four localized colour names from resources; any other value
        // throws IllegalStateException before any view changes. The raw type becomes the alert
        // label, and the matching resource supplies the description and icon.
        String text = "";
        Drawable drawable;
        if (type.equals(App.getContext().getResources().getString(R.string.green))) {
            text = getResources().getString(R.string.pager_green);
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pager_green, getTheme());
        } else if (type.equals(App.getContext().getResources().getString(R.string.yellow))) {
            text = getResources().getString(R.string.pager_yellow);
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pager_yellow, getTheme());
        } else if (type.equals(App.getContext().getResources().getString(R.string.orange))) {
            text = getResources().getString(R.string.pager_orange);
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pager_orange, getTheme());
        } else if (type.equals(App.getContext().getResources().getString(R.string.red))) {
            text = getResources().getString(R.string.pager_red);
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pager_red, getTheme());
        } else {
            throw new IllegalStateException("Unknown type of alert");
        }
        Glide.with(this).load(drawable).into(pagerAlertIcon);
        tvPagerAlert.setText(type);
        tvPagerText.setText(text);
    }

    @Override
    public void hideProgressBar() {
        // Ends any running refresh animator and clears the reference, so repeated calls do
        // nothing.
        if (refreshAnimator != null) {
            refreshAnimator.end();
            refreshAnimator = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is stored in the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached first, so it is no longer attached to this view once the map
        // is destroyed.
        presenter.detachView();
        mapView.onDestroy();
    }

}
