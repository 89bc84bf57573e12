/*
 * Checks the two promoted-app screens against four fixed apps put in the static
 * Common.crossPlatformData before each test. grid measures and lays out the RecyclerView so its
 * view holders exist. nameAt reads a holder's app name, and handle registers an activity that
 * answers VIEW links of one scheme so install clicks resolve. The tests cover the three-column
 * grid, the install link to a store app and its https fallback, the more, skip and back buttons,
 * and both screens going straight to StartActivity when the list is empty.
 */
package com.calrevel.universalcontroltv.sdkad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevel.universalcontroltv.R;
import com.calrevel.universalcontroltv.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The promoted apps that the splash put in Common.crossPlatformData, in the grid of SkipActivity
 * and of Skip2Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SkipActivityTest {
    @Before
    public void promote() {
        // The list is static and filled by the splash in other tests, so it is cleared before
        // Alpha to Delta are added in order.
        Common.crossPlatformData.clear();
        for (String name : new String[]{"Alpha", "Beta", "Gamma", "Delta"}) {
            CrossPlatformDatum app = new CrossPlatformDatum();
            app.setAppName(name);
            // Example: Beta gets com.example.beta, the id the install link below ends with.
            app.setPackageName("com.example." + name.toLowerCase());
            Common.crossPlatformData.add(app);
        }
    }

    static RecyclerView grid(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        // Laying out by hand binds view holders; findViewHolderForAdapterPosition only returns
        // holders that are laid out.
        grid.layout(0, 0, 900, 1600);
        return grid;
    }

    static String nameAt(RecyclerView grid, int position) {
        // Reads the text the adapter bound at that position.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_app_name)).getText().toString();
    }

    static ComponentName handle(Activity activity, String scheme) {
        ComponentName handler = new ComponentName(scheme, scheme + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(handler);
        // The made-up component, named after the scheme, takes ACTION_VIEW with category DEFAULT
        // for that scheme, so such links resolve to it; it is returned so a test can remove it
        // again.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(handler, filter);
        return handler;
    }

    @Test
    public void gridListsTheFetchedAppsAndInstallOpensTheStore() {
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        RecyclerView grid = grid(skip);
        // Three columns, one cell per promoted app.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Alpha", nameAt(grid, 0));
        assertEquals("Delta", nameAt(grid, 3));

        // With a store app that handles market: links; then without one, the web page.
        shadowOf(skip.getApplication()).checkActivities(true);
        ComponentName store = handle(skip, "market");
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.installl_btn).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.beta"), shadowOf(skip).getNextStartedActivity().getData());
        // With the market handler removed and only https resolvable, Gamma's install falls back to
        // the web store page with the same id form.
        shadowOf(skip.getPackageManager()).removeActivity(store);
        handle(skip, "https");
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.installl_btn).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.gamma"), shadowOf(skip).getNextStartedActivity().getData());
    }

    @Test
    public void skipMoreAndBack() {
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        skip.findViewById(R.id.moread).performClick();
        assertEquals(Skip2Activity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
        skip.findViewById(R.id.skip_btn).performClick();
        // Skip opens StartActivity and finishes the screen.
        assertEquals(StartActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skip.isFinishing());

        // A fresh screen, since the first one has finished.
        SkipActivity again = Robolectric.buildActivity(SkipActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void allPromotedAppsFullScreenAndBack() {
        Skip2Activity all = Robolectric.buildActivity(Skip2Activity.class).setup().get();
        RecyclerView grid = grid(all);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Skip2Activity lists the same four apps in the same order.
        assertEquals("Gamma", nameAt(grid, 2));
        all.onBackPressed();
        assertTrue(all.isFinishing());
    }

    @Test
    public void withNoPromotedAppBothGoStraightToStartActivity() {
        // Cleared after the @Before fill, so both screens start with nothing to show.
        Common.crossPlatformData.clear();
        for (Class<? extends Activity> screen : new Class[]{SkipActivity.class, Skip2Activity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Each screen starts StartActivity and finishes as soon as it is set up.
            assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
