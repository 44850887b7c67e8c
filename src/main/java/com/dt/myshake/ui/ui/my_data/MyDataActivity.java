/*
 * Shows a page of personal and network statistics, which an injected presenter supplies as
 * ready-made strings. onCreate inflates the layout, injects the presenter, caches each value
 * TextView with the layout that holds it, and wires up the header. Each onStart attaches the view
 * and asks the presenter for data, and each onStop detaches it, so every return to the screen
 * requests fresh data. For five of the six values, the callback sets both the number text and the
 * content description of its container. The description is the value followed by a label string,
 * so a screen reader announces the number and label together.
 */
package com.dt.myshake.ui.ui.my_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dt.myshake.firebase.FirebaseAuthToken;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.my_data.MyDataContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityMydataBinding;

import javax.inject.Inject;

public class MyDataActivity extends BaseActivity implements MyDataContract.IMyDataView, HeaderLayout.IHeaderListener {

    @Inject
    MyDataContract.IMyDataPresenter presenter;
    ActivityMydataBinding binding;
    HeaderLayout toolbar;
    TextView myStartDateText;
    TextView eventLoggedText;
    LinearLayout quakeWarningsLL;
    TextView eventReportsText;
    LinearLayout exReportLL;
    TextView totalUsersText;
    LinearLayout globalNetworkLayout;
    TextView totalQuakesDetectedText;
    LinearLayout earthquakeDetectLayout;
    TextView totalExperienceReportsText;
    LinearLayout totalExperLayout;
    /**
     * Re-read from FirebaseAuthToken.getInstance() on every onResume.
     */
    private FirebaseAuthToken firebaseAuthToken;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyDataActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMydataBinding.inflate(LayoutInflater.from(this));
        View view = binding.getRoot();
        setContentView(view);
        // Injection has to come before onStart, which calls presenter; onCreate always runs first.
        App.getAppComponent().inject(this);

        toolbar = binding.myDataToolbar;
        myStartDateText = binding.myStartDate;
        quakeWarningsLL = binding.quakeWarningsLL;
        eventLoggedText = binding.eventslogged;
        exReportLL = binding.exReportLL;
        eventReportsText = binding.eventReports;
        globalNetworkLayout = binding.globalNetworkLayout;
        totalUsersText = binding.totalUsers;
        earthquakeDetectLayout = binding.earthquakeDetectLayout;
        totalQuakesDetectedText = binding.totalQuakesDetected;
        totalExperLayout = binding.totalExperLayout;
        totalExperienceReportsText = binding.totalExperienceReports;

        // Routes header button taps to the IHeaderListener methods below.
        toolbar.setHeaderListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attach in onStart is paired with detach in onStop. The presenter therefore holds this
        // activity as its view only between the two, and each time the screen is shown again
        // getData is called again.
        presenter.attachView(this);
        presenter.getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        firebaseAuthToken = FirebaseAuthToken.getInstance();
    }


    @Override
    public void onBackClicked() {
        // Closes with finish() directly, instead of going through onBackPressed as
        // SensorMonitorActivity does.
        finish();
    }

    @Override
    public void onDoneClicked() {

    }

    @Override
    public void onEditClicked() {

    }

    @Override
    public void onMyStartDateChanged(String myStartDate) {
        // The start date only sets text; unlike the other values, its container gets no content
        // description here.
        this.myStartDateText.setText(myStartDate);
    }

    @Override
    public void onEventLoggedChanged(String eventLogged) {
        // The value and label are joined with no separator, so value "12" and a label L give
        // "12"+L. Any space has to come from the string resource.
        this.quakeWarningsLL.setContentDescription(eventLogged + getString(R.string.my_data_eq_warnings));
        this.eventLoggedText.setText(eventLogged);
    }

    @Override
    public void onEventReportsChanged(String eventReports) {
        this.exReportLL.setContentDescription(eventReports + getString(R.string.exper_report_all_caps));
        this.eventReportsText.setText(eventReports);
    }

    @Override
    public void onTotalUsersTextChanged(String totalUsersText) {
        this.globalNetworkLayout.setContentDescription(totalUsersText + getString(R.string.acc_total_users));
        this.totalUsersText.setText(totalUsersText);
    }

    @Override
    public void onTotalQuakesDetectedTextChanged(String totalQuakesDetectedText) {
        this.earthquakeDetectLayout.setContentDescription(totalQuakesDetectedText + getString(R.string.acc_recorded));
        this.totalQuakesDetectedText.setText(totalQuakesDetectedText);
    }

    @Override
    public void onTotalExperienceReportsText(String totalExperienceReportsText) {
        this.totalExperLayout.setContentDescription(totalExperienceReportsText + getString(R.string.acc_total_reports));
        this.totalExperienceReportsText.setText(totalExperienceReportsText);
    }
}
