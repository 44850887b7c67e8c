/*
 * Holds a user's participation figures and network-wide totals as display-ready strings. Each
 * setter turns an int or a millisecond timestamp into text once, so every getter returns a stored
 * string with no formatting work. The start-date text joins a string resource with the month and
 * year, so setStartDate needs App's context to be available.
 */
package com.dt.myshake.ui.data;

import android.annotation.SuppressLint;

import com.dt.myshake.ui.App;

import edu.berkeley.bsl.myshake.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyData {

    /**
     * Keeps the fixed default text from the constructor until setStartDate replaces it with a
     * whole new string.
     */
    private String startDate;
    private String nEventsLogged;
    private String nEventsReported;
    private String nTotalUsers;
    private String nTotalExperienceReports;
    private String nTotalQuakesDetected;

    /**
     * Every count starts as "0", so a screen that reads the getters before any setter runs shows
     * zero rather than null.
     */
    public MyData() {
        startDate = "Citizen scientist since July 2014";
        nEventsLogged = "0";
        nEventsReported = "0";
        nTotalUsers = "0";
        nTotalExperienceReports = "0";
        nTotalQuakesDetected = "0";
    }

    /**
     * Uses the device's default locale and time zone, so an instant near a month boundary can fall
     * in a different month on different devices. For a March 2020 timestamp in an English locale,
     * the result is the app_since text, a space, "Mar", a space and "2020".
     */
    public void setStartDate(long startDateMS) {
        Date date = new Date(startDateMS);
        // Both formatters are local to this call, so no SimpleDateFormat instance (a class that is
        // not thread-safe) is shared between calls.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        startDate = App.getContext().getString(R.string.app_since)
                + " " + sdfMonth.format(date) + " " + sdfYear.format(date);
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * String.valueOf stores 12 as "12". A negative value is kept as given (-3 becomes "-3")
     * because there is no range check.
     */
    public void setnEventsLogged(int totalEvents) {
        this.nEventsLogged = String.valueOf(totalEvents);
    }

    public String getnEventsLogged() {
        return nEventsLogged;
    }

    public void setnEventsReported(int reportedEvents) {
        this.nEventsReported = String.valueOf(reportedEvents);
    }

    public String getnEventsReported() {
        return nEventsReported;
    }

    public void setnTotalUsers(int nTotalUsers) {
        this.nTotalUsers = String.valueOf(nTotalUsers);
    }

    public String getnTotalUsers() {
        return nTotalUsers;
    }

    public void setnTotalQuakesDetected(int nTotalQuakesDetected) {
        this.nTotalQuakesDetected = String.valueOf(nTotalQuakesDetected);
    }

    public String getnTotalQuakesDetected() {
        return nTotalQuakesDetected;
    }

    public void setnTotalExperienceReports(int nTotalExperienceReports) {
        this.nTotalExperienceReports = String.valueOf(nTotalExperienceReports);
    }

    public String getnTotalExperienceReports() {
        return nTotalExperienceReports;
    }
}
