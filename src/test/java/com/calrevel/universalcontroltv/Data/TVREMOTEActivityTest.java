/*
 * Checks that a remote saved through the home screen opens its own screen and transmits the
 * pressed buttons' codes. The test saves four entries with DrawerActivityTest.save, clicks the
 * remote view of row 1 on DrawerActivity, and replays the intent that click started into
 * TVRemote6Activity. It then presses two tagged buttons and compares what the infrared shadow
 * recorded, in press order, with TVRemoteMatchActivityTest.sent for code set 1 of the saved code
 * file.
 */
package com.calrevel.universalcontroltv.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.calrevel.universalcontroltv.R;
import com.calrevel.universalcontroltv.stubs.ShadowConsumerIrManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A saved remote's screen sends each button's code from the remote's code set.
 */
@RunWith(RobolectricTestRunner.class)
public class TVREMOTEActivityTest {
    @Test
    public void aSavedRemoteSendsItsButtonsCodesAndBackCloses() throws Exception {
        // transmitted is static and keeps earlier tests' sends, so it is cleared to make indexes 0
        // and 1 below this test's two presses.
        ShadowConsumerIrManager.transmitted.clear();
        DrawerActivityTest.save("Den TV", "Bedroom", "Hall TV", "Office");
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        DrawerActivityTest.row(home, 1).findViewById(R.id.cl_remote).performClick();
        // The click only records a started intent on the home screen; building the remote screen
        // from that intent gives it the extras the click put in.
        Intent opened = shadowOf(home).getNextStartedActivity();
        Activity remote = Robolectric.buildActivity(TVRemote6Activity.class, opened).setup().get();
        assertEquals("Hall TV", ((TextView) remote.findViewById(R.id.tv_remote_name)).getText().toString());

        remote.getWindow().getDecorView().findViewWithTag("vol_up").performClick();
        // The first press also vibrates, checked through the shadow vibrator before the second
        // press.
        assertTrue(shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        remote.getWindow().getDecorView().findViewWithTag("power").performClick();
        // The Hall TV was saved with the Sony code file and code set 1.
        assertEquals(TVRemoteMatchActivityTest.sent("Sony", 1, "vol_up"), ShadowConsumerIrManager.transmitted.get(0));
        assertEquals(TVRemoteMatchActivityTest.sent("Sony", 1, "power"), ShadowConsumerIrManager.transmitted.get(1));

        remote.findViewById(R.id.iv_back).performClick();
        // Back only finishes the remote screen.
        assertTrue(remote.isFinishing());
    }
}
