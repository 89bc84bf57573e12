/*
 * A single Robolectric test. A fresh PrefManager must report true for first launch, vibration and
 * sound, and empty text for TV model and connection mode. After each setting is changed, a second
 * PrefManager on the same application must read the new values back. Robolectric gives each test a
 * fresh application, so the defaults come from empty storage.
 */
package com.calrevel.universalcontroltv.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each setting's default, and a stored value read back by a new PrefManager.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {
    @Test
    public void settingsHaveDefaultsAndKeepWhatIsStored() {
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isFirstTimeLaunch());
        assertTrue(prefs.isVibrator());
        assertTrue(prefs.isSound());
        assertEquals("", prefs.getTvModel());
        assertEquals("", prefs.getConnectionMode());

        prefs.setFirstTimeLaunch(false);
        prefs.setVibrator(false);
        prefs.setSound(false);
        prefs.setTvModel("Sony");
        prefs.setConnectionMode("Wifi");

        // A separate instance shows the values come from storage, not from fields of the first
        // object.
        PrefManager again = new PrefManager(RuntimeEnvironment.getApplication());
        assertFalse(again.isFirstTimeLaunch());
        assertFalse(again.isVibrator());
        assertFalse(again.isSound());
        assertEquals("Sony", again.getTvModel());
        assertEquals("Wifi", again.getConnectionMode());
    }
}
