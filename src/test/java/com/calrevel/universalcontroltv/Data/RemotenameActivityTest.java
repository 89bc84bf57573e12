/*
 * Robolectric test of naming a matched remote. For each room button it checks the suggested name
 * and the selected background, presses save, reads the stored remote back through TinyDB, and
 * checks the Intent that opens that room's remote screen. The incoming Intent supplies brand
 * "Sony", code set "Sony" and index 2, and each of these must be carried into both the saved
 * remote and the extras.
 */
package com.calrevel.universalcontroltv.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.calrevel.universalcontroltv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Naming the matched remote by room and saving it with its brand and code set.
 */
@RunWith(RobolectricTestRunner.class)
public class RemotenameActivityTest {
    /**
     * Returns the drawable resource that a view's background bitmap was created from, so the test
     * can tell selected from unselected room backgrounds. It casts to BitmapDrawable, so any other
     * kind of background throws ClassCastException.
     */
    static int drawableOf(Drawable background) {
        return shadowOf(((BitmapDrawable) background).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void eachRoomSetsTheNameAndSaveStoresTheRemoteAndOpensItsScreen() {
        // The arrays are parallel: room i gives name names[i] and category categories[i], and
        // opens screens[i]. The default room opens TVRemote2Activity, while Bedroom opens
        // TVREMOTEActivity.
        int[] rooms = {R.id.cl_default, R.id.cl_bedroom, R.id.cl_bathroom, R.id.cl_living_room, R.id.cl_home_theater, R.id.cl_office};
        String[] names = {"Sony TV", "Sony TV Bedroom TV", "Sony TV Bathroom TV", "Sony TV Living Room TV", "Sony TV Home Theater TV", "Sony TV Office TV"};
        String[] categories = {"default", "Bedroom", "Bathroom", "Living Room", "Home Theater", "Office"};
        Class<?>[] screens = {TVRemote2Activity.class, TVREMOTEActivity.class, TVRemote3Activity.class,
                TVRemote4Activity.class, TVRemote5Activity.class, TVRemote6Activity.class};
        Intent matched = new Intent(RuntimeEnvironment.getApplication(), RemotenameActivity.class)
                .putExtra("remote_name", "Sony").putExtra("alltvremote", "Sony").putExtra("index", 2);
        // The loop runs from the last room down, and each save adds to the stored list. So the
        // remote saved for room i is at position rooms.length - 1 - i: Office (i = 5) is at 0 and
        // default (i = 0) is at 5.
        for (int i = rooms.length - 1; i >= 0; i--) {
            RemotenameActivity naming = Robolectric.buildActivity(RemotenameActivity.class, matched).setup().get();
            naming.findViewById(rooms[i]).performClick();
            assertEquals(names[i], ((EditText) naming.findViewById(R.id.et_name)).getText().toString());
            assertEquals(R.drawable.bg_remote_type_select, drawableOf(naming.findViewById(rooms[i]).getBackground()));
            // (i + 1) % 6 picks another room, wrapping from Office to default, to check that its
            // background stays unselected.
            assertEquals(R.drawable.bg_remote_type_unselect, drawableOf(naming.findViewById(rooms[(i + 1) % 6]).getBackground()));

            naming.findViewById(R.id.tv_save).performClick();
            SaveRemoteModel saved = new TinyDB(naming).getAdListObject_SaveModel(Share.key_save_remote).get(rooms.length - 1 - i);
            assertEquals(names[i], saved.getCompany_name());
            assertEquals(categories[i], saved.getCatagory_name());
            // Each saved remote must carry the R.drawable.tv image, remote_id "Sony" and the index
            // 2 taken from the incoming extras.
            assertEquals(R.drawable.tv, saved.getImageid());
            assertEquals("Sony", saved.getRemote_id());
            assertEquals(2, saved.getIndex());

            // Save also opens the room's remote screen, passing the name, the brand and the index
            // as extras.
            Intent opened = shadowOf(naming).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(names[i], opened.getStringExtra("remote_name"));
            assertEquals("Sony", opened.getStringExtra("alltvremote"));
            assertEquals(2, opened.getIntExtra("index", -1));
        }
    }
}
