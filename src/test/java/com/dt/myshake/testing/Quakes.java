package com.dt.myshake.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.ui.ui.earthquakes.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import edu.berkeley.bsl.myshake.R;

/** Help for the tests of the earthquake screens: catalog events, the home screen, started screens. */
public final class Quakes {
    private Quakes() {
    }

    /** A catalog event as the feed carries it (coordinates longitude, latitude, depth in km). */
    public static String event(String id, double mag, long time, double lat, double lng, String place) {
        return "{\"id\":\"" + id + "\",\"properties\":{\"mag\":" + mag + ",\"time\":" + time
                + ",\"place\":\"" + place + "\"},\"geometry\":{\"coordinates\":[" + lng + "," + lat + ",8.5]}}";
    }

    /** Opens home as the app does (HomeActivity.start, from onboarding, splash or a notification). */
    public static HomeActivity openHome() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity.start(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        started();
        return home;
    }

    /** The activities started since the last call, oldest first, leaving out system screens. */
    public static List<Intent> started() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) intents.add(0, i);
        }
        return intents;
    }

    /** The class names of started(). */
    public static List<String> startedNames() {
        List<String> names = new ArrayList<>();
        for (Intent i : started()) names.add(i.getComponent().getClassName());
        return names;
    }

    /** Starts the one activity that was started last, as the system would. */
    public static <T extends Activity> T open(Class<T> type) {
        List<Intent> intents = started();
        Intent intent = intents.get(intents.size() - 1);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The place of each row of an earthquake list, in order. */
    public static List<String> places(RecyclerView list) {
        List<String> places = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            places.add(((TextView) row(list, i).findViewById(R.id.textLocation)).getText().toString());
        }
        return places;
    }

    /** The row at that position, with the list laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
