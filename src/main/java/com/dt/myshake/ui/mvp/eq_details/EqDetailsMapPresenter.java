/*
 * Drives the earthquake map: it frames the epicentre, sorts nearby hazard reports into a hexagon
 * grid sized to the visible area, draws those hexes over an optional KML layer, and shows per-hex
 * counts when a hex is tapped. Camera changes feed two BehaviorSubjects, the hex radius and the
 * padded screen bounds. Each distinct bounds value reruns a pipeline that loadReports sets up: it
 * loads the reports, keeps those within 500 km, bins them on a background thread and redraws the
 * polygons on the main thread. A radius of HIDE_REPORTS_RADIUS turns this off until showReports
 * sets a real radius. loadReports must run first, because it sets the event and subscribes the
 * pipeline.
 */
package com.dt.myshake.ui.mvp.eq_details;

import android.location.Location;
import android.util.Log;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.HazardReport;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsContract.IEqDetailsMapView;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsContract.IEqDetailsModel;
import com.dt.myshake.ui.utils.KmlUtils;
import com.dt.myshake.ui.utils.MapUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.data.kml.KmlLayer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class EqDetailsMapPresenter extends BasePresenter<IEqDetailsMapView>
        implements EqDetailsContract.IEqDetailsMapPresenter {

    private static final String TAG = "EqDetailsMapPresenter";
    /**
     * Sentinel radius meaning reports are hidden; while it is the latest radius,
     * handleUserMovedCamera ignores camera moves and the pipeline emits an empty hex list.
     */
    private static final int HIDE_REPORTS_RADIUS = -1;
    private final IEqDetailsModel model;
    /**
     * Last layer drawn by loadKml, kept so showKml can put it back after a clearMap.
     */
    private KmlLayer currentKmlLayer;
    /**
     * Latest hex radius, used as metres by the binning code; the pipeline reads its current value
     * when new bounds arrive, so it must be set before the bounds it belongs to.
     */
    private BehaviorSubject<Integer> currentHexRadius = BehaviorSubject.create();
    /**
     * Polygons now on the map, each tagged with its Hex; the list is rebuilt whenever hexes are
     * redrawn or the map is cleared and restored.
     */
    private List<Polygon> currentPolygons = new ArrayList<>();
    /**
     * Set by loadReports; its coordinates drive the 500 km filter and both distance sorts, and its
     * id goes to analytics on hex taps.
     */
    private Earthquake event;
    /**
     * Makes a running getHexagonsLinear return early. It is volatile because it is written on the
     * caller's thread and read on a computation thread. Each new binning pass clears it again.
     */
    private volatile boolean bStopHex = false;

    /**
     * Fixed zero-size bounds that hideReports pushes, so the distinct filter sees a change and the
     * pipeline runs once with the hide radius; the next real bounds then also count as new.
     */
    private LatLngBounds currentScreenBounds = new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));
    /**
     * Padded visible bounds; each distinct value reruns the pipeline from subscribeToRadiusChange,
     * and getHexagonsLinear keeps only hex centres inside its latest value.
     */
    private BehaviorSubject<LatLngBounds> currentScreenBounds2 = BehaviorSubject.create();

    @Inject
    EqDetailsMapPresenter(IEqDetailsModel model) {
        this.model = model;

    }

    @Override
    public void stopHex() {
        bStopHex = true;
    }

    @Override
    public void loadReports(Earthquake event) {

        // Asks any binning pass still running for an earlier event to give up.
        bStopHex = true;

        //get event info for filter out reports from far events
        this.event = event;

        // Subscribing before handleUserMovedCamera below pushes the first bounds ensures that
        // value reaches the pipeline.
        subscribeToRadiusChange(event.getId());
        int r = MapUtils.calculateEqZoomRadius(event.getMagnitude());
        LatLng center = new LatLng(event.getLatitude(), event.getLongitude());
        // The corners lie 2r metres from the epicentre at headings 45 and 225, giving a square
        // camera box around it; for r = 50000 each corner is 100 km away diagonally.
        LatLng northEast = SphericalUtil.computeOffset(center, r * 2, 45);
        LatLng southWest = SphericalUtil.computeOffset(center, r * 2, 225);

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(northEast)
                .include(southWest)
                .build();

        getView().showEmptyKml(center, MapUtils.calculateEmptyKmlRadius(event.getMagnitude()), MapUtils.getColor(event.getMagnitude()), false);
        getView().setupInitialCamera(bounds);
        // Starts the first binning pass for the initial box without waiting for a camera callback.
        handleUserMovedCamera(bounds);
    }

    @Override
    public void showReports(LatLngBounds newBounds) {
        addSubscription(Single.just(newBounds)
                .map(new Function<LatLngBounds, Integer>() {
                    @Override
                    public Integer apply(LatLngBounds newBounds) throws Exception {

                        // Pushing a real radius first replaces HIDE_REPORTS_RADIUS, so the
                        // handleUserMovedCamera call below no longer returns early and the hexes
                        // are rebuilt.
                        currentHexRadius.onNext(MapUtils.calculateHexRadius(newBounds));

                        handleUserMovedCamera(newBounds);
                        return MapUtils.calculateHexRadius(newBounds);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer r) throws Exception {

                        currentHexRadius.onNext(r);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));

    }

    @Override
    public void hideReports() {

        // The radius goes first so that when the bounds below wake the pipeline it reads the hide
        // value and emits an empty list.
        currentHexRadius.onNext(HIDE_REPORTS_RADIUS);
        currentScreenBounds2.onNext(currentScreenBounds);

        getView().clearMap();
    }

    @Override
    public void handleUserMovedCamera(LatLngBounds newBounds) {
        //if value has HIDE_REPORTS_RADIUS skip bound processing and not scale hex in inside method
        if (currentHexRadius.hasValue() && currentHexRadius.getValue() == HIDE_REPORTS_RADIUS) {
            return;
        }

        addSubscription(Single.just(newBounds)
                .map(new Function<LatLngBounds, Integer>() {
                    @Override
                    public Integer apply(LatLngBounds newBounds) throws Exception {

                        int r = MapUtils.calculateHexRadius(newBounds);

                        // Set before the bounds below because the pipeline reads
                        // currentHexRadius.getValue() only when those bounds arrive.
                        currentHexRadius.onNext(r);

                        //Calculate bounds for bskretes
                        double latDelta = -0.05;
                        // Pads the visible box by 0.05 degrees on every side so hexes partly off
                        // screen are still built; southwest (10, 20) and northeast (11, 21) become
                        // (9.95, 19.95) and (11.05, 21.05).
                        double lonDelta = -0.05;

                        latDelta += newBounds.southwest.latitude;
                        lonDelta += newBounds.southwest.longitude;

                        LatLng leftTop = new LatLng(latDelta, lonDelta);

                        latDelta = 0.05 + newBounds.northeast.latitude;
                        lonDelta = 0.05 + newBounds.northeast.longitude;

                        LatLng rightBottom = new LatLng(latDelta, lonDelta);

                        LatLngBounds screenBounds = new LatLngBounds(leftTop, rightBottom);
                        // Wakes the pipeline in subscribeToRadiusChange unless these padded bounds
                        // equal the previous ones.
                        currentScreenBounds2.onNext(screenBounds);

                        return r;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer r) throws Exception {
                        currentHexRadius.onNext(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void handlePolygonClick(Polygon polygon) {
        // The tag is the Hex that the pipeline's subscriber attached when it drew this polygon.
        final Hex hex = (Hex) polygon.getTag();
        final LatLng center = hex.getCenter();

        getView().moveCamera(center, true);

        //Calculate number of reports of each type in hex and show in info window
        addSubscription(Observable.fromIterable(hex.getReports())
                .collectInto(new int[2][4], new BiConsumer<int[][], HazardReport>() {
                    @Override
                    public void accept(int[][] source, HazardReport report) throws Exception {

                        if (report.type == 1) {
                            source[0][report.damage]++;
                        } else if (report.type == 2) {
                            source[1][report.damage]++;
                        }
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<int[][]>() {
                    @Override
                    public void accept(int[][] damages) throws Exception {

                        // Relies on loadReports having set event, which happens before any hex can
                        // exist.
                        FirebaseAnalyticsProvider.getInstance().detailsHexPressed(event.getId());

                        getView().showInfoWindow(center, damages[0], damages[1]);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }
                }));


    }

    @Override
    public void loadKml(String id) {
        addSubscription(model.getKml(id)

                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String response) throws Exception {
                        String kmlString = KmlUtils.prepare(response);
                        return kmlString;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String kmlString) throws Exception {

                        // The hex polygons are redrawn by restorePolygonsOnView after this clear,
                        // so they end up above the new layer.
                        getView().clearMap();
                        // Kept in currentKmlLayer so showKml can redraw the layer without fetching
                        // it again.
                        currentKmlLayer = getView().drawKml(new ByteArrayInputStream(kmlString.getBytes(StandardCharsets.UTF_8)));

                        restorePolygonsOnView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void hideKml() {
        // Clears the map, then redraws only the hexes; currentKmlLayer stays stored so showKml can
        // bring it back.
        if (getView() != null) {
            getView().clearMap();
        }

        restorePolygonsOnView();
    }

    @Override
    public void showKml() {

        getView().clearMap();

        // Null until loadKml has finished once; in that case only the hexes are redrawn.
        if (currentKmlLayer != null) {
            currentKmlLayer = getView().drawKml(currentKmlLayer);
        }

        restorePolygonsOnView();
    }

    /**
     * Redraws each tracked polygon and replaces the list contents with the Polygon objects the
     * view returns, so later removePolygon calls act on the ones actually shown.
     */
    private void restorePolygonsOnView() {

        if (currentPolygons != null) {
            final List<Polygon> newPolygons = new ArrayList<>(currentPolygons.size());

            for (Polygon polygon : currentPolygons) {
                newPolygons.add(getView().drawPolygon(polygon));
            }
            currentPolygons.clear();
            currentPolygons.addAll(newPolygons);
        }
    }

    /**
     * Builds the long-lived pipeline from padded bounds to drawn hexes for one event id, fixed at
     * subscription time. Each pass reads the current radius and either clears the hexes or loads,
     * filters and bins the reports.
     */
    private void subscribeToRadiusChange(final String id) {

        // Identical padded bounds from repeated camera callbacks do not trigger a new pass.
        addSubscription(currentScreenBounds2
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .flatMap(new Function<LatLngBounds, Observable<List<Hex>>>() {
                    @Override
                    public Observable<List<Hex>> apply(
                            final LatLngBounds bounds) throws Exception {


                        // Read now rather than taken from the bounds; handleUserMovedCamera and
                        // hideReports both set the radius before pushing bounds, so the two match.
                        final int radius = currentHexRadius.getValue();
                        if (radius == HIDE_REPORTS_RADIUS) {
                            // An empty list makes the subscriber remove every hex.
                            return Observable.just(new ArrayList<Hex>());
                        }

                        //Get reports from local db by event id
                        return model.getReports(id)

                                .observeOn(Schedulers.io())
                                .flatMapObservable(new Function<List<HazardReport>, Observable<List<Hex>>>() {
                                    @Override
                                    public Observable<List<Hex>> apply(final List<HazardReport> reports) throws Exception {

                                        List<HazardReport> filteredReports = new ArrayList<HazardReport>();

                                        // With no event, no report passes the filter and the grid
                                        // stays empty.
                                        if (EqDetailsMapPresenter.this.event != null) {
                                            //Filter reports and show only reports that near epicenter
                                            for (HazardReport report : reports) {
                                                float[] res = {0, 0, 0, 0};
                                                // res[0] receives the distance in metres between the
                                                // report and the epicentre.
                                                Location.distanceBetween(report.location.latitude, report.location.longitude,
                                                        EqDetailsMapPresenter.this.event.getLatitude(), EqDetailsMapPresenter.this.event.getLongitude(),
                                                        res);

                                                if (res[0] < 500000)//500km
                                                {
                                                    filteredReports.add(report);
                                                }
                                            }
                                        }

                                        //get hexs
                                        bStopHex = false;

                                        return Observable.just(getHexagonsLinear(filteredReports, radius));
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Hex>>() {
                    @Override
                    public void accept(final List<Hex> hexes) throws Exception {


                        Log.d(TAG, "draw hexes");
                        long timeStart = System.currentTimeMillis();

                        // Old polygons are removed and the map cleared before drawing, so hexes
                        // from an earlier pass never stay on screen.
                        for (Polygon p : currentPolygons) {
                            getView().removePolygon(p);
                        }

                        getView().clearMap();
                        currentPolygons.clear();

                        for (final Hex hex : hexes) {
                            // The colour input is the hex's average damage; the tag lets
                            // handlePolygonClick recover the reports behind a tapped polygon.
                            Polygon polygon = getView().drawHex(hex, hex.calculateAvgDamage());
                            polygon.setTag(hex);
                            currentPolygons.add(polygon);
                        }
                        Log.d(TAG, "time to draw: " + (System.currentTimeMillis() - timeStart));
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        handleError(throwable);
                    }
                }));
    }

    /**
     * Lays a flat-topped hexagon grid over the reports' box plus a margin and keeps the centres
     * inside the padded screen bounds. Each report goes to the first such centre within r metres,
     * in order of distance from the epicentre. Only centres that received reports are returned. It
     * runs on a background thread but toggles the view's progress bar.
     */
    private List<Hex> getHexagonsLinear(List<HazardReport> reports, int r) {
        bStopHex = false;
        List<Hex> bins = new ArrayList<>();
        List<Hex> centers = new ArrayList<>();

        long timeStart = System.currentTimeMillis();

        // Shown here and hidden again on every return path below.
        getView().showProgressBar();

        // With no reports no grid is built and an empty list comes back.
        if (!reports.isEmpty()) {
            //get bounds (only for calculating)
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            for (HazardReport report : reports) {
                boundsBuilder.include(report.location);
            }
            Log.d(TAG, "time for bounds: " + (System.currentTimeMillis() - timeStart));


            LatLngBounds reportsBounds = boundsBuilder.build();



            //expand bounds by a margin
            LatLngBounds b = reportsBounds;
            // A margin of 0.1 degrees on each side; reports spanning latitude 10 to 11 give a grid
            // box from 9.9 to 11.1.
            b = b.including(new LatLng(b.northeast.latitude + 0.1D, b.northeast.longitude + 0.1D));
            b = b.including(new LatLng(b.southwest.latitude - 0.1D, b.southwest.longitude - 0.1D));

            // The grid starts at the north-east corner and walks west along each row, then south
            // row by row.
            LatLng start = new LatLng(b.northeast.latitude, b.northeast.longitude);

            // Centres in a row are 3r apart, odd rows are shifted west by 1.5r, and rows are r
            // times sqrt(3)/2 apart; for r = 1000 that is 3000 m, 1500 m and about 866 m. r / 2 is
            // integer division, so r = 1001 gives 1501.
            int shiftForColumn = r / 2 + r;
            double shiftForRow = r * 0.8660254037844386;



            int rown = 0;
            // Heading -90 is due west and -180 due south, so the loops end once a step leaves the
            // box on its west or south side.
            while (b.contains(start)) {
                //get first element in the row
                if (rown % 2 > 0) {
                    start = SphericalUtil.computeOffset(start, shiftForColumn, -90);
                }


                while (b.contains(start)) {



                    //double calculate first hex coordinate
                    Hex binFist = new Hex(start, r);

                    //add this hex to bins
                    if (currentScreenBounds2.getValue().contains(binFist.center))
                        centers.add(binFist);


                    //switch to the next column
                    start = SphericalUtil.computeOffset(start, r * 3, -90);
                }

                //switch to the next row
                start = new LatLng(start.latitude, b.northeast.longitude - 0.001);

                start = SphericalUtil.computeOffset(start, shiftForRow, -180);
                rown++;
            }

            Log.d(TAG, "time for centers: " + (System.currentTimeMillis() - timeStart));

            // Puts centres nearest the epicentre first; the float difference in metres is cast to
            // int for the comparison.
            Collections.sort(centers, new Comparator<Hex>() {
                @Override
                public int compare(Hex lhs, Hex rhs) {
                    float[] res_1 = {0, 0, 0, 0};
                    Location.distanceBetween(lhs.center.latitude, lhs.center.longitude,
                            event.getLatitude(), event.getLongitude(), res_1);
                    float[] res_2 = {0, 0, 0, 0};
                    Location.distanceBetween(rhs.center.latitude, rhs.center.longitude,
                            event.getLatitude(), event.getLongitude(), res_2);

                    return (int) (res_1[0] - res_2[0]);
                }
            });

            Log.d(TAG, "time for sort centers: " + (System.currentTimeMillis() - timeStart));

            //Sort data for quickly fill bins
            Collections.sort(reports, new Comparator<HazardReport>() {
                @Override
                public int compare(HazardReport o1, HazardReport o2) {
                    float[] res_1 = {0, 0, 0, 0};
                    Location.distanceBetween(o1.location.latitude, o1.location.longitude,
                            event.getLatitude(), event.getLongitude(), res_1);
                    float[] res_2 = {0, 0, 0, 0};
                    Location.distanceBetween(o2.location.latitude, o2.location.longitude,
                            event.getLatitude(), event.getLongitude(), res_2);

                    return (int) (res_1[0] - res_2[0]);
                }
            });

            Log.d(TAG, "time for sort reports: " + (System.currentTimeMillis() - timeStart));

            //iterate data and add it to bins
            for (int i = 0; i < reports.size(); i++) {
                HazardReport currentReport = reports.get(i);
                for (int k = 0; k < centers.size(); k++) {
                    float[] res = {0, 0, 0, 0};
                    Location.distanceBetween(currentReport.location.latitude, currentReport.location.longitude,
                            centers.get(k).center.latitude, centers.get(k).center.longitude,
                            res);
                    if (r >= res[0]) {
                        centers.get(k).includeReport(currentReport);
                        break;
                    }

                    // Checked only after a centre fails to match. bins is still empty at this
                    // stage, so a stop here yields an empty list and the subscriber clears all
                    // hexes.
                    if (bStopHex) {
                        bStopHex = false;
                        getView().hideProgressBar();
                        return bins;
                    }
                }

            }
            Log.d(TAG, "time for fill hexes: " + (System.currentTimeMillis() - timeStart));

            //remove all empty hexes
            for (int k = 0; k < centers.size(); k++) {
                if (centers.get(k).reports.size() != 0) {
                    Hex hex2 = new Hex(centers.get(k).center, r);
                    hex2.includeReparts(centers.get(k).reports);
                    bins.add(hex2);
                }

                // A stop here returns the hexes copied so far.
                if (bStopHex) {
                    bStopHex = false;
                    getView().hideProgressBar();
                    return bins;
                }
            }
        }

        getView().hideProgressBar();

        Log.d(TAG, "time for bins: " + (System.currentTimeMillis() - timeStart));
        Log.d(TAG, "centers: " + centers.size());

        return bins;
    }

    private List<Hex> getHexagons(List<HazardReport> reports, int r) {
        bStopHex = false;
        List<Hex> bins = new ArrayList<>();
        long timeStart = System.currentTimeMillis();
        if (!reports.isEmpty()) {
            //get bounds (only for calculating)
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            for (HazardReport report : reports) {
                boundsBuilder.include(report.location);
            }
            Log.d(TAG, "time for bounds: " + (System.currentTimeMillis() - timeStart));

            LatLngBounds reportsBounds = boundsBuilder.build();

            //expand bounds by a margin
            LatLngBounds b = reportsBounds;
            b = b.including(new LatLng(b.northeast.latitude + 0.1D, b.northeast.longitude + 0.1D));
            b = b.including(new LatLng(b.southwest.latitude - 0.1D, b.southwest.longitude - 0.1D));

            LatLng start = new LatLng(b.northeast.latitude, b.northeast.longitude);

            int shiftForColumn = r / 2 + r;
            double shiftForRow = r * 0.8660254037844386;
            int rown = 0;
            while (b.contains(start)) {
                if (bStopHex) {
                    bStopHex = false;
                    return bins;
                }

                //get first element in the row
                if (rown % 2 > 0) {
                    start = SphericalUtil.computeOffset(start, shiftForColumn, -90);
                }

                while (b.contains(start)) {

                    //double calculate first hex coordinate
                    Hex binFist = new Hex(start, r);
                    for (int i = 0; i < reports.size(); i++) {

                        HazardReport report = reports.get(i);

                        if (bStopHex) {
                            bStopHex = false;
                            return bins;
                        }

                        if (binFist.isInside(report.location)) {
                            binFist.includeReport(report);
                            reports.remove(i);
                        }
                    }

                    if (!binFist.getReports().isEmpty()) {
                        bins.add(binFist);
                    }

                    if (bStopHex) {
                        bStopHex = false;
                        return bins;
                    }

                    //switch to the next column
                    start = SphericalUtil.computeOffset(start, r * 3, -90);
                }

                //switch to the next row
                start = new LatLng(start.latitude, b.northeast.longitude - 0.001);

                start = SphericalUtil.computeOffset(start, shiftForRow, -180);
                rown++;
            }
        }

        Log.d(TAG, "time for bins: " + (System.currentTimeMillis() - timeStart));

        return bins;
    }


    /**
     * One hexagon bin: a centre, a circumradius in metres, and the reports assigned to it.
     */
    public static class Hex {
        private final LatLng center;
        private final double radius;
        private List<HazardReport> reports;

        Hex(LatLng center, double radius) {
            this.center = center;
            this.radius = radius;
            this.reports = new ArrayList<>();
        }

        void includeReport(HazardReport report) {
            this.reports.add(report);
        }

        /**
         * Replaces the list by reference, so this hex shares it with the caller rather than
         * copying it.
         */
        void includeReparts(List<HazardReport> reports) {

            this.reports = reports;
        }

        public List<HazardReport> getReports() {
            return reports;
        }

        /**
         * Sums and divides as ints before widening, so damages 1, 2 and 2 give 5 / 3 = 1 and
         * return 1.0.
         */
        double calculateAvgDamage() {
            int sum = 0;
            for (HazardReport report : reports) {
                sum += report.damage;
            }
            return sum / reports.size();
        }

        /**
         * The loop visits headings -150, -90, -30, 30, 90 and 150 and stops before 180, giving six
         * vertices with corners due west and east, which matches the flat-topped grid. Each vertex
         * sits at 0.98 of the radius, so neighbouring hexes drawn from these points leave a thin
         * gap.
         */
        public List<LatLng> getPoints() {
            List<LatLng> hexPoints = new ArrayList<>();
            int startAngle = -150;
            for (int i = startAngle; i < 180; i += 60) {
                LatLng point = SphericalUtil.computeOffset(center, radius * 0.98, i);
                hexPoints.add(point);
            }
            return hexPoints;
        }

        public LatLng getCenter() {
            return center;
        }

        /**
         * Tests a circle of the hex's radius in metres around the centre, not the hexagon outline.
         */
        boolean isInside(LatLng position) {
            float[] results = new float[1];
            Location.distanceBetween(center.latitude, center.longitude,
                    position.latitude, position.longitude, results);
            return results[0] <= radius;
        }
    }
}
