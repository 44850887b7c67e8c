/*
 * Checks the app's launch path. The package's launcher intent opens the splash screen, which leads
 * through the legal terms and onboarding to home. A second launch passes those two screens
 * straight through. The helper next() acts as the system: it takes intents off the application's
 * started-activity queue and builds the activity they name. So each step must be triggered before
 * next() is asked for that screen.
 */
package com.dt.myshake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Switch;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.base.LegalActivity;
import com.dt.myshake.ui.ui.base.SplashActivity;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.dt.myshake.ui.ui.earthquakes.OnboardingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class StartTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Starts the activity that the last started intent names, as the system would. */
    private static Activity next(Class<? extends Activity> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        do { // skips what else was started meanwhile, such as permission requests
            intent = shadowOf(app).getNextStartedActivity();
            // When the queue runs dry, getNextStartedActivity returns null, so a screen that was
            // never started fails here with its simple name instead of looping.
            assertNotNull("not started: " + expected.getSimpleName(), intent);
        } while (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName()));
        // setup() drives the built activity through create, start and resume with that intent, so
        // its views and click handlers are live.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void launcherLeadsThroughTermsAndOnboardingToHome_andASecondStartSkipsThem() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Activity legal = next(LegalActivity.class);
        ((Switch) legal.findViewById(R.id.legalSwitch)).setChecked(true);
        assertTrue(legal.findViewById(R.id.legalButton).performClick());
        Activity onboarding = next(OnboardingActivity.class);
        onboarding.findViewById(R.id.bnGetStarted).performClick();
        Activity home = next(HomeActivity.class);
        // Legal and onboarding finish themselves once the user moves on, while home stays as the
        // running screen.
        assertTrue(legal.isFinishing() && onboarding.isFinishing() && !home.isFinishing());

        // The same launch intent again, now with the acceptance and onboarding done in the first
        // pass.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Legal and onboarding are still started but finish at once, and home is reached with no
        // click at all.
        assertTrue(next(LegalActivity.class).isFinishing());
        assertTrue(next(OnboardingActivity.class).isFinishing());
        next(HomeActivity.class);
    }
}
