/*
 * Connects the my-data screen's activity to its layout. The constructor looks up twelve views by
 * resource ID under a root view and stores each one, already typed, in a field of the activity.
 * unbind later nulls those same fields. No listeners are attached, so binding and unbinding only
 * touch the activity's fields. Construction comes first, and unbind may run once, since a second
 * call throws.
 */
package com.dt.myshake.ui.ui.my_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class MyDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. It becomes null after unbind, which is what the guard in
     * unbind checks.
     */
    private MyDataActivity target;

    public MyDataActivity_ViewBinding(MyDataActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be in the
        // window or the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MyDataActivity_ViewBinding(MyDataActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the ID is absent
        // under source or the view is not of the given class. A layout that drops or retypes a
        // view therefore fails at bind time rather than later with a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_data_toolbar, "field 'toolbar'", HeaderLayout.class);
        target.myStartDateText = Utils.findRequiredViewAsType(source, R.id.myStartDate, "field 'myStartDateText'", TextView.class);
        target.quakeWarningsLL = Utils.findRequiredViewAsType(source, R.id.quake_warnings_LL, "field 'quakeWarningsLL'", LinearLayout.class);
        target.eventLoggedText = Utils.findRequiredViewAsType(source, R.id.eventslogged, "field 'eventLoggedText'", TextView.class);
        target.exReportLL = Utils.findRequiredViewAsType(source, R.id.exReport_LL, "field 'exReportLL'", LinearLayout.class);
        target.eventReportsText = Utils.findRequiredViewAsType(source, R.id.eventReports, "field 'eventReportsText'", TextView.class);
        target.globalNetworkLayout = Utils.findRequiredViewAsType(source, R.id.globalNetworkLayout, "field 'globalNetworkLayout'", LinearLayout.class);
        target.totalUsersText = Utils.findRequiredViewAsType(source, R.id.totalUsers, "field 'totalUsersText'", TextView.class);
        target.earthquakeDetectLayout = Utils.findRequiredViewAsType(source, R.id.earthquakeDetectLayout, "field 'earthquakeDetectLayout'", LinearLayout.class);
        target.totalQuakesDetectedText = Utils.findRequiredViewAsType(source, R.id.totalQuakesDetected, "field 'totalQuakesDetectedText'", TextView.class);
        target.totalExperLayout = Utils.findRequiredViewAsType(source, R.id.totalExperLayout, "field 'totalExperLayout'", LinearLayout.class);
        target.totalExperienceReportsText = Utils.findRequiredViewAsType(source, R.id.totalExperienceReports, "field 'totalExperienceReportsText'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind hits the guard above instead of nulling
        // an already-unbound activity again.
        this.target = null;

        // Dropping these references means the activity no longer holds its views, and any use of
        // these fields after this point finds null.
        target.toolbar = null;
        target.myStartDateText = null;
        target.quakeWarningsLL = null;
        target.eventLoggedText = null;
        target.exReportLL = null;
        target.eventReportsText = null;
        target.globalNetworkLayout = null;
        target.totalUsersText = null;
        target.earthquakeDetectLayout = null;
        target.totalQuakesDetectedText = null;
        target.totalExperLayout = null;
        target.totalExperienceReportsText = null;
    }
}
