/*
 * Presenter for the detected-earthquake log screen. It pulls data from an injected model on the IO
 * scheduler, receives results on the Android main thread, and pushes them into the attached view.
 * loadLogs shows the log list and then chains loadMessages; it also stores the earthquake catalog
 * in a static field of EarthquakeLogActivity. getAlerts merges alert records into a log list the
 * caller passes in, and fillTable builds log rows from experience reports. Every request is
 * registered through addSubscription, and every failure goes to handleError.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import android.location.Location;

import com.dt.myshake.ui.data.DetectedEarthquake;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.MessageData;
import com.dt.myshake.ui.data.MyLogAlerts;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.net.responce.ExperienceReportsResponse;
import com.dt.myshake.ui.ui.earthquakes.EarthquakeLogActivity;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class EarthquakesDetectedPresenter extends BasePresenter<ListContract.IEarthquakesDetectedView>
        implements ListContract.IDetectedPresenter {

    /**
     * Source of all data streams; it is set once in the constructor and never reassigned.
     */
    private final ListContract.IDetectedEarthquakesModel model;

    /**
     * Dagger builds this through EarthquakesDetectedPresenter_Factory, which injects the base
     * class's CompositeDisposable after construction.
     */
    @Inject
    EarthquakesDetectedPresenter(ListContract.IDetectedEarthquakesModel model) {
        this.model = model;
    }

    @Override
    public void loadEarthquakes() {
        // Unlike loadLogs, this call does not null-check the view, so a view must be attached
        // before calling it.
        getView().showProgressBar();
        addSubscription(model.loadDetected()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DetectedEarthquake>>() {
                    @Override
                    public void accept(List<DetectedEarthquake> earthquakes) throws Exception {
                        // The view may have been detached while the request ran on the IO thread,
                        // so the callback checks it again before touching the UI.
                        if (getView() != null) {
                            getView().hideProgressBar();
                            // Only the size of the result is used here: the progress bar is hidden
                            // either way, and the placeholder is shown only for an empty list.
                            if (earthquakes.size() <= 0) {
                                getView().showEmptyListPlaceholder();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void loadMessages() {
        // There is no progress bar here because loadLogs also calls this from its success
        // callback, and that callback hides the bar itself.
        addSubscription(model.getMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageData>>() {
                    @Override
                    public void accept(List<MessageData> messages) throws Exception {
                        if (getView() != null) {
                            getView().updateMessages(messages);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void loadLogs() {
        // This is the only place where showing the progress bar is guarded against a detached
        // view.
        if(getView()!= null){
            getView().showProgressBar();
        }

        // The log and catalog requests below are two independent subscriptions, and nothing orders
        // their completion relative to each other.
        addSubscription(model.getLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LogResponse>>() {
                    @Override
                    public void accept(List<LogResponse> messages) throws Exception {
                        if (getView() != null) {
                            getView().showEarthquakes(messages);
                            // Messages are requested only after the logs arrive, so a failed log
                            // request never triggers loadMessages.
                            loadMessages();
                            getView().hideProgressBar();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));

        addSubscription(model.loadCatalog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<Earthquake>>() {
                    @Override
                    public void accept(ArrayList<Earthquake> earthquakes) throws Exception {
                        // The catalog goes into a static field on EarthquakeLogActivity rather
                        // than to the view. This callback therefore needs no attached view, and
                        // each load overwrites the earlier value.
                        EarthquakeLogActivity.earthquakes = earthquakes;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                })
        );
    }




    /**
     * Merges alert records into the given log entries. Each alert is compared with the log entries
     * and either updates a matching one, is tied to one by isAssociated, or becomes a new entry.
     */
    @Override
    public void getAlerts(final List<LogResponse> logResponses) {
        addSubscription(model.getAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MyLogAlerts>>() {
                    @Override
                    public void accept(List<MyLogAlerts> myLogAlerts) throws Exception {
                        List<LogResponse> updateList = new ArrayList<>();
                        // After this assignment, updateList is the caller's own list rather than
                        // the new ArrayList. The edits and appended entries below therefore change
                        // logResponses in place.
                        updateList = logResponses;

                        // Alerts are applied in order, and each scan uses a fresh iterator, so an
                        // entry appended for an earlier alert can be matched by a later one.
                        for (MyLogAlerts logAlerts : myLogAlerts){
                            Iterator<LogResponse> iterator = updateList.iterator();
                            boolean matched = false;
                            // each alert is matched against the log entries until one matches
                            while (!matched && iterator.hasNext()){
                                LogResponse lR = iterator.next();

                                // For each entry, an equal event ID is tested first and
                                // association second, and the first entry passing either test
                                // takes the alert. An associated entry earlier in the list
                                // therefore wins over a later entry that has the same ID.
                                if (logAlerts.body.eventId == lR.getEventID()){

                                    // An entry already marked SOURCE_ALERT keeps its data but
                                    // still counts as matched, so the alert neither overwrites it
                                    // nor creates a new entry.
                                    if(!"SOURCE_ALERT".equals(lR.getSourceType())){
                                        // Only the post type eew-alert-received yields
                                        // SOURCE_ALERT; any other post type is recorded as
                                        // SOURCE_NOTIFICATION.
                                        if ("eew-alert-received".equals(logAlerts.postType)){
                                            lR.setSourceType("SOURCE_ALERT");
                                        }else {
                                            lR.setSourceType("SOURCE_NOTIFICATION");
                                        }
                                        lR.setMagnitude(logAlerts.body.magnitude);
                                        lR.setEventTime(logAlerts.body.originTimestamp);
                                        lR.setEventLocation(new LatLng(logAlerts.body.location.latitude, logAlerts.body.location.longitude));
                                    }
                                    matched = true;
                                } else if(isAssociated(logAlerts,lR)){
                                    if ("eew-alert-received".equals(logAlerts.postType)){
                                        lR.setSourceType("SOURCE_ALERT");
                                    }else {
                                        lR.setSourceType("SOURCE_NOTIFICATION");
                                    }

                                    lR.setEventID(logAlerts.body.eventId);
                                    lR.setMagnitude(logAlerts.body.magnitude);
                                    lR.setEventTime(logAlerts.body.originTimestamp);
                                    lR.setEventLocation(new LatLng(logAlerts.body.location.latitude, logAlerts.body.location.longitude));
                                    matched = true;
                                }
                            }
                            // An unmatched alert is appended only when the list already has
                            // entries. If the list starts empty, it stays empty, and no alert
                            // produces an entry.
                            if (!matched && !updateList.isEmpty()){
                                LogResponse response = new LogResponse();
                                {
                                    if ("eew-alert-received".equals(logAlerts.postType)){
                                        response.setSourceType("SOURCE_ALERT");
                                    }else {
                                        response.setSourceType("SOURCE_NOTIFICATION");
                                    }
                                    response.setEventID(logAlerts.body.eventId);
                                    response.setMagnitude(logAlerts.body.magnitude);
                                    response.setEventTime(logAlerts.body.originTimestamp);
                                    response.setTitleText(logAlerts.body.title);
                                    // Entries built only from an alert get a shaking level of -1
                                    // instead of a value taken from the alert.
                                    response.setShakingLevel(-1);
                                    response.setEventLocation(new LatLng(logAlerts.body.location.latitude, logAlerts.body.location.longitude));
                                    updateList.add(response);
                                }
                            }
                        }

                        // Because updateList is logResponses, both branches pass the same list;
                        // the else branch runs only when that list is empty. Neither branch
                        // null-checks the view.
                        if (updateList.size() !=0){
                            getView().showEarthquakes(updateList);
                        }
                        else{
                            getView().showEarthquakes(logResponses);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void fillTable() {
        // As in loadEarthquakes, the view must be attached, and the success callback below also
        // calls getView() without a null check.
        getView().showProgressBar();
        addSubscription(model.getReports()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ExperienceReportsResponse>>() {
                    @Override
                    public void accept(List<ExperienceReportsResponse> myResponse) throws Exception {
                        // A report whose postType is neither experience-report-submitted nor
                        // eew-alert-received produces no row. postType must be non-null because
                        // equals is called on it.
                        List<LogResponse> responseList = new ArrayList<>();
                        for (ExperienceReportsResponse eRS : myResponse){
                            LogResponse response = new LogResponse();
                            if(eRS.postType.equals("experience-report-submitted")){
                                response.setSourceType(eRS.postType);
                                response.setEventID(eRS.body.catalogId);
                                response.setEventTime(eRS.body.experienceTimestamp);
                                response.setBuildingDamage(eRS.body.buildingDamage);
                                response.setRoadDamage(eRS.body.roadDamage);
                                response.setShakingLevel(eRS.body.shakingScale);
                                response.setUserLocation(new LatLng(eRS.body.location.latitude,eRS.body.location.longitude));
                                // Title, magnitude and event location are set only when
                                // catalogTitle is non-null, and eventLocation is read only in that
                                // case; the user location is always set.
                                if(eRS.body.catalogTitle != null) {
                                    response.setTitleText(eRS.body.catalogTitle);
                                    response.setMagnitude(eRS.body.catalogMagnitude);
                                    response.setEventLocation(new LatLng(eRS.body.eventLocation.latitude, eRS.body.eventLocation.longitude));
                                }
                                responseList.add(response);
                            } else if(eRS.postType.equals("eew-alert-received")){
                                response.setSourceType(eRS.postType);
                                response.setEventID(eRS.body.eventId);
                                response.setEventTime(eRS.body.eventTime);
                                // Alert reports get a fixed title and a magnitude of 0.0, and the
                                // alert location is used as the event location; no user location
                                // is set.
                                response.setTitleText("EARTHQUAKE DETECTED!");
                                response.setMagnitude(0.0);
                                response.setEventLocation(new LatLng(eRS.body.alertLocation.latitude, eRS.body.alertLocation.longitude));
                                response.setBuildingDamage(eRS.body.buildingDamage);
                                response.setRoadDamage(eRS.body.roadDamage);
                                response.setShakingLevel(eRS.body.shakingScale);
                                responseList.add(response);
                            }
                        }

                        // The progress bar is hidden only on success; on failure only handleError
                        // runs.
                        getView().showEarthquakes(responseList);
                        getView().hideProgressBar();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Returns true only when all three tests below pass. For example, origin times 30000 ms apart,
     * points 15 km apart and magnitudes 4.2 and 4.8 (a difference of 0.6) give true, while a 70000
     * ms gap alone makes it false.
     */
    private boolean isAssociated(MyLogAlerts aleert, LogResponse log){

        // Times are compared in milliseconds, so the window is under one minute in either
        // direction.
        boolean isTime = Math.abs(aleert.body.originTimestamp - log.getEventTime()) < 60000L;
        // The provider string only labels the Location objects; distanceTo uses only their
        // coordinates.
        Location alertLocation = new Location("test");
        Location ourLocation = new Location("test");
        alertLocation.setLatitude(aleert.body.location.latitude);
        alertLocation.setLongitude(aleert.body.location.longitude);
        // The log entry must have a non-null event location, or this line throws.
        ourLocation.setLatitude(log.getEventLocation().latitude);
        ourLocation.setLongitude(log.getEventLocation().longitude);
        // distanceTo returns metres, so dividing by 1000 makes the limit 20 km.
        boolean isDistance = (alertLocation.distanceTo(ourLocation))/1000 < 20.0;
        // Magnitudes must differ by less than 0.75.
        boolean isMagnitude = ((Math.abs(aleert.body.magnitude - log.getMagnitude())) < 0.75) ;

        return isTime && isDistance && isMagnitude;
    }
}
