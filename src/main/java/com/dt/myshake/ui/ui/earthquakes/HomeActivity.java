/*
 * Runs the main earthquake screen: a side drawer menu, a search box, and one fragment container
 * that holds either a full map or a list. switchShownFragment swaps the two and flips the
 * visibility of every overlay control to match. onCreate wires the click listeners, injects the
 * presenters, places the map first and routes the launch intent; onStart attaches this view to
 * both presenters and onStop detaches them, so presenter callbacks land only while the screen is
 * started. The location dialogs shown for the presenters fall back to a saved home location or a
 * fixed coordinate, passed to the map fragment. Static fields share the map fragment, the
 * shown-fragment flag and the application context with static callers such as refresh().
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.messageevents.StateMachineMessageEvent;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.base.SettingsActivity;
import com.dt.myshake.ui.ui.iris.SensorMonitorActivity;
import com.dt.myshake.ui.ui.my_data.MyDataActivity;
import com.dt.myshake.ui.ui.search.SearchActivity;
import com.dt.myshake.ui.ui.sensor.SensorActivity;
import com.dt.myshake.ui.ui.settings.HelpWebActivity;
import com.dt.myshake.ui.ui.settings.SafetyActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityMapBinding;
import edu.berkeley.bsl.myshake.databinding.ContentMapBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for a home presenter and a location presenter, as the listener for drawer
 * menu taps, and as the listener for the list header's buttons.
 */
public class HomeActivity extends BaseActivity implements EarthquakesContract.IHomeView, MenuListAdapter.MenuListener, EarthquakesContract.ILocationFeaturedView, HeaderLayout.IHeaderListener {

    /**
     * Static so that the static refresh() and every dialog callback can reach the map. Each
     * onCreate that passes the services check replaces it, and it is null before the first such
     * onCreate.
     */
    private static FullMapFragment fullMapFragment;
    /**
     * Request code passed to SearchActivity; onActivityResult compares against it to recognise the
     * search result.
     */
    private static final int SEARCH_CODE = 1;
    /**
     * Holds the application context rather than the activity. It is set at the very top of
     * onCreate, before the early return, so getContext has a value even when setup stops early.
     */
    private static Context context;
    /**
     * Extra key put on the notification's launch intent; onCreate reads the "OPTIONS" and
     * "eventId" extras, not this one.
     */
    private static final String EA_LOG_NOTIFICATION = "HomeActivity_ea_log_notification";
    /**
     * Channel id for the notification; the channel is created only when the manager reports no
     * channel with this id.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "edu.berkeley.bsl.myshake.EARLY_WARNING_CHANNEL";
    private static FirebaseAnalyticsProvider mFirebaseAnalyticsProvider;

    /**
     * Static, so it must match the fragment placed in fragment_container: onCreate always adds
     * the map and sets it true, and switchShownFragment flips this flag with every swap.
     */
    private static boolean isFullMapShown = true;

    /**
     * Created in onCreate alongside the map and kept, so that each swap back to the list reuses
     * the same fragment instance.
     */
    private GeneralListMapFragment listFragment;

    private final String TAG = "HomeActivity";

    public static ArrayList<String> currentNotifications = new ArrayList<>();
    public static List<Earthquake> latestEarthquakes = new ArrayList<>();
    public static Location alertLocation = new Location("dummy");

    /**
     * Filled by App.getAppComponent().inject in onCreate. It stays null when the services check
     * returns early, and onStart and onStop test for that.
     */
    @Inject
    EarthquakesContract.IHomePresenter presenter;

    /**
     * Injected at the same time as presenter and attached and detached together with it.
     */
    @Inject
    EarthquakesContract.ILocationFeaturedPresenter locationFeaturedPresenter;

    DrawerLayout drawer;
    RecyclerView navigationView;
    HeaderLayout toolbar;
    TextView warningHeader;
    Button feltShakingBt;
    Button mapFilterBt;
    TextView searchView;
    RelativeLayout searchBox;
    ImageView plusUserImage;
    ImageView sideMenuButton;
    TextView mapFragmentSwitcher;
    TextView fullMapHeader;
    LinearLayout eq_list_button;
    ImageView currentLocation;
    ImageButton refreshImage;

    Button legendOpen;
    Button legendClose;
    RelativeLayout legendView;

    /**
     * mapBinding is the whole activity layout. binding is the content layout nested inside the app
     * bar include, where most of the overlay controls live.
     */
    ActivityMapBinding mapBinding;
    ContentMapBinding binding;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the application,
     * start this screen.
     */
    public static void start(Context activity) {
        Intent starter = new Intent(activity, HomeActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getApplicationContext();

        this.getWindow();
        mFirebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();

        // Inflates the binding before setContentView so that every view field below can be read
        // from it.
        mapBinding = ActivityMapBinding.inflate(LayoutInflater.from(this));
        binding = mapBinding.incAppBarMap.incContentMap;
        setContentView(mapBinding.getRoot());

        mapFilterBt = binding.buttonMapFilter;
        navigationView = mapBinding.drawerRecyclerView;
        sideMenuButton = binding.ivOpenMenu;
        mapFragmentSwitcher = binding.tvMapFragmentSwitch;
        drawer = mapBinding.drawerLayout;
        feltShakingBt = binding.buttonFeltShaking;
        warningHeader = binding.earlyWarningHeader;
        fullMapHeader = binding.fullMapHeader;
        searchBox = binding.searchBox;
        searchView = binding.searchViewMap;
        plusUserImage = mapBinding.navHeader.plusUserImage;
        eq_list_button = binding.eqListButton;
        currentLocation = binding.buttonMyLocation;
        toolbar = binding.listToolbar;
        refreshImage = binding.ivRefresh;
        legendView = binding.mapLegendRelativeLayout;
        legendOpen = binding.buttonLegend;
        legendClose = binding.buttonCloseLegend;

        // The drawer always opens from the START edge; onBackPressed, onKeyDown and onStop check
        // and close that same edge.
        sideMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.START);
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchViewClicked();
            }
        });

        eq_list_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchShownFragment();
            }
        });

        // Reaches the static map fragment, which is created later in this method. Clicks are only
        // delivered after onCreate returns.
        currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullMapFragment.onCurrentLocationButtonClick();
            }
        });

        mapFilterBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFilters();
            }
        });

        // Closes the legend so it does not cover what follows. defineLocation belongs to the
        // location presenter; this view's locationDefined then opens NearbyEarthquakesActivity.
        feltShakingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLegend();
                locationFeaturedPresenter.defineLocation();
            }
        });

        // bringToFront and invalidate redraw the close button above the legend panel that was just
        // made visible.
        legendOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                legendView.setVisibility(View.VISIBLE);
                legendClose.setVisibility(View.VISIBLE);

                legendClose.bringToFront();
                legendClose.invalidate();
            }
        });

        legendClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                legendView.setVisibility(View.GONE);
                legendClose.setVisibility(View.GONE);
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefreshClick();
            }
        });

        // When this check fails, nothing below runs: no injection, no fragments, no EventBus
        // registration. The null check in onStart and onStop and the isRegistered check in
        // onDestroy cover this case.
        if (!Utils.checkPlayServices(this)) {
            Log.i(TAG, "No valid Google Play Services APK found.");
            return;
        }

        App.getAppComponent().inject(this);

        // The adapter gets this activity as its MenuListener, so taps on drawer entries come back
        // as positions to onItemClick.
        MenuListAdapter menuListAdapter = new MenuListAdapter(this, this);
        navigationView.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
        navigationView.setAdapter(menuListAdapter);

        toolbar.setHeaderListener(this);

        // Fresh fragments are built on each create and the map goes in first, so the static flag
        // is reset to agree. commitAllowingStateLoss commits even after state has been saved,
        // accepting that the transaction may not be restored.
        fullMapFragment = new FullMapFragment();
        listFragment = new GeneralListMapFragment();
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_container, fullMapFragment, fullMapFragment.getTag()).commitAllowingStateLoss();
        isFullMapShown = true;

        // Routes the launch intent. Any OPTIONS value containing "Earthquake" passes the first
        // test, so "EarthquakeDrill" also opens the earthquake log through onItemClick(1). A value
        // containing "Notification" passes an eventId to the map. Without OPTIONS, an eventId
        // alone is also passed on. Any other OPTIONS value does nothing.
        Intent i = getIntent();
        if (i.hasExtra("OPTIONS")) {
            if (i.getStringExtra("OPTIONS").contains("Earthquake") || i.getStringExtra("OPTIONS").contains("EarthquakeTest")
                    || i.getStringExtra("OPTIONS").contains("EarthquakeDrill")) {

                onItemClick(1);
            } else if (i.getStringExtra("OPTIONS").contains("Notification")) {
                // getExtras is non-null here because hasExtra already found OPTIONS.
                if (i.getExtras().containsKey("eventId"))
                    fullMapFragment.setNotificaitonCatalogID(i.getExtras().getString("eventId"));
            }
        } else {
            if (i.getExtras() != null && i.getExtras().containsKey("eventId")) {
                fullMapFragment.setNotificaitonCatalogID(i.getExtras().getString("eventId"));
            }
        }
            // An oval outline sized from the view's current width and height, combined with
            // setClipToOutline, clips the refresh button to a circle or ellipse.
            refreshImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            refreshImage.setClipToOutline(true);
            // Registers last, after all setup. Events are then delivered to
            // onStateMachineMessageEvent on the main thread.
            EventBus.getDefault().register(this);
        }

    /**
     * Returns null until the first onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    protected void onDestroy() {
        // The check is needed because registration is skipped when onCreate returned early.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter is null only when injection was skipped. Both presenters are attached
        // together.
        if (presenter != null) {
            presenter.attachView(this);
            locationFeaturedPresenter.attachView(this);
        }

        // Read on every start, so a flag changed elsewhere shows on return. This branch only ever
        // makes the image visible.
        Boolean isPlus = PreferenceManager.getDefaultSharedPreferences(App.getContext()).getBoolean("myshake_plus_user",false);
        if (isPlus) {
            plusUserImage.setVisibility(View.VISIBLE);
        }

        try {
            // Defaults to "3.0.0" when no version has been saved. It is written only when it
            // differs; for example, a saved "3.0.0" with an installed versionName of "3.1.0"
            // stores "3.1.0".
            String oldVersion = PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("version", "3.0.0");
            PackageInfo pInfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            String version = pInfo.versionName;

            if (! oldVersion.equals(version)) {
                PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putString("version", version).apply();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Mirrors onStart, so presenters never call back into a stopped view.
        if (presenter != null) {
            presenter.detachView();
            locationFeaturedPresenter.detachView();
        }

        // Closes the drawer on stop so that the screen comes back with it shut.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the screen when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    public void searchViewClicked() {
        SearchActivity.start(this, SEARCH_CODE);
    }

    public void selectFilters() {
        closeLegend();
        FilterActivity.start(this);
    }

    /**
     * Toggles on isFullMapShown. Going from map to list slides the list in from the bottom, hides
     * the map controls and shows the header and toolbar. Going from list to map reverses each of
     * those visibilities, with an exit animation. The legend panel is closed on the way to the
     * list and stays closed on return; only its open button comes back.
     */
    public void switchShownFragment() {
        if (isFullMapShown) {
            // hideWarningHeader and showWarningHeader have empty bodies in this class.
            hideWarningHeader();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_bottom, 0)
                    .replace(R.id.fragment_container, listFragment, listFragment.getTag()).commitAllowingStateLoss();
            // The switcher label names the destination, so on the list it reads as the map, with a
            // matching accessibility description.
            mapFragmentSwitcher.setText(R.string.map);
            mapFragmentSwitcher.setContentDescription(App.getContext().getResources().getString(R.string.returntomap));
            searchView.setVisibility(View.GONE);
            currentLocation.setVisibility(View.GONE);
            fullMapHeader.setVisibility(View.VISIBLE);
            eq_list_button.setVisibility(View.GONE);

            legendOpen.setVisibility(View.GONE);
            closeLegend();

            searchBox.setVisibility(View.GONE);
            feltShakingBt.setVisibility(View.GONE);
            mapFilterBt.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            refreshImage.setVisibility(View.GONE);

            // The flag is set after the transaction is queued. onKeyDown, onRefreshClick and
            // refresh read it to know which fragment is in the container.
            isFullMapShown = false;
        } else {
            showWarningHeader();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(0, R.anim.exit_to_bottom)
                    .replace(R.id.fragment_container, fullMapFragment, fullMapFragment.getTag()).commitAllowingStateLoss();
            mapFragmentSwitcher.setText(R.string.list);
            mapFragmentSwitcher.setContentDescription(App.getContext().getResources().getString(R.string.maplist));
            searchView.setVisibility(View.VISIBLE);
            currentLocation.setVisibility(View.VISIBLE);
            fullMapHeader.setVisibility(View.GONE);
            eq_list_button.setVisibility(View.VISIBLE);
            searchBox.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            feltShakingBt.setVisibility(View.VISIBLE);
            mapFilterBt.setVisibility(View.VISIBLE);
            refreshImage.setVisibility(View.VISIBLE);
            legendOpen.setVisibility(View.VISIBLE);

            isFullMapShown = true;
        }
    }

    /**
     * Both buttons write start_date only when it is absent, so only the first answer pauses or
     * unpauses the sensor reader. Accepting also notifies the presenter every time. Declining, the
     * first time, additionally stores myshake_plus_user as false. Once start_date exists, a later
     * decline changes nothing.
     */
    @Override
    public void showBackgroundLocationPermissionRationale() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.location_permission_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onLocationPermissionRationaleAccepted();
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        if (!sharedPreferences.contains("start_date")) {
                            sharedPreferences.edit()
                                    .putLong("start_date", System.currentTimeMillis())
                                    .apply();
                            // The reader is touched only when the service is running; the service
                            // object is cast to StateMachineSensorService to reach unpauseReader.
                            if (Utils.isSensorServiceRunning())
                                ((StateMachineSensorService)GlobalApplicationState.getInstance().getSensorService()).unpauseReader();
                        }
                    }
                })
                .setNegativeButton(R.string.location_permission_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        if (!sharedPreferences.contains("start_date")) {
                            sharedPreferences.edit()
                                    .putLong("start_date", System.currentTimeMillis())
                                    .apply();
                            sharedPreferences.edit()
                                    .putBoolean("myshake_plus_user", false)
                                    .apply();

                            if (Utils.isSensorServiceRunning())
                                ((StateMachineSensorService)GlobalApplicationState.getInstance().getSensorService()).pauseReader();
                        }
                    }
                })
                .setMessage(R.string.location_permission_message)
                .show();
    }

    /**
     * Drawer positions shift with the accelerometer. With one, 4 opens sensor, 5 settings and 6
     * sensor monitor. Without one, 4 opens settings, 5 sensor monitor, and 6 opens nothing.
     * onCreate calls position 1 to open the earthquake log.
     */
    @Override
    public void onItemClick(int position) {
        boolean hasAccel = Utils.hasAccel();
        boolean isSimulator = Utils.isDesktop();
        switch (position) {
            case 0: {
                SafetyActivity.start(this);
                break;
            }
            case 1: {
                EarthquakeLogActivity.start(this);
                break;
            }
            case 2: {
                HelpWebActivity.start(this);
                break;
            }
            case 3: {
                MyDataActivity.start(this);
                break;
            }
            case 4: {
                if (hasAccel)
                    SensorActivity.start(this);
                else
                    SettingsActivity.start(this);
                break;
            }
            case 5: {
                if (hasAccel)
                    SettingsActivity.start(this);
                else
                    SensorMonitorActivity.start(this);
                break;
            }
            // Case 6 has no break, so control continues into the empty default and nothing more
            // happens.
            case 6: {
                if (hasAccel) {
                    SensorMonitorActivity.start(this);
                }
            }
            default: {

            }
        }
    }

    /**
     * The coordinates are not used; the nearby screen is opened regardless.
     */
    @Override
    public void locationDefined(double v, double v1) {
        NearbyEarthquakesActivity.start(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setPermissionsAccepted(boolean accepted) {

    }

    /**
     * Not cancelable, so one of the two buttons must be chosen. Dismiss uses the home base when
     * address_text is non-empty and the fixed point otherwise. A missing homebase_lat or
     * homebase_lng reads as 0, so an address saved without coordinates gives (0, 0).
     */
    @Override
    public void showGPSSettingsPrompt() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.location_gps_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startGPSSettings();
                    }
                })
                .setNegativeButton(R.string.alert_dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        if (!preferences.getString("address_text", "").equals("")) {
                            // Stored floats are widened to the doubles LatLng takes.
                            LatLng homebase_location = new LatLng(preferences.getFloat("homebase_lat", 0), preferences.getFloat("homebase_lng", 0));
                            // The home base goes to the map fragment's locationDefined, while the
                            // fixed point goes through setLocation to the fragment's presenter, so
                            // the two fallbacks take different paths.
                            fullMapFragment.locationDefined(homebase_location.latitude, homebase_location.longitude);
                        } else {
                            LatLng userLocation = new LatLng(37.872, -122.258); // BKY
                            setLocation(userLocation);
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Opens the system screen for location source settings.
     */
    void startGPSSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * A "package" URI built from this app's package name opens this app's details page in system
     * settings.
     */
    void startLocationPermissionSettings() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }

    /**
     * Same dismiss fallback as the GPS prompt: the saved home base if an address exists, otherwise
     * the fixed point.
     */
    @Override
    public void showLocationPermissionSettingsPrompt() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.location_tracking_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startLocationPermissionSettings();
                    }
                })
                .setNegativeButton(R.string.alert_dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        if (!preferences.getString("address_text", "").equals("")) {
                            LatLng homebase_location = new LatLng(preferences.getFloat("homebase_lat", 0), preferences.getFloat("homebase_lng", 0));
                            fullMapFragment.locationDefined(homebase_location.latitude, homebase_location.longitude);
                        } else {
                            LatLng userLocation = new LatLng(37.872, -122.258); // BKY
                            setLocation(userLocation);
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Reaches into the map fragment's presenter field directly, so fullMapFragment must already
     * exist.
     */
    private void setLocation(LatLng location) {
        fullMapFragment.presenter.setLocation(location);
    }

    /**
     * This dialog stays cancelable; backing out of it runs neither button, so no fallback location
     * is set.
     */
    @Override
    public void showLocationPermissionRationale() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.current_location_permission_text)
                .setPositiveButton(R.string.location_permission_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        locationFeaturedPresenter.onPermissionsRationaleAccepted();
                    }
                })
                .setNegativeButton(R.string.location_permission_no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        if (!preferences.getString("address_text", "").equals("")) {
                            LatLng homebase_location = new LatLng(preferences.getFloat("homebase_lat", 0), preferences.getFloat("homebase_lng", 0));
                            fullMapFragment.locationDefined(homebase_location.latitude, homebase_location.longitude);
                        } else {
                            LatLng userLocation = new LatLng(37.872, -122.258); // BKY
                            setLocation(userLocation);
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Creates the high-importance channel only if it is missing. The tap intent reopens this
     * activity with CLEAR_TOP and SINGLE_TOP. Request code 0 with FLAG_UPDATE_CURRENT updates the
     * extras of an existing matching PendingIntent. Notification id 0 replaces any earlier
     * notification posted with id 0.
     */
    private void generateEarlyWarningNotification() {
        NotificationManager mNotificationManager
                = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            CharSequence name = getString(R.string.notification_channel_name);

            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription("");
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra(EA_LOG_NOTIFICATION, true);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent intent = PendingIntent.getActivity(this,
                0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_my_shake_notification)
                        .setContentTitle(getString(R.string.earthquake))
                        .setContentIntent(intent)
                        .setContentText(getString(R.string.ea_message))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent));

        mNotificationManager.notify(0, builder.build());
    }

    /**
     * A search result is shown only while the map fragment is visible; if the list is showing, the
     * picked place is not used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SEARCH_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (fullMapFragment != null && fullMapFragment.isVisible()) {
                    LatLng placeLatlng = data.getParcelableExtra("LAT_LNG_RESULT");
                    fullMapFragment.showPlaceOnMap(placeLatlng);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The toast appears only when the debug flag is set, and prints "null" for a missing old or
     * new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateMachineMessageEvent(StateMachineMessageEvent event) {
        if (event == null) {
            return;
        }

        if (Constants.DEBUG_STATEMACHINE_STATES) {
            Toast.makeText(this, "StateMachine enters : " + (event.getNewState() != null ? event.getNewState().getTag() : "null")
                            + " From : " + (event.getOldState() != null ? event.getOldState().getTag() : "null")
                    , Toast.LENGTH_SHORT).show();
        }
    }

    private void hideWarningHeader() {

    }
    private void showWarningHeader() {

    }

    @Override
    public void onDoneClicked() {

    }

    @Override
    public void onEditClicked() {

    }

    /**
     * The header toolbar is visible only on the list, so this press swaps back to the map.
     */
    @Override
    public void onBackClicked() {
        switchShownFragment();
    }

    /**
     * Back is consumed only on the list with the drawer closed, where it returns to the map;
     * otherwise the key goes on to the default handling and onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!isFullMapShown && !drawer.isDrawerOpen(Gravity.START)) {
                    switchShownFragment();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The rotation runs on every click, but earthquakes reload only when the map is shown. The
     * button is hidden on the list anyway.
     */
    public void onRefreshClick() {
        Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.rotate);
        refreshImage.startAnimation(scaleDown);
        if (isFullMapShown) {
            fullMapFragment.presenter.loadEarthquakes("");
        }
    }

    public static void switchTab() {
    }

    /**
     * Static, and needs fullMapFragment to exist. Either branch reloads through the map fragment's
     * presenter with an empty argument.
     */
    public static void refresh() {
        if (isFullMapShown) {
            fullMapFragment.presenter.loadEarthquakes("");
        } else {
            fullMapFragment.presenter.loadEarthquakes("");
        }
    }

    /**
     * Hides the legend panel and its close button but leaves the open button as it is;
     * switchShownFragment handles that button itself.
     */
    public void closeLegend() {
        legendView.setVisibility(View.GONE);
        legendClose.setVisibility(View.GONE);
    }
}
