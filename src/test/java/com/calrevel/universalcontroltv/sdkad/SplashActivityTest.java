/*
 * Runs the splash against a local HTTP server and checks where it hands over and what it stores.
 * launch passes the server through a system property and builds the splash. It waits in real time
 * until a task lies at or past a 6 s deadline, then moves the looper clock to 100 ms before the
 * deadline and then to the deadline, so the handover is pinned to that last window. The shared
 * static lists are emptied first. The tests then read the promoted apps and ad IDs the fetch left
 * in Common, in AllAdsKeyPlace.videoAds and in shared preferences, and cover no hotlinks, a failed
 * fetch and a broken body.
 */
package com.calrevel.universalcontroltv.sdkad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.StartActivity;
import com.calrevel.universalcontroltv.stubs.PromotionServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The splash fetches the promotions, stores them and hands over after 6 s.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void clearSharedLists() {
        // These lists are static and filled by the splash, so each test starts from empty ones.
        Common.crossPlatformData.clear();
        Common.sdkAdData.clear();
        AllAdsKeyPlace.videoAds.clear();
    }

    /**
     * Starts the splash against the given server, waits for its answer, and gives the screen it
     * opens 6 s later (checking that nothing opens before).
     */
    static Intent launch(String server) throws InterruptedException {
        // The server's base URL goes through a system property, set before the splash is built.
        System.setProperty("promotion.server", server);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Deadline on the looper's uptime clock, 6 s after setup.
        long handover = SystemClock.uptimeMillis() + 6000;
        // The answer arrives in real time, so each pass sleeps 25 ms and runs what was posted,
        // until a task is scheduled at or past the deadline or 400 passes, about 10 s, have gone.
        for (int i = 0; i < 400 && looper.getLastScheduledTaskTime().toMillis() < handover; i++) {
            Thread.sleep(25);
            looper.idle();
        }
        looper.idleFor(Duration.ofMillis(handover - SystemClock.uptimeMillis() - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing started 100 ms early, something started at 6 s: the handover falls in the last
        // 100 ms.
        looper.idleFor(Duration.ofMillis(100));
        return shadowOf(splash).getNextStartedActivity();
    }

    static List<String> names(List<AppData> apps) {
        List<String> names = new ArrayList<>();
        for (AppData app : apps) {
            names.add(app.getAppName());
        }
        return names;
    }

    @Test
    public void fetchedPromotionsAreStoredAndSkipActivityOpens() throws Exception {
        // Port 0 lets the system pick a free port, read back from the server's address.
        HttpServer server = PromotionServer.start(0);
        Intent next = launch("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        server.stop(0);

        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // Hotlinks first in server order, then the shuffled cross-platform apps, then the
        // account-wise ones; only the first two hotlinks go to sdkAdData.
        List<String> apps = names(Common.crossPlatformData);
        assertEquals(Arrays.asList("Hot One", "Hot Two", "Hot Three"), apps.subList(0, 3));
        assertEquals(new HashSet<>(Arrays.asList("Cross One", "Cross Two")), new HashSet<>(apps.subList(3, 5)));
        assertEquals(Arrays.asList("Account One"), apps.subList(5, 6));
        assertEquals(Arrays.asList("Hot One", "Hot Two"), names(Common.sdkAdData));
        assertEquals("com.example.hotone", Common.crossPlatformData.get(0).getPackageName());
        // CURL comes from the served data, not from the address the fetch used, whose port
        // differs.
        assertEquals("http://127.0.0.1:8080/", Common.CURL);
        assertEquals("Video One", AllAdsKeyPlace.videoAds.get(0).getAppName());
        assertEquals("4.5", AllAdsKeyPlace.videoAds.get(0).getAppRating());

        Context context = RuntimeEnvironment.getApplication();
        // The app ID is read through AppPrefrence; the other settings sit each in its own
        // preferences file named after its key, under that same key.
        assertEquals("am-app-1", new AppPrefrence(context).getAM_AppID());
        assertEquals("1", stored(context, "Ads_On_Off"));
        assertEquals("am-interstitial-1", stored(context, "AM_INTERTITIAL"));
        assertEquals("fb-banner-1", stored(context, "FB_BANNER_HOME"));
    }

    static String stored(Context context, String key) {
        // Null when the file holds no such key.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void withoutHotlinksSdkAdDataTakesTheWholeList() throws Exception {
        MockWebServer server = new MockWebServer();
        // No hotlinks: just the ads flag, one ad ID, one cross-platform app and one account-wise
        // app.
        server.enqueue(new MockResponse().setBody("{\"adsShowFlag\":\"0\",\"jsonData\":{\"AMAPPID\":\"am-2\"},"
                + "\"crossPlatformData\":[{\"appName\":\"Cross\"}],\"accountwiseApp\":[{\"appName\":\"Account\"}]}"));
        Intent next = launch(server.url("/").toString());
        server.shutdown();

        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // Without hotlinks, sdkAdData holds the whole promoted list, cross-platform before
        // account-wise.
        assertEquals(Arrays.asList("Cross", "Account"), names(Common.sdkAdData));
    }

    @Test
    public void failedOrBrokenFetchStillMovesOnToStartActivity() throws Exception {
        // Nothing listens on port 1: the fetch fails.
        assertEquals(StartActivity.class.getName(), launch("http://127.0.0.1:1/").getComponent().getClassName());

        // A body without jsonData breaks half-way, before the ad IDs are stored.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"adsShowFlag\":\"1\"}"));
        Intent next = launch(server.url("/").toString());
        server.shutdown();
        // The broken body still hands over to StartActivity after 6 s.
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // No promoted app is stored from the broken body.
        assertTrue(Common.crossPlatformData.isEmpty());
    }
}
