package com.calrevel.universalcontroltv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calrevel.universalcontroltv.sdkad.Common;
import com.calrevel.universalcontroltv.sdkad.SplashActivity;
import com.calrevel.universalcontroltv.stubs.PromotionServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host: the stand-in promotion server of stubs/ on this machine, then the
 * launcher, SplashActivity, under Robolectric. It follows the app from screen to screen, pressing
 * Skip on the promoted apps, and prints where it went.
 * Run: mvn -q test -Dtest=StartApp -Dmaven.test.redirectTestOutputToFile=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = PromotionServer.start(8080);
        System.setProperty("promotion.server", "http://127.0.0.1:8080/");
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            System.out.println("Screen: " + screen.getClass().getName());
            if (screen.findViewById(R.id.skip_btn) != null) {
                System.out.println("  promoted apps: " + Common.crossPlatformData.size() + ", pressing Skip");
                screen.findViewById(R.id.skip_btn).performClick();
            }
            Intent next = null;
            for (int wait = 0; wait < 200 && next == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Stopped there: no further screen opens by itself.");
        server.stop(0);
    }
}
