/*
 * Shows three safety sections (prepare, survive, recover) as scroll views in one layout, and a tab
 * bar switches between them so one section is visible at a time. Links in the layout open URLs
 * taken from string resources through ACTION_VIEW intents. Each link click first logs the same
 * analytics event. onCreate must inflate and set the binding before reading any view from it,
 * because every field and listener below comes from that binding. The header's back button leaves
 * through onBackPressed.
 */
package com.dt.myshake.ui.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivitySafetyBinding;

public class SafetyActivity extends BaseActivity implements HeaderLayout.IHeaderListener {

    /** Layout elements to show info */
    private HeaderLayout toolbar;
    /**
     * The tab bar and the three section scroll views are captured in onCreate and read later by
     * the tab listener, so they are null until onCreate has run.
     */
    private TabLayout tabBar;
    private ScrollView prepareScroll, surviveScroll, recoverScroll;

    private ActivitySafetyBinding binding;

    /** Shows the activity */
    public static void start(Context context) {
        // Unlike HelpWebActivity.start, this adds no FLAG_ACTIVITY_NEW_TASK, so callers should
        // pass an Activity context to launch this screen.
        Intent starter = new Intent(context, SafetyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the UI
        binding = ActivitySafetyBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Members are injected only after the content view is set, so nothing injected is
        // available while the binding is inflated.
        App.getAppComponent().inject(this); //performs members injection

        // Get references to the UI elements
        toolbar = binding.toolbar;
        tabBar = binding.tabSafetyBar;
        prepareScroll = binding.prepareScroll;
        surviveScroll = binding.surviveScroll;
        recoverScroll = binding.recoverScroll;

        // Get click interactions for the links
        binding.prepareLink.setOnClickListener(v -> goToSite());

        // Like prepareLink, the survive and recover links share goToSite, so all three section
        // links open the same safetyURL resource and log the same event.
        binding.surviveLink.setOnClickListener(v -> goToSite());

        binding.recoverLink.setOnClickListener(v -> goToSite());

        // Each of the five numbered links logs safetyLinkPressed, the same event that goToSite
        // logs, so every link reports one identical event. Only the string resource that supplies
        // the URL differs from link to link.
        binding.safetyLink1.setOnClickListener( (View v) -> { 
            FirebaseAnalyticsProvider.getInstance().safetyLinkPressed();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getContext().getString(R.string.safety_url_link1)));
            startActivity(link);
        });

        binding.safetyLink2.setOnClickListener( (View v) -> {
            FirebaseAnalyticsProvider.getInstance().safetyLinkPressed();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getContext().getString(R.string.safety_url_link2)));
            startActivity(link);
        });

        binding.safetyLink3.setOnClickListener( (View v) -> {
            FirebaseAnalyticsProvider.getInstance().safetyLinkPressed();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getContext().getString(R.string.safety_url_link3)));
            startActivity(link);
        });

        binding.safetyLink4.setOnClickListener( (View v) -> {
            FirebaseAnalyticsProvider.getInstance().safetyLinkPressed();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getContext().getString(R.string.safety_url_link4)));
            startActivity(link);
        });

        binding.safetyLink5.setOnClickListener( (View v) -> {
            FirebaseAnalyticsProvider.getInstance().safetyLinkPressed();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getContext().getString(R.string.safety_url_link5)));
            startActivity(link);
        });


        // Tab bar interaction
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Position 0 shows prepare and position 1 shows survive. Any other position, including
            // 2, shows recover. Every branch sets all three visibilities, so exactly one section
            // shows after any selection, whatever was visible before.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Show or hide elements depending on the tab
                if (tab.getPosition() == 0) {
                    prepareScroll.setVisibility(View.VISIBLE);
                    surviveScroll.setVisibility(View.GONE);
                    recoverScroll.setVisibility(View.GONE);
                }
                else if (tab.getPosition() == 1) {
                    prepareScroll.setVisibility(View.GONE);
                    surviveScroll.setVisibility(View.VISIBLE);
                    recoverScroll.setVisibility(View.GONE);
                }
                else {
                    prepareScroll.setVisibility(View.GONE);
                    surviveScroll.setVisibility(View.GONE);
                    recoverScroll.setVisibility(View.VISIBLE);
                }

            }

            // Leaving or reselecting a tab needs no work, because onTabSelected already sets the
            // visibility of every section.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Set the corresponding listener
        toolbar.setHeaderListener(this);

    }

    /** When the user clicked the link, we call the browser with the site */
    private void goToSite() {

        // Track Analytics event
        FirebaseAnalyticsProvider.getInstance().safetyLinkPressed();

        // Open intent
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(App.getContext().getString(R.string.safetyURL)));
        startActivity(link);

    }

    /** Header back button listener
     * @see com.dt.myshake.ui.ui.views.HeaderLayout.IHeaderListener method to override
     */
    @Override
    public void onBackClicked() {

        // Sends the header's back arrow down the same path as the system back key.
        onBackPressed();

    }

    /** Header done button listener
     * @see com.dt.myshake.ui.ui.views.HeaderLayout.IHeaderListener method to override
     */
    @Override
    public void onDoneClicked() {

    }

    /** Header edit button listener
     * @see com.dt.myshake.ui.ui.views.HeaderLayout.IHeaderListener method to override
     */
    @Override
    public void onEditClicked() {

    }

}
