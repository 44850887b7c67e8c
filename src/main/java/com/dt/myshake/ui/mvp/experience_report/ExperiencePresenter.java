/*
 * Drives the experience-report screens: each answer from the view is passed to the model, and the
 * presenter then tells the view which page to open next, so the setters also act as page moves.
 * setEarthquake parses the event JSON and copies its fields into the model. checkLocation records
 * the event id and the result of the location check, and these two values decide the branches in
 * shakingFelt and returnToPreviousPage. The road-damage answer is the last step: it submits the
 * report and then updates or adds the matching entry in the local log. The model's changed flag
 * lets handleClose ask before answers are dropped.
 */
package com.dt.myshake.ui.mvp.experience_report;

import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExperiencePresenter extends BasePresenter<ExperienceContract.IExperienceReportView> implements ExperienceContract.IExperiencePresenter {
    private final ExperienceContract.IExperienceModel model;
    /**
     * Null for a report without an event; set only by setEarthquake.
     */
    private Earthquake earthquake;

    /**
     * Set only by checkLocation, separately from earthquake; hasEventID and openDetails read it.
     */
    private String earthquakeId;
    private boolean isLocationValid;

    @Inject
    ExperiencePresenter(ExperienceContract.IExperienceModel model) {
        this.model = model;
    }

    @Override
    public void checkLocation(String id) {
        this.earthquakeId = id;

        if(id != null) {
            // No scheduler is applied, and ExperienceModel emits at once, so the start page opens
            // before this method returns.
            model.checkLocation(id).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    isLocationValid = aBoolean;
                    getView().openExperienceStartPage();
                }
            });
        } else {
            // Cleared, so a report without an event does not keep the check of an earlier report.
            isLocationValid = false;
            getView().openExperienceStartPage();
        }
    }

    @Override
    public boolean isLocationValid() {
        return isLocationValid;
    }

    @Override
    public boolean hasEventID() {
        return (earthquakeId != null);
    }

    @Override
    public Earthquake getEarthquakeInfo() {
        return earthquake;
    }

    @Override
    public void handleClose() {
        // Asks the view to confirm only when an answer has been recorded since the last submit or
        // exit; otherwise closes at once.
        if (model.isExperienceChanged()) {
            getView().showPromptExitPage();
        } else {
            exitAccepted();
        }
    }

    @Override
    public void exitAccepted() {
        model.setExperienceChanged(false);
        getView().closeReport();
    }

    @Override
    public void stateChanged() {
        model.setExperienceChanged(true);
    }

    @Override
    public void submitExperience() {
        // The flag is cleared before sending, so closing afterwards never prompts, even if the
        // request fails.
        model.setExperienceChanged(false);

        model.submitExperience()
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The submitted page opens whether the server result is true or false. The
                    // model reports request failures as false, not as errors.
                    getView().openExperienceSubmittedPage();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }
            });

        // A report without an event has no event to log.
        if (earthquake == null) return;

        // Reads the whole log table, then updates the first row that matches this earthquake or
        // inserts a new one.
        model.getLogs().subscribe(new Consumer<List<LogResponse>>() {
            @Override
            public void accept(List<LogResponse> logResponses) throws Exception {

                // Update the existing log entry for this earthquake if there is one, otherwise add a new one
                for (LogResponse log : logResponses) {
                    // Needs a non-null earthquake from setEarthquake. Empty ids are skipped
                    // because contains("") is true for every string. An event built from a log
                    // item has no id list; its own id stands for it.
                    for (String id : earthquake.getIds() != null ? earthquake.getIds() : Collections.singletonList(earthquake.getId())){
                        // contains is a substring test, so the log id "xab1" matches the
                        // earthquake id "ab".
                        if (!id.equals("") && log.getEventID().contains(id)) {
                            model.updateLog(log.getEventID(), earthquake).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    handleError(throwable);
                                }
                            });
                            // Stops at the first match, so at most one row is updated and no
                            // insert follows.
                            return;
                        }
                    }
                }

                // Reached only when no log row matched any of the earthquake's ids.
                model.submitLog(earthquake).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }
        });
    }

    @Override
    public void shakingFelt() {
        FirebaseReg.getInstance().startSignIn();

        // With a valid location the map page opens; otherwise the time page opens.
        if(isLocationValid) {
            getView().openMapPage();
        } else {
            getView().openTimePage();
        }
    }

    @Override
    public void shakingNotFelt() {
        // Opens the final page without submitting anything.
        getView().openExperienceSubmittedPage();
    }

    @Override
    public void openStartReportPage() {
        getView().openExperienceStartPage();
    }

    @Override
    public void setEventId(String id) {
        model.setEventId(id);
    }

    @Override
    public void setShaking(int level) {
        // Each answer setter stores the value and then opens the page for the next question.
        model.setShaking(level);
        getView().openExperienceBuildingsPage();
    }

    @Override
    public void setBuildingDamage(int damage) {
        model.setBuildingDamage(damage);
        getView().openExperienceRoadsPage();
    }

    @Override
    public void setRoadDamage(int damage) {
        model.setRoadDamage(damage);
        // Road damage is the last answer and starts submission straight away.
        submitExperience();
    }

    @Override
    public void setLocation(double latitude, double longitude) {
        model.setLocation(latitude, longitude);
        getView().openExperienceShakingPage();
    }

    @Override
    public void setDate(Date date) {
        model.setDate(date);
        getView().openMapPage();
    }

    /**
     * Fills the model's event fields from the JSON. Call it before submitExperience, which reads
     * the parsed earthquake.
     */
    @Override
    public void setEarthquake(String data) {
        Gson gson = new GsonBuilder().create();
        // Gson returns null for null or empty input: a report without an event, which then clears
        // the event values of an earlier report. Malformed JSON throws.
        earthquake = gson.fromJson(data, Earthquake.class);

        // Copies the event time, id, position, title and magnitude into the model.
        if(earthquake != null) {
            model.setDate(new Date(earthquake.getTime()));
            model.setEventId(earthquake.getId());

            LatLng eventLocation = new LatLng(earthquake.getLatitude(), earthquake.getLongitude());
            model.setEventLocation(eventLocation);

            model.setTitle(earthquake.getTitle());
            model.setMagnitude(earthquake.getMagnitude());
        } else {
            model.setEventId(null);
            model.setEventLocation(null);
            model.setTitle(null);
            model.setMagnitude(0);
        }
    }

    @Override
    public void openDetails() {
        getView().openDetails(earthquakeId);
    }

    @Override
    public void openReport() {
        getView().openEarthquakesLog();
    }

    @Override
    public void returnToPreviousPage(int from) {
        // Only the listed values are handled. For example, 1 without an event id does nothing,
        // while any unlisted value goes through handleClose.
        switch (from) {
            case 1: {
                if (hasEventID()) {
                    handleClose();
                }
                break;
            }
            case 2: {
                if (hasEventID()) {
                    getView().openExperienceStartPage();
                } else {
                    getView().openTimePage();
                }
                break;
            }
            case 3: {
                // Returns to the start page only for a valid location with no event id; every
                // other case goes to the map page.
                if (isLocationValid && !hasEventID()) {
                    getView().openExperienceStartPage();
                } else {
                    getView().openMapPage();
                }
                break;
            }
            case 4: {
                getView().openExperienceShakingPage();
                break;
            }
            case 5: {
                getView().openExperienceBuildingsPage();
                break;
            }
            case 6: {
                exitAccepted();
                break;
            }
            default: {
                handleClose();
                break;
            }
        }
    }
}
