/*
 * Runs first-launch onboarding as a six-page pager with a title, body and image on each page, plus
 * six dot indicators. A "tutorial" boolean in the default shared preferences records that
 * onboarding was finished. Get Started sets the flag, opens the home screen and finishes this
 * activity. On later launches onCreate sees the flag and goes straight to home. Page changes
 * arrive through onValueChanged, which lights the dot for the current page.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.ui.base.BaseActivity;
import com.dt.myshake.ui.ui.views.CircleView;
import com.dt.myshake.ui.ui.views.OnBoardingPagerLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.PopupOnboardBinding;

public class OnboardingActivity extends BaseActivity implements OnBoardingPagerLayout.OnValueChangedListener {

    OnBoardingPagerLayout pagerLayout;
    Button getStartedButton;
    PopupOnboardBinding binding;
    CircleView onboardScroll1;
    CircleView onboardScroll2;
    CircleView onboardScroll3;
    CircleView onboardScroll4;
    CircleView onboardScroll5;
    CircleView onboardScroll6;


    /**
     * NEW_TASK lets this be started from a non-activity context such as App.getContext().
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PopupOnboardBinding.inflate(LayoutInflater.from(OnboardingActivity.this));
        setContentView(binding.getRoot());
        App.getAppComponent().inject(this);

        pagerLayout = binding.onboardPagerLayout;
        getStartedButton = binding.bnGetStarted;
        onboardScroll1 = binding.onboardScroll1;
        onboardScroll2 = binding.onboardScroll2;
        onboardScroll3 = binding.onboardScroll3;
        onboardScroll4 = binding.onboardScroll4;
        onboardScroll5 = binding.onboardScroll5;
        onboardScroll6 = binding.onboardScroll6;

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes the flag asynchronously, so the next launch skips onboarding even
                // though this activity finishes right away.
                PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putBoolean("tutorial", true).apply();
                HomeActivity.start(App.getContext());
                finish();
            }
        });

        // When the flag is already set this opens home and finishes. finish only schedules the
        // close, so the pager set-up below still runs.
        if (PreferenceManager.getDefaultSharedPreferences(OnboardingActivity.this).getBoolean("tutorial", false)) {
            HomeActivity.start(App.getContext());
            finish();
        }

        // Titles, bodies and images are parallel arrays. The page count comes from the titles
        // array, and each page reads the same index from all three, so the bodies array and the
        // image list need at least as many entries as the titles.
        pagerLayout.initAdapter(getSupportFragmentManager(), App.getContext().getResources().getStringArray(R.array.Onboard_title), App.getContext().getResources().getStringArray(R.array.Onboard_body), new int[]{R.drawable.gronboardingphone, R.drawable.impactgraphic, R.drawable.sharegraphic, R.drawable.duck, R.drawable.duck, R.drawable.earthquake});
        pagerLayout.setListener(OnboardingActivity.this);
        // The pager starts on its first page, so the first dot starts active.
        onboardScroll1.setActive();
        onboardScroll2.setInactive();
        onboardScroll3.setInactive();
        onboardScroll4.setInactive();
        onboardScroll5.setInactive();
        onboardScroll6.setInactive();
    }

    @Override
    public void onValueChanged(int current) {
        if (current == 0) {
            onboardScroll1.setActive();
            onboardScroll2.setInactive();
            onboardScroll3.setInactive();
            onboardScroll4.setInactive();
            onboardScroll5.setInactive();
            onboardScroll6.setInactive();
        } else if (current == 1) {
            onboardScroll1.setInactive();
            onboardScroll2.setActive();
            onboardScroll3.setInactive();
            onboardScroll4.setInactive();
            onboardScroll5.setInactive();
            onboardScroll6.setInactive();
        } else if (current == 2) {
            onboardScroll1.setInactive();
            onboardScroll2.setInactive();
            onboardScroll3.setActive();
            onboardScroll4.setInactive();
            onboardScroll5.setInactive();
            onboardScroll6.setInactive();
        } else if (current == 3) {
            onboardScroll1.setInactive();
            onboardScroll2.setInactive();
            onboardScroll3.setInactive();
            onboardScroll4.setActive();
            onboardScroll5.setInactive();
            onboardScroll6.setInactive();
        } else if (current == 4) {
            onboardScroll1.setInactive();
            onboardScroll2.setInactive();
            onboardScroll3.setInactive();
            onboardScroll4.setInactive();
            onboardScroll5.setActive();
            onboardScroll6.setInactive();
        } else {
            onboardScroll1.setInactive();
            onboardScroll2.setInactive();
            onboardScroll3.setInactive();
            onboardScroll4.setInactive();
            onboardScroll5.setInactive();
            onboardScroll6.setActive();
        }
        // All six dots are invalidated so they redraw with their new state.
        onboardScroll1.invalidate();
        onboardScroll2.invalidate();
        onboardScroll3.invalidate();
        onboardScroll4.invalidate();
        onboardScroll5.invalidate();
        onboardScroll6.invalidate();
    }
}
