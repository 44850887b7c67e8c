/*
 * Hosts a Google MapView that shows one earthquake's shaking layer, damage hexes and report
 * markers. A legend has two switches that turn the shaking KML and the damage reports on and off
 * through the presenter. The host must forward its lifecycle calls to the matching methods here,
 * which pass them on to the MapView and stop speech. setEq or setEqId asks for the map, and
 * onMapReady stores it, attaches the presenter and installs the camera, marker and info-window
 * listeners; reports load once both the map and a layout pass are in. The presenter then calls
 * back the draw, camera, clear and legend methods, while markerInfo links each hex's invisible
 * marker to its reports for the click handler, which counts damage levels, opens an info window
 * and, under touch exploration, speaks the counts.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.HazardReport;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsContract;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsMapPresenter;
import com.dt.myshake.ui.ui.eq_details.InfoWindowAdapter;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.data.kml.KmlLayer;
import com.tbruyelle.rxpermissions.RxPermissions;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.LayoutEqDetailsMapViewBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

public class EqDetailsMapView extends RelativeLayout implements EqDetailsContract.IEqDetailsMapView, OnMapReadyCallback {

    MapView mapView;
    View legendView;
    SwitchCompat shakingSwitch;
    SwitchCompat damageSwitch;

    @Inject EqDetailsContract.IEqDetailsMapPresenter presenter;

    private GoogleMap googleMap;
    private Earthquake earthquake;
    /**
     * Keys are the invisible centre markers added by drawHex and values are the reports inside
     * that hex; the click listeners read it, and clearMap empties it together with the map so no
     * key outlives its marker.
     */
    private HashMap<Marker, List<HazardReport>> markerInfo;
    /**
     * Used only to read damage counts aloud when touch exploration is on; it is stopped on pause,
     * stop and info-window close, and shut down in onDestroy, after which it can't speak again.
     */
    private TextToSpeech tts;
    private AccessibilityManager accessibilityManager;
    LayoutEqDetailsMapViewBinding binding;

    /**
     * bReady and bDone gate report loading on two events that can arrive in either order: the
     * first global layout of the map view and onMapReady. The first event sets bReady and the
     * later one loads the reports; a later layout pass counts only once the map is there, as the
     * presenter is attached in onMapReady. bDone limits loadReports to one call per view.
     */
    private boolean bReady = false;
    private boolean bDone = false;

    public EqDetailsMapView(Context context) {
        super(context);
        init(context);
    }

    public EqDetailsMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EqDetailsMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EqDetailsMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Drops the presenter's link to this view whenever the view leaves its window, apart from the
     * onDestroy forwarding.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        presenter.detachView();
    }

    /**
     * Inflates the layout into this view, binds the map, legend and switches, then wires the
     * switch listeners; those read presenter only when a switch changes, which is after injection
     * below has run.
     */
    private void init(Context context) {
        binding = LayoutEqDetailsMapViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_eq_details_map_view, this, true));
        mapView = binding.eqDetailsLayoutMapView;
        legendView = binding.damageLegendView;
        shakingSwitch = binding.legendShakingSwitch;
        damageSwitch = binding.legendDamageSwitch;

        shakingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) presenter.showKml();
                else presenter.hideKml();
            }
        });
        damageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // googleMap is set only in onMapReady, so showing reports passes the region
                // currently visible on the ready map.
                if (isChecked) presenter.showReports(googleMap.getProjection().getVisibleRegion().latLngBounds);
                else presenter.hideReports();
            }
        });

        accessibilityManager = (AccessibilityManager) App.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Injection is skipped in the layout editor preview, so presenter stays null there.
        if (!isInEditMode()) App.getAppComponent().inject(this);

        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) { }
        });

        markerInfo = new HashMap<>();

        // Reports are loaded once both the layout pass and the map are ready
        mapView.getViewTreeObserver().
                addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                // Example: if layout comes first, googleMap is null and only
                                // bReady is set, and onMapReady then loads. If the map comes
                                // first, onMapReady sets bReady and the next layout pass loads.
                                // With no earthquake yet, bDone stays false, so a later pass can
                                // still load.
                                if (bReady && !bDone && googleMap != null) {
                                    if (earthquake != null) {
                                        bDone = true;
                                        presenter.loadReports(earthquake);
                                    }
                                }
                                else
                                    bReady = true;
                            } } );
    }

    /**
     * Must call this inside the activity's onCreate method
     */
    public void onCreate(Bundle savedInstanceState) {
        // MapView needs each lifecycle event forwarded from its host; the same holds for onStart
        // through onLowMemory below.
        mapView.onCreate(savedInstanceState);
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        // Cuts off any spoken damage summary when the host leaves the foreground.
        tts.stop();
        mapView.onPause();
    }

    public void onStop() {
        tts.stop();
        mapView.onStop();

        presenter.stopHex();
    }

    public void onDestroy() {
        tts.stop();
        // shutdown releases the speech engine, so this view can't speak after onDestroy.
        tts.shutdown();
        mapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    @Override
    public RxPermissions getRxPermissions() {
        // This view supplies no permissions object; any caller of this contract method gets an
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public void setEqId(String eqId) {
        this.eqId = eqId;

        // Each getMapAsync request ends in its own onMapReady call, so calling both setEqId and
        // setEq runs onMapReady twice: the presenter is attached again and each listener is set
        // again, replacing the earlier one, while the load gate still allows loadReports only
        // once.
        mapView.getMapAsync(this);
    }

    private String eqId;
    public void setEq(Earthquake earthquake) {
        this.earthquake = earthquake;

        mapView.getMapAsync(this);
    }

    /**
     * The progress, server-error and showInfoWindow callbacks do nothing in this view; info
     * windows are built by the marker click listener instead.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showServerError() {

    }

    @Override
    public void showInfoWindow(LatLng position, int[] buildingDamage, int[] roadDamage) {

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored first, as the draw and camera methods the presenter calls back all use googleMap.
        this.googleMap = googleMap;

        // Attached before the gate below, so loadReports runs against an attached view.
        presenter.attachView(this);
        // Same gate as the layout listener; googleMap was just set, so it isn't checked here.
        if (bReady && !bDone) {
            if (earthquake != null) {
                bDone = true;
                presenter.loadReports(earthquake);
            }
        }
        else
            bReady = true;

        //Disable map rotation
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        // Tilt is turned off as well, leaving pan and zoom as the only camera gestures.
        this.googleMap.getUiSettings().setTiltGesturesEnabled(false);

        // Only a user gesture arms a one-shot idle listener, so camera moves made by
        // setupInitialCamera or moveCamera never reach handleUserMovedCamera. The idle listener
        // removes itself, giving one call per gesture with the bounds at rest; a new gesture
        // before idle just replaces it.
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                if (reason == REASON_GESTURE) {
                    googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            googleMap.setOnCameraIdleListener(null);

                            presenter.handleUserMovedCamera(
                                    googleMap.getProjection()
                                            .getVisibleRegion()
                                            .latLngBounds);
                        }
                    });
                }
            }
        });

        // Polygon clicks do nothing; hexes are picked through their invisible centre markers.
        googleMap.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(Polygon polygon) {

            }
        });

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers added by drawHex have an entry here.
                List<HazardReport> reports = markerInfo.get(marker);

                // Counts the hex's reports into four damage levels, type 1 into buildingDamage and
                // type 2 into roadDamage; other types are skipped, and damage must be 0 to 3 to
                // index the arrays. Example: reports (type 1, damage 2), (type 2, damage 0) and
                // (type 1, damage 2) give building {0,0,2,0} and road {1,0,0,0}.
                int[] buildingDamage = new int[]{0, 0, 0, 0};
                int[] roadDamage = new int[]{0, 0, 0, 0};
                for (HazardReport report : reports) {
                    if (report.type == 1) {
                        buildingDamage[report.damage]++;
                    } else if (report.type == 2)
                        roadDamage[report.damage]++;
                }

                // The map holds one info-window adapter for all markers, so on each click it is
                // replaced with this marker's counts before the window is shown.
                InfoWindowAdapter infoWindowAdapter = new InfoWindowAdapter(getContext(),
                        buildingDamage, roadDamage);
                googleMap.setInfoWindowAdapter(infoWindowAdapter);

                marker.showInfoWindow();

                // Spoken only under touch exploration; QUEUE_ADD appends to anything already being
                // read, and each summary goes out with utterance id "2".
                if (accessibilityManager.isTouchExplorationEnabled()) {
                    String buildingDamageText = String.format(
                            getResources().getString(R.string.details_tts_roaddamage),
                            buildingDamage[0], buildingDamage[1], buildingDamage[2], buildingDamage[3]);
                    String roadDamageText = String.format(
                            getResources().getString(R.string.details_tts_roaddamage),
                            roadDamage[0], roadDamage[1], roadDamage[2], roadDamage[3]);

                    tts.speak(getResources().getString(R.string.building_damage_lower) +
                                    ": " + buildingDamageText + " " +
                                    getResources().getString(R.string.road_damage_lower) +
                                    ": " + roadDamageText,
                            TextToSpeech.QUEUE_ADD,
                            null,
                            "2");
                }

                // Returning true consumes the click, so the map's default centring and window
                // opening don't run; the window was already opened above.
                return true;
            }
        });

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Tapping the window shows it again for the same marker.
                marker.showInfoWindow();

                List<HazardReport> reports = markerInfo.get(marker);

                int[] buildingDamage = new int[]{0, 0, 0, 0};
                int[] roadDamage = new int[]{0, 0, 0, 0};
                for (HazardReport report : reports) {
                    if (report.type == 1) {
                        buildingDamage[report.damage]++;
                    } else if (report.type == 2)
                        roadDamage[report.damage]++;
                }
            }
        });

        googleMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override
            public void onInfoWindowClose(Marker marker) {
                // Closing the window also silences its spoken summary.
                tts.stop();
                marker.hideInfoWindow();
            }
        });

        MapUtils.applyMapReportStyling(getContext(),
                googleMap);
    }

    @Override
    public void setupInitialCamera(LatLngBounds bounds) {
        // Fits the bounds with no padding, then scrolls by half the legend's measured height in
        // pixels; a 200 px legend, for example, moves the camera 100 px down, which shifts the
        // content up. newLatLngBounds without a map size needs the map view to be laid out
        // already.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        googleMap.moveCamera(CameraUpdateFactory.scrollBy(0, (legendView.getMeasuredHeight() / 2)));
    }

    @Override
    public void moveCamera(LatLng locationToLook, boolean addScrollingEffect) {
        // Animates the pan when asked and otherwise jumps; the zoom level is kept either way.
        if (addScrollingEffect) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(locationToLook));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(locationToLook));
        }
    }

    @Override
    public Polygon drawHex(EqDetailsMapPresenter.Hex hex, double damage) {
        PolygonOptions po = new PolygonOptions().addAll(hex.getPoints());
        // Ten fill buckets, each 0.3 wide and closed at the top: damage 1.0 falls in (0.9, 1.2],
        // anything up to 0.3 (negatives included) takes the first, and anything above 2.7 takes
        // the last. All colours share one alpha byte below full opacity, so hexes stay
        // see-through.
        if (damage <= 0.3) {
            po.fillColor(Color.parseColor("#b34632ff"));
        } else if (damage > 0.3 && damage <= 0.6) {
            po.fillColor(Color.parseColor("#b36656f6"));
        } else if (damage > 0.6 && damage <= 0.9) {
            po.fillColor(Color.parseColor("#b38d81ec"));
        } else if (damage > 0.9 && damage <= 1.2) {
            po.fillColor(Color.parseColor("#b3a298e5"));
        } else if (damage > 1.2 && damage <= 1.5) {
            po.fillColor(Color.parseColor("#b3beb7dd"));
        } else if (damage > 1.5 && damage <= 1.8) {
            po.fillColor(Color.parseColor("#b3fed19d"));
        } else if (damage > 1.8 && damage <= 2.1) {
            po.fillColor(Color.parseColor("#b3feb07a"));
        } else if (damage > 2.1 && damage <= 2.4) {
            po.fillColor(Color.parseColor("#b3fe9059"));
        } else if (damage > 2.4 && damage <= 2.7) {
            po.fillColor(Color.parseColor("#b3fd6e34"));
        } else {
            po.fillColor(Color.parseColor("#b3fd3d01"));
        }
        // No outline, so neighbouring hexes meet without a border.
        po.strokeWidth(0);

        Polygon p = googleMap.addPolygon(po);

        // A fully transparent marker is laid at the hex centre, with an icon built from the
        // current zoom and visible bounds; it serves as the hex's tap target, and its reports are
        // stored under it in markerInfo.
        LatLngBounds currentBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;

        MapUtils utils = new MapUtils();
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(
                        utils.getHexBitmap(
                                getResources(),
                                googleMap.getCameraPosition().zoom,
                                currentBounds
                        )))
                .position(hex.getCenter())
                .title(getResources().getString(R.string.hex_bins))
                .anchor(0.5f, 0.5f)
                .infoWindowAnchor(0.5f, 0.5f)
                .alpha(0);
        Marker m = googleMap.addMarker(options);
        markerInfo.put(m, hex.getReports());

        // Only the polygon is returned, so removePolygon can take it off; the marker stays until
        // clearMap.
        return p;
    }

    @Override
    public Polygon drawPolygon(Polygon polygon) {
        // Copies points, fill colour, stroke width and clickability onto a new polygon on this
        // map; stroke colour and other settings take their defaults.
        PolygonOptions po = new PolygonOptions()
                .addAll(polygon.getPoints())
                .fillColor(polygon.getFillColor())
                .strokeWidth(polygon.getStrokeWidth())
                .clickable(polygon.isClickable());
        return googleMap.addPolygon(po);
    }

    /**
     * Parses the KML stream onto the map; a parse or read failure prints the trace and returns
     * null, so callers must handle null.
     */
    @Override
    public KmlLayer drawKml(InputStream kmlId) {
        try {
            KmlLayer layer = new KmlLayer(googleMap, kmlId, getContext());
            layer.addLayerToMap();
            return layer;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts an already parsed layer back on the map; any RuntimeException while adding it yields
     * null instead.
     */
    @Override
    public KmlLayer drawKml(KmlLayer layer) {
        try {
            layer.addLayerToMap();
            return layer;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void removePolygon(Polygon polygon) {
        polygon.remove();
    }

    /**
     * Empties markerInfo and every shape on the map, then redraws the unfilled magnitude circle;
     * this needs setEq to have set the earthquake.
     */
    @Override
    public void clearMap() {
        markerInfo.clear();
        googleMap.clear();

        showEmptyKml(new LatLng(earthquake.getLatitude(), earthquake.getLongitude()),
                MapUtils.calculateEmptyKmlRadius(earthquake.getMagnitude()),
                MapUtils.getColor(earthquake.getMagnitude()),
                false);
    }

    @Override
    public void showEmptyKml(LatLng position, int radius, int color, boolean withFill) {
        // The listener is removed first so that setChecked(false) doesn't call hideKml; the switch
        // is then left off, disabled and without a listener.
        shakingSwitch.setOnCheckedChangeListener(null);
        shakingSwitch.setChecked(false);
        shakingSwitch.setEnabled(false);

        // Plain integer addition: the result's alpha byte is color's alpha plus 0x22, so a colour
        // 0x00RRGGBB becomes 0x22RRGGBB.
        int translucentColor = Color.parseColor("#22000000") + color;

        // Before the map is ready nothing is drawn, though the switch above is still disabled.
        if (googleMap != null) {
            // Outer ring at the given radius in metres, filled at alpha 102 of 255 when withFill
            // and otherwise with a fully transparent fill.
            CircleOptions co = new CircleOptions()
                    .center(position)
                    .fillColor(withFill ? ColorUtils.setAlphaComponent(color, 102) : 0)
                    .strokeWidth(getResources().getDimensionPixelSize(R.dimen.map_circle_empty_kml_stroke))
                    .strokeColor(color);
            googleMap.addCircle(co.radius(radius));

            // Small centre mark: a 10 px ring at one 32nd of the radius (1000 m for a 32000 m
            // radius), filled with translucentColor.
            googleMap.addCircle(new CircleOptions()
                    .center(position)
                    .strokeWidth(10f)
                    .strokeColor(color)
                    .fillColor(translucentColor)
                    .radius(radius * 0.03125));
        }
    }

    @Override
    public void hidLegend() {
        // INVISIBLE keeps the legend in layout, so its measured height, which setupInitialCamera
        // uses, stays set.
        legendView.setVisibility(INVISIBLE);
    }

    @Override
    public void showLegend() {
        legendView.setVisibility(VISIBLE);
    }
}
