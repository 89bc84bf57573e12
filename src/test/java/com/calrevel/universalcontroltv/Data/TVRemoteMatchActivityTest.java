/*
 * Drives the code-matching screen through its three tests, power, then volume up, then mute, by
 * holding buttons while Robolectric's main looper clock is moved forward. It compares what the
 * infrared shadow recorded with codes read straight from the brand's code file. match starts the
 * screen with the brand in both extras. sent rebuilds the expected record from the file, and hold
 * keeps a button down for whole seconds of looper time, one code set going out a second. Counters
 * read "current/limit"; yes confirms a test and shows the next, no keeps the counter, and the
 * third yes opens the naming screen with the code set sent last.
 */
package com.calrevel.universalcontroltv.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrevel.universalcontroltv.R;
import com.calrevel.universalcontroltv.stubs.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Holding a test button steps through the brand's code sets, sending each one's code for the key
 * under test.
 */
@RunWith(RobolectricTestRunner.class)
public class TVRemoteMatchActivityTest {
    /**
     * idle runs tasks due now and idleFor also moves the looper's clock; a held button steps
     * through code sets only as this clock moves.
     */
    ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void nothingSentYet() {
        // transmitted is static and shared by every test, so the indexes asserted below count only
        // this test's sends.
        ShadowConsumerIrManager.transmitted.clear();
    }

    static TVRemoteMatchActivity match(String brand) {
        // The brand goes in as both extras; the naming screen later gets them back unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVRemoteMatchActivity.class)
                .putExtra("remote_name", brand).putExtra("alltvremote", brand);
        return Robolectric.buildActivity(TVRemoteMatchActivity.class, intent).setup().get();
    }

    /**
     * What the infrared stand-in records for the code of that key in that code set.
     */
    static String sent(String brand, int set, String key) throws Exception {
        // Code set k is entry k of the array, an object whose only used key is String.valueOf(k),
        // holding one code string per button key.
        String code = Share.getJSONArrayFromFile(RuntimeEnvironment.getApplication(), brand, "obj/")
                .getJSONObject(set).getJSONObject(String.valueOf(set)).getString(key);
        // Codes starting with "0000" are Pronto hex and are first turned into the decimal
        // "frequency,duration,…," form; the others are already in that form.
        if (code.startsWith("0000")) {
            code = Share.convertProntoHexStringToIntString(code);
        }
        List<String> parts = Arrays.asList(code.split(","));
        // Example: "38028,171,171," splits to [38028, 171, 171], since split drops the trailing
        // empty string, and gives "38028:[171, 171]", the text the shadow builds from
        // carrierFrequency and Arrays.toString(pattern).
        return parts.get(0) + ":[" + String.join(", ", parts.subList(1, parts.size())) + "]";
    }

    /**
     * Presses the view, keeps it down for the given seconds (and a little, as the spinner's frames
     * delay each step slightly), and lets go.
     */
    void hold(View view, int seconds) {
        // Down and up both use time 0 and point (0, 0); they bracket the clock advance below.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Running what the down posted before moving the clock sends code set 0 at once, so
        // holding 2 s sends three sets, at 0 s, 1 s and 2 s.
        looper.idle();
        // The extra 500 ms covers the small delay each step adds, without reaching the next whole
        // second: 2 s held advances 2,500 ms.
        looper.idleFor(Duration.ofMillis(seconds * 1000L + 500));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static String text(TVRemoteMatchActivity match, int id) {
        return ((TextView) match.findViewById(id)).getText().toString();
    }

    @Test
    public void holdingPowerSendsACodeSetASecondAndThreeYesesNameTheRemote() throws Exception {
        TVRemoteMatchActivity match = match("Samsung");
        long start = System.currentTimeMillis();
        // The switch from rel1 to rel2 waits on real time, not on the looper clock, so the loop
        // sleeps 50 ms, runs due tasks and gives up after 15 s.
        while (match.findViewById(R.id.rel2).getVisibility() != View.VISIBLE && System.currentTimeMillis() - start < 15000) {
            Thread.sleep(50);
            looper.idle();
        }
        // The first panel must stay up for more than 7 s of real time.
        assertTrue(System.currentTimeMillis() - start > 7000);
        assertEquals(View.GONE, match.findViewById(R.id.rel1).getVisibility());

        hold(match.findViewById(R.id.iv_one_button_big), 2);
        assertEquals(Arrays.asList(sent("Samsung", 0, "power"), sent("Samsung", 1, "power"), sent("Samsung", 2, "power")),
                ShadowConsumerIrManager.transmitted);
        // Three sets sent leave the power counter at 3 of 135 and raise the yes/no prompt.
        assertEquals("3/135", text(match, R.id.testbutton));
        assertEquals(View.VISIBLE, match.findViewById(R.id.layout_dailog).getVisibility());

        match.findViewById(R.id.layout_dailog_yes).performClick();
        assertEquals(View.VISIBLE, match.findViewById(R.id.cl_two_button_big).getVisibility());
        // Held 0 s, the volume test sends only its code set 0, record 3 after the three power
        // sends: each test's counter starts at the first set.
        hold(match.findViewById(R.id.tv_two_button_big), 0);
        // The second test sends the volume key, the third the mute key.
        assertEquals(sent("Samsung", 0, "vol_up"), ShadowConsumerIrManager.transmitted.get(3));
        match.findViewById(R.id.layout_dailog_yes).performClick();
        assertEquals(View.VISIBLE, match.findViewById(R.id.cl_three_button_big).getVisibility());
        hold(match.findViewById(R.id.tv_three_button_big), 1);
        // Held 1 s, the mute test sends sets 0 and 1, records 4 and 5.
        assertEquals(sent("Samsung", 1, "mute"), ShadowConsumerIrManager.transmitted.get(5));
        match.findViewById(R.id.layout_dailog_yes).performClick();

        Intent naming = shadowOf(match).getNextStartedActivity();
        assertEquals(RemotenameActivity.class.getName(), naming.getComponent().getClassName());
        // The naming screen gets index 1, the set the mute test sent last.
        assertEquals(1, naming.getIntExtra("index", -1));
        assertEquals("Samsung", naming.getStringExtra("alltvremote"));
        assertEquals("Samsung", naming.getStringExtra("remote_name"));
    }

    @Test
    public void noKeepsTheCountersAndEachTestStopsAtItsLimit() throws Exception {
        TVRemoteMatchActivity match = match("Sony");
        // Held 1 s, the power test sends sets 0 and 1.
        hold(match.findViewById(R.id.iv_one_button_big), 1);
        match.findViewById(R.id.layout_dailog_no).performClick();
        assertEquals(View.GONE, match.findViewById(R.id.layout_dailog).getVisibility());
        hold(match.findViewById(R.id.iv_one_button_big), 0);
        // No hides the prompt but keeps the counter, so the next press, held 0 s, sends set 2 as
        // record 2.
        assertEquals(sent("Sony", 2, "power"), ShadowConsumerIrManager.transmitted.get(2));
        match.findViewById(R.id.layout_dailog_no).performClick();

        // Held on and on, each test stops at its last code set with the prompt up; the right
        // arrow then pages no further.
        int[] buttons = {R.id.iv_one_button_big, R.id.tv_two_button_big, R.id.tv_three_button_big};
        int[] pages = {R.id.testbutton, R.id.tv_page_two, R.id.tv_page_three};
        int[] rights = {R.id.id_rightArrow, R.id.iv_right_two, R.id.iv_right_three};
        String[] limits = {"135/135", "65/65", "80/80"};
        for (int test = 0; test < 3; test++) {
            // 200 s is far past every limit: power stops at 135, volume at 65 and mute at 80, each
            // with the prompt up.
            hold(match.findViewById(buttons[test]), 200);
            assertEquals(limits[test], text(match, pages[test]));
            assertEquals(View.VISIBLE, match.findViewById(R.id.layout_dailog).getVisibility());
            match.findViewById(R.id.layout_dailog_no).performClick();
            // At its limit a test's right arrow leaves the counter as it is and stops being
            // clickable.
            match.findViewById(rights[test]).performClick();
            assertEquals(limits[test], text(match, pages[test]));
            assertTrue(!match.findViewById(rights[test]).isClickable());
        }
    }

    @Test
    public void arrowsPageWithinTheLimitsAndTheTwentiethClickOpensTheFullRemote() throws Exception {
        TVRemoteMatchActivity match = match("Sony");
        match.findViewById(R.id.id_leftArrow).performClick();
        // The left arrow at the first set stays at 1.
        assertEquals("1/135", text(match, R.id.testbutton));
        match.findViewById(R.id.iv_right_two).performClick();
        match.findViewById(R.id.iv_right_two).performClick();
        match.findViewById(R.id.iv_left_two).performClick();
        // On the volume test, right, right, left takes the counter 1 → 2 → 3 → 2.
        assertEquals("2/65", text(match, R.id.tv_page_two));

        // The right arrows share one click count; with the two clicks above, the full remote opens
        // by the twentieth right-arrow click, for the code set sent last.
        hold(match.findViewById(R.id.iv_one_button_big), 1);
        match.findViewById(R.id.layout_dailog_no).performClick();
        // Starts at 2 for the two right-arrow clicks already made on the volume test.
        int clicks = 2;
        Intent remote = null;
        // Stops at the first started activity, or once clicks reaches 20, after 18 more clicks at
        // most.
        while (remote == null && clicks < 20) {
            match.findViewById(R.id.id_rightArrow).performClick();
            clicks++;
            remote = shadowOf(match).getNextStartedActivity();
        }
        // A screen started before the nineteenth click fails this check; nothing started by the
        // twentieth leaves remote null for the next line.
        assertTrue(clicks >= 19);
        assertEquals(TVREMOTEActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals(1, remote.getIntExtra("index", -1));
        assertEquals("Sony", remote.getStringExtra("alltvremote"));
        // The full remote gets index 1, the set the 1 s hold sent last, and a name of the brand
        // followed by " 2".
        assertEquals("Sony 2", remote.getStringExtra("remote_name"));
        // Opening the full remote also finishes the matching screen.
        assertTrue(match.isFinishing());
    }
}
