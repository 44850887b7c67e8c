package com.dt.myshake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import edu.berkeley.bsl.myshake.R;

/**
 * The start command (README): starts the app as Android would, under Robolectric, from the
 * manifest's launcher through the App class, with the server replacement running on this machine;
 * goes through the terms and onboarding as a user would, and writes a picture of each screen that
 * it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class StartApp {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        picture(splash, "1-splash");
        Activity legal = next();
        picture(legal, "2-terms");
        ((Switch) legal.findViewById(R.id.legalSwitch)).setChecked(true);
        legal.findViewById(R.id.legalButton).performClick();
        Activity onboarding = next();
        picture(onboarding, "3-onboarding");
        onboarding.findViewById(R.id.bnGetStarted).performClick();
        picture(next(), "4-home");
    }

    /** Starts the next activity that the app asked for, as the system would. */
    private Activity next() throws Exception {
        Intent intent;
        do { // what has no component (a permission request) is the system's own screen
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent.getComponent() == null);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void picture(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + file);
    }
}
