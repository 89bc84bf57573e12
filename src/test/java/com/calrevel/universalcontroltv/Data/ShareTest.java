package com.calrevel.universalcontroltv.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Environment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Pronto codes, and the encrypted code files read from the assets or external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void prontoBecomesFrequencyAndPattern() {
        // 0x006D is the Pronto word of a 38 kHz carrier; the words after the
        // two counts are the durations in carrier cycles.
        assertEquals("38028,171,171,21,64,", Share.convertProntoHexStringToIntString("0000 006D 0002 0000 00AB 00AB 0015 0040"));
        assertEquals("40244", Share.getFrequency("0067"));
    }

    @Test
    public void codeFileIsReadFromTheAssetsAndDecrypted() throws Exception {
        JSONArray samsung = Share.getJSONArrayFromFile(context, "Samsung", "obj/");
        assertEquals(4, samsung.length());
        for (int set = 0; set < samsung.length(); set++) {
            // Entry k holds code set k under the key "k".
            String power = samsung.getJSONObject(set).getJSONObject(String.valueOf(set)).getString("power");
            assertEquals("0000 006D", power.substring(0, 9));
        }
        String sonyPower = Share.getJSONArrayFromFile(context, "Sony.txt", "obj/")
                .getJSONObject(0).getJSONObject("0").getString("power");
        assertEquals("40000,2400,600,", sonyPower.substring(0, 15));
        assertNull(Share.getJSONArrayFromFile(context, "NoSuchBrand", "obj/"));
    }

    @Test
    public void codeFileOnExternalStorageComesFirst() throws Exception {
        // The Sony file copied over the Samsung name: the copy on external storage wins.
        File folder = new File(Environment.getExternalStorageDirectory(), "obj");
        folder.mkdirs();
        Files.write(new File(folder, "Samsung.txt").toPath(), Share.getFileBytes(context, "Sony", "obj/"));
        assertArrayEquals(Share.getFileBytes(context, "Sony", "obj/"), Share.getFileBytes(context, "Samsung", "obj/"));
        assertEquals(3, Share.getJSONArrayFromFile(context, "Samsung", "obj/").length());
    }
}
