/*
 * Robolectric tests for the home screen. They write saved remotes straight into TinyDB under
 * Share.key_save_remote, then build DrawerActivity to check its list, its empty panel, the screen
 * each category opens, and delete and rename. The save and saved helpers use the same key as the
 * app, so what a test reads after a click is what the next start would load.
 */
package com.calrevel.universalcontroltv.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevel.universalcontroltv.R;
import com.calrevel.universalcontroltv.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * StartActivity leads home, where the saved remotes are listed, opened, deleted and renamed.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    /**
     * Takes names and categories in alternating pairs. For example, ("Den TV", "Bedroom", "Hall
     * TV", "Office") gives two remotes with index 0 and 1, and every one gets remote_id "Sony".
     * The stored list is replaced, not appended to. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException when it reads the missing category.
     */
    static void save(String... nameCategoryPairs) {
        ArrayList<SaveRemoteModel> remotes = new ArrayList<>();
        for (int i = 0; i < nameCategoryPairs.length; i += 2) {
            SaveRemoteModel remote = new SaveRemoteModel();
            remote.setCompany_name(nameCategoryPairs[i]);
            remote.setCatagory_name(nameCategoryPairs[i + 1]);
            remote.setRemote_id("Sony");
            remote.setIndex(i / 2);
            remotes.add(remote);
        }
        new TinyDB(RuntimeEnvironment.getApplication()).putAdListObject(Share.key_save_remote, remotes);
    }

    static ArrayList<SaveRemoteModel> saved() {
        return new TinyDB(RuntimeEnvironment.getApplication()).getAdListObject_SaveModel(Share.key_save_remote);
    }

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so the helper forces
     * a 1600 by 600 layout before asking for the row. A position with no laid-out holder returns
     * null here, and reading itemView then throws NullPointerException.
     */
    static View row(DrawerActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.listSavedRemote);
        list.measure(0, 0);
        list.layout(0, 0, 1600, 600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startLeadsToTheHomeScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(DrawerActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void savedRemotesAreListedWithTheirCategory() {
        save("Den TV", "Bedroom", "Hall TV", "Office");
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // With saved remotes, yes_remote shows and no_remote is gone; the empty-list test checks
        // the reverse.
        assertEquals(View.VISIBLE, home.findViewById(R.id.yes_remote).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.no_remote).getVisibility());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.listSavedRemote)).getAdapter().getItemCount());
        assertEquals("Den TV", text(row(home, 0), R.id.rc_name));
        assertEquals("Bedroom", text(row(home, 0), R.id.tv_type));
        assertEquals("Office", text(row(home, 1), R.id.tv_type));
    }

    @Test
    public void withNoRemoteTheEmptyPanelShowsAndAddOpensTheBrandList() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.yes_remote).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_remote).getVisibility());
        home.findViewById(R.id.layout_add_remote).performClick();
        assertEquals(SelectTVActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingARemoteOpensItsCategorysScreen() {
        // categories[i] pairs with screens[i]: "Bedroom" opens TVREMOTEActivity, "default" opens
        // TVRemote2Activity, and so on in order. Each pass calls save, which replaces the list
        // with one remote, so row 0 is always the remote just saved.
        String[] categories = {"Bedroom", "default", "Bathroom", "Living Room", "Home Theater", "Office"};
        Class<?>[] screens = {TVREMOTEActivity.class, TVRemote2Activity.class, TVRemote3Activity.class,
                TVRemote4Activity.class, TVRemote5Activity.class, TVRemote6Activity.class};
        for (int i = 0; i < categories.length; i++) {
            save("Remote " + i, categories[i]);
            DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
            row(home, 0).findViewById(R.id.cl_remote).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("Remote " + i, opened.getStringExtra("remote_name"));
            // "alltvremote" must carry the remote_id that save stored.
            assertEquals("Sony", opened.getStringExtra("alltvremote"));
        }
    }

    @Test
    public void deleteAndRenameAreSavedForTheNextStart() {
        save("Den TV", "Bedroom", "Hall TV", "Office");
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        View first = row(home, 0);
        // The menu icon shows the cl_mask overlay that holds the delete and rename actions.
        first.findViewById(R.id.iv_menu).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_mask).getVisibility());
        // The delete must reach TinyDB at once, so the remaining remote is checked by reading
        // storage, not the adapter.
        first.findViewById(R.id.del).performClick();
        assertEquals(1, saved().size());
        assertEquals("Hall TV", saved().get(0).getCompany_name());

        // Rename opens a dialog. getLatestDialog fetches it so the test can fill in the name and
        // press save.
        row(home, 0).findViewById(R.id.tv_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_remote_name)).setText("Study TV");
        dialog.findViewById(R.id.tv_save).performClick();

        // A new DrawerActivity loads from storage, which shows the rename was saved and not only
        // displayed.
        DrawerActivity restarted = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertEquals("Study TV", text(row(restarted, 0), R.id.rc_name));
        assertEquals(1, ((RecyclerView) restarted.findViewById(R.id.listSavedRemote)).getAdapter().getItemCount());

        // Deleting the last one leaves the empty panel.
        row(restarted, 0).findViewById(R.id.del).performClick();
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.no_remote).getVisibility());
        assertEquals(0, saved().size());
    }
}
