/*
 * Tests the help and safety screens. The FAQ and safety screens are opened from the drawer; help,
 * what's new and shelter are started directly from the home screen. loaded waits for a web view's
 * first URL and checks that JavaScript is enabled. opens clicks a view, idles the main looper and
 * takes the next started intent, checking its action and returning its data. The tests cover web
 * view addresses, tab-driven section visibility, mail and link intents, and a what's-new list that
 * must match its string arrays.
 */
package com.dt.myshake.ui.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.shelter.ShelterMapActivity;
import com.dt.myshake.ui.ui.whatsnew.WhatsNewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import edu.berkeley.bsl.myshake.R;

/**
 * The help and safety pages: the FAQ and safety screens from the drawer; help, what's new and
 * shelter, which nothing in the app opens, by their own start from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class HelpPagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();


    /** What the web view loaded, once it has (the address comes through the presenter's Rx). */
    private static String loaded(WebView web) throws Exception {
        // The URL reaches the web view asynchronously, so this polls until the shadow reports one.
        BackendRule.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Every web view passed here must also have JavaScript enabled, not just a loaded page.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Taps the view and returns the address that the app asked to open. */
    private String opens(View view, String action) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes and consumes the next started intent; if the click started nothing, the call on
        // getAction throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent.getDataString();
    }

    private void selectTab(TabLayout tabs, int position) {
        // Selecting through the TabLayout fires the screen's tab listener, the same as a user's
        // tap.
        tabs.getTabAt(position).select();
    }

    @Test
    public void drawerOpensTheFaq_inItsWebView_withTheEmailLinkToAMailApp() throws Exception {
        HelpWebActivity screen = Screens.fromDrawer(2, HelpWebActivity.class);
        assertEquals("file:///android_asset/faq.html", loaded(screen.helpWebView));

        screen.emailUSLayout.performClick();
        // While no activity handles a mailto SENDTO intent, the tap must start nothing at all.
        assertNull("no mail app, nothing opened", shadowOf(app).getNextStartedActivity());
        // A compose activity is registered with a filter for SENDTO, the default category and the
        // mailto scheme, so the same tap then resolves and starts the intent.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        sendTo.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, sendTo);
        assertEquals("mailto:help@example.org", opens(screen.emailUSLayout, Intent.ACTION_SENDTO));
    }

    @Test
    public void drawerOpensSafety_whoseTabsShowOneSectionEach_andWhoseLinksOpenTheirPages() {
        SafetyActivity screen = Screens.fromDrawer(0, SafetyActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tabSafetyBar);
        int[] sections = {R.id.prepareScroll, R.id.surviveScroll, R.id.recoverScroll};
        // The order 1, 2, 0 makes each selection a real change, and it returns to the first tab
        // only after leaving it.
        for (int tab : new int[]{1, 2, 0}) {
            selectTab(tabs, tab);
            for (int i = 0; i < sections.length; i++) {
                // Exactly one section is visible, the one whose index equals the selected tab; the
                // other two are GONE.
                assertEquals(i == tab ? View.VISIBLE : View.GONE, screen.findViewById(sections[i]).getVisibility());
            }
        }

        assertEquals("https://www.ready.gov/earthquakes", opens(screen.findViewById(R.id.prepareLink), Intent.ACTION_VIEW));
        // Compared against the string resource, so the link follows whatever the resource holds.
        assertEquals(app.getString(R.string.safety_url_link3), opens(screen.findViewById(R.id.safetyLink3), Intent.ACTION_VIEW));
    }

    @Test
    public void help_showsTheAppAndResearchTabs_andItsEmailButtonsWriteToTheHelpAddress() {
        HelpActivity.start(Screens.home());
        HelpActivity screen = Screens.next(HelpActivity.class);
        assertEquals(View.VISIBLE, screen.appScroll.getVisibility());
        // Tab 1 hides the app section and shows the research section.
        selectTab(screen.tabBar, 1);
        assertEquals(View.GONE, screen.appScroll.getVisibility());
        assertEquals(View.VISIBLE, screen.reseachScroll.getVisibility());

        // Unlike the FAQ's SENDTO, these email buttons start ACTION_VIEW with a mailto address.
        assertEquals("mailto:help@example.org", opens(screen.findViewById(R.id.reseachEmail), Intent.ACTION_VIEW));
        assertEquals("mailto:help@example.org", opens(screen.findViewById(R.id.appEmail1), Intent.ACTION_VIEW));
    }

    @Test
    public void whatsNew_listsTheNews() {
        WhatsNewActivity.start(Screens.home());
        WhatsNewActivity screen = Screens.next(WhatsNewActivity.class);
        RecyclerView list = screen.findViewById(R.id.whatsNewTable);
        String[] titles = app.getResources().getStringArray(R.array.whats_new_title);
        String[] bodies = app.getResources().getStringArray(R.array.whats_new_body);

        // The list must have one item per title; each body is then read at the same index.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // findViewHolderForAdapterPosition gives null for positions that are not laid out, so
            // every item must be bound on screen for this loop.
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) item.findViewById(R.id.titleText)).getText().toString());
            assertEquals(bodies[i], ((TextView) item.findViewById(R.id.bodyText)).getText().toString());
        }
    }

    @Test
    public void shelter_loadsTheShelterMapInItsWebView() throws Exception {
        ShelterMapActivity.start(Screens.home());
        ShelterMapActivity screen = Screens.next(ShelterMapActivity.class);

        assertEquals("https://maps.redcross.org/website/maps/ARC_Shelters.html",
                loaded(screen.findViewById(R.id.shelterWebView)));
    }
}
