/*
 * Robolectric tests for the add-remote path. They cover the brand list built from asset files,
 * ConnectionModeActivity storing the chosen mode through PrefManager and passing the brand on, its
 * back behaviour when opened for a setting, and ProgressActivity moving to the matching screen.
 * Each test builds real activities and checks the started Intent through the shadow instead of
 * launching the next screen.
 */
package com.calrevel.universalcontroltv.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.calrevel.universalcontroltv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Picking a brand, the connection mode, and the progress screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRemoteTest {
    /**
     * Builds the Intent that a brand pick sends, with the brand under "remote_name", so a test can
     * open ConnectionModeActivity as the list would.
     */
    static Intent brand(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), ConnectionModeActivity.class).putExtra("remote_name", name);
    }

    @Test
    public void brandsWithACodeFileAreListedAndPickingOneOpensTheConnectionScreen() {
        SelectTVActivity select = Robolectric.buildActivity(SelectTVActivity.class).setup().get();
        ListView brands = select.findViewById(R.id.list_brands);
        List<Object> listed = new ArrayList<>();
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            listed.add(brands.getAdapter().getItem(i));
        }
        // The names are compared as sets because the order of the asset listing is not fixed. The
        // assets must hold code files for exactly LG, Samsung and Sony.
        assertEquals(new HashSet<>(Arrays.asList("LG", "Samsung", "Sony")), new HashSet<>(listed));
        // The index is looked up rather than written in, for the same reason about order.
        shadowOf(brands).performItemClick(listed.indexOf("Samsung"));
        Intent opened = shadowOf(select).getNextStartedActivity();
        assertEquals(ConnectionModeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Samsung", opened.getStringExtra("remote_name"));
    }

    @Test
    public void connectionModeShowsStoresAndGoesOnToMatching() {
        // The mode is stored before the screen opens, so the test checks that the stored "IR
        // Blaster" makes btn_rad2 start checked.
        new PrefManager(RuntimeEnvironment.getApplication()).setConnectionMode("IR Blaster");
        ConnectionModeActivity mode = Robolectric.buildActivity(ConnectionModeActivity.class, brand("Sony")).setup().get();
        assertTrue(((RadioButton) mode.findViewById(R.id.btn_rad2)).isChecked());

        // Clicking btn_rad3 must store "Wifi" at once. The fresh screen built next shows the value
        // was persisted, not just kept in the view.
        mode.findViewById(R.id.btn_rad3).performClick();
        assertEquals("Wifi", new PrefManager(RuntimeEnvironment.getApplication()).getConnectionMode());
        ConnectionModeActivity again = Robolectric.buildActivity(ConnectionModeActivity.class, brand("Sony")).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.btn_rad3)).isChecked());

        again.findViewById(R.id.acm_btn_ok).performClick();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(TVRemoteMatchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sony", opened.getStringExtra("remote_name"));
        // The brand is passed on under both "remote_name" and "alltvremote".
        assertEquals("Sony", opened.getStringExtra("alltvremote"));
    }

    @Test
    public void backAnswersCanceledOnlyWhenOpenedForASetting() {
        // The "setting" extra marks a screen opened to change a setting. Its back button must
        // finish with RESULT_CANCELED and a non-null result Intent; without the extra, back
        // finishes with no result Intent.
        ConnectionModeActivity setting = Robolectric.buildActivity(ConnectionModeActivity.class,
                brand("Sony").putExtra("setting", "mode")).setup().get();
        setting.findViewById(R.id.ltb_btn_back).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
        assertTrue(shadowOf(setting).getResultIntent() != null);

        ConnectionModeActivity plain = Robolectric.buildActivity(ConnectionModeActivity.class, brand("Sony")).setup().get();
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getResultIntent());
    }

    @Test
    public void progressCountsToAHundredInAboutEightSecondsThenOpensMatching() throws Exception {
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        long start = System.currentTimeMillis();
        Intent opened = null;
        // Real sleeps, with the main looper idled after each, let delayed work run as wall time
        // passes. The 15 second cap ends the loop if nothing opens. The later check for more than
        // 7 seconds fails a screen that moves on too early.
        while (opened == null && System.currentTimeMillis() - start < 15000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(progress).getNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - start > 7000);
        assertEquals(TVRemoteMatchActivity.class.getName(), opened.getComponent().getClassName());
    }
}
