/*
 * Hosts the experience report. It injects a presenter, puts the seven-page adapter into a
 * ViewPager, and then lets the presenter drive navigation by calling the view methods below. Each
 * of those methods jumps to a fixed pager index and updates the question header. The event id and
 * JSON from the launching intent reach the presenter only after the view is attached. A flag set
 * by the time page selects which question array the later headers read from.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.earthquakes.EarthquakeLogActivity;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityExperienceReportBinding;

import javax.inject.Inject;

public class ExperienceReportActivity extends BaseActivity implements ExperienceContract.IExperienceReportView {

    ActivityExperienceReportBinding binding;
    ViewPager pager;
    HeaderLayout headerLayout;

    @Inject
    ExperienceContract.IExperiencePresenter presenter;

    /**
     * These are the intent extra keys; openDetails reuses ARG_ID as the key for the details screen
     * too.
     */
    private static final String ARG_ID = "ARG_ID";
    private static final String ARG_JSON = "ARG_JSON";
    TextView questionArray;
    /**
     * Becomes true once openTimePage runs and is never reset here, so every later header reads
     * question_array5, whose entry 0 belongs to the time page and shifts the others up by one.
     */
    private boolean bTimePage = false;

    public static void start(Context context, String id, String json) {
        Intent intent = new Intent(context, ExperienceReportActivity.class);
        intent.putExtra(ARG_ID, id);
        intent.putExtra(ARG_JSON, json);
        context.startActivity(intent);
    }

    /**
     * With no extras, both getStringExtra calls in onCreate return null, and the presenter
     * receives a null id and null JSON.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExperienceReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of presenter below, which would otherwise still be
        // null.
        App.getAppComponent().inject(this);
        binding = ActivityExperienceReportBinding.inflate(LayoutInflater.from(this));
        View view = binding.getRoot();
        setContentView(view);

        pager = binding.pagerExperience;
        questionArray = binding.questionArray;

        headerLayout = binding.toolbar;

        headerLayout.setHeaderListener(new HeaderLayout.IHeaderListener() {
            @Override
            public void onBackClicked() {
                presenter.handleClose();
            }

            @Override
            public void onDoneClicked() {
            }

            @Override
            public void onEditClicked() {
            }
        });

        // The view is attached before the id and JSON are handed over, so any page switch the
        // presenter triggers in response finds a view and a pager that already has its adapter.
        presenter.attachView(this);
        ExperiencePagerAdapter pagerAdapter = new ExperiencePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        presenter.checkLocation(getIntent().getStringExtra(ARG_ID));
        presenter.setEarthquake(getIntent().getStringExtra(ARG_JSON));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching again on resume pairs with the detach in onStop, restoring the view when the
        // activity returns from the background.
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, Back never closes the activity directly; the presenter
        // decides what to do from the current page index.
        presenter.returnToPreviousPage(pager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void openExperienceStartPage() {
        // Jumps without animation, as the other page switches do; the question header is hidden
        // only on this start page.
        pager.setCurrentItem(0, false);
        questionArray.setVisibility(View.INVISIBLE);
        headerLayout.setDividerVisibility(View.VISIBLE);
    }

    @Override
    public void openExperienceShakingPage() {
        pager.setCurrentItem(3, false);
        if(bTimePage) {
            // For the shaking page, when the time page was seen it shows question_array5[2],
            // otherwise question_array3[1]; the same offset of one holds for the map, buildings
            // and roads pages.
            questionArray.setText(getResources().getTextArray(R.array.question_array5)[2]);
        } else {
            questionArray.setText(getResources().getTextArray(R.array.question_array3)[1]);
        }
        headerLayout.setDividerVisibility(View.VISIBLE);
    }

    @Override
    public void openExperienceBuildingsPage() {
        pager.setCurrentItem(4, false);
        if(bTimePage) {
            questionArray.setText(getResources().getTextArray(R.array.question_array5)[3]);
        } else {
            questionArray.setText(getResources().getTextArray(R.array.question_array3)[2]);
        }
        headerLayout.setDividerVisibility(View.VISIBLE);
    }

    @Override
    public void openExperienceRoadsPage() {
        pager.setCurrentItem(5, false);
        if(bTimePage) {
            questionArray.setText(getResources().getTextArray(R.array.question_array5)[4]);
        } else {
            questionArray.setText(getResources().getTextArray(R.array.question_array3)[3]);
        }
        headerLayout.setDividerVisibility(View.VISIBLE);
    }

    @Override
    public void openExperienceSubmittedPage() {
        pager.setCurrentItem(6, false);
        headerLayout.setTitleVisibility(View.GONE);
        headerLayout.setDividerVisibility(View.GONE);
        // The submitted page recolors the header and the question bar with the same green and
        // blanks the question text; nothing in this class restores them afterwards.
        headerLayout.setBackgroundColor(getResources().getColor(R.color.accessGreen, null));
        questionArray.setText(" ");
        questionArray.setBackgroundColor(getResources().getColor(R.color.accessGreen, null));
    }

    @Override
    public void openDetails(String id) {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK discards the current task, so the new stack starts at home,
        // followed by the details screen and any parents declared for it, and Back from details
        // leads home.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent = new Intent(this, EarthquakeDetailsActivity.class);
        intent.putExtra(ARG_ID, id);
        TaskStackBuilder.create(this)
                .addNextIntent(homeIntent)
                .addNextIntentWithParentStack(intent)
                .startActivities();
    }

    @Override
    public void openEarthquakesLog() {
        // Rebuilds the task the same way as openDetails, but ends on the earthquake log instead.
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent = new Intent(this, EarthquakeLogActivity.class);
        TaskStackBuilder.create(this)
                .addNextIntent(homeIntent)
                .addNextIntentWithParentStack(intent)
                .startActivities();
    }

    @Override
    public void closeReport() {
        finish();
    }

    @Override
    public void openMapPage() {
        pager.setCurrentItem(2, false);
        questionArray.setVisibility(View.VISIBLE);
        if(bTimePage) {
            questionArray.setText(getResources().getTextArray(R.array.question_array5)[1]);
        } else {
            questionArray.setText(getResources().getTextArray(R.array.question_array3)[0]);
        }
    }

    @Override
    public void openTimePage() {
        pager.setCurrentItem(1, false);
        questionArray.setVisibility(View.VISIBLE);
        questionArray.setText(getResources().getTextArray(R.array.question_array5)[0]);
        bTimePage = true;
    }

    @Override
    public void showPromptExitPage() {
        new AlertDialog.Builder(this)
                .setNegativeButton(R.string.exit_alert_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                       presenter.exitAccepted();
                    }
                })
                .setPositiveButton(R.string.exit_alert_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setMessage(R.string.exit_alert_text)
                .create()
                .show();
    }
}
