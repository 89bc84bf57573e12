/*
 * Stores strings in SharedPreferences through one private put, each in a file named after its own
 * key. Only the app ID has a getter here. Every setter goes through put, which commits, so the
 * value is written when the setter returns.
 */
package com.calrevel.universalcontroltv.sdkad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad flag and ad IDs that the splash fetched. Like Data.PrefManager, each setting lives in its
 * own preferences file, named after its key.
 */
public class AppPrefrence {
    Context context;

    public AppPrefrence(Context context) {
        this.context = context;
    }

    public String getAM_AppID() {
        // Reads the same file and key that setAM_AppID writes through put. If nothing has been
        // stored yet, it returns an empty string.
        return context.getSharedPreferences("AM_AppID", Context.MODE_PRIVATE).getString("AM_AppID", "");
    }


    public void setAds_On_Off(String value) {
        put("Ads_On_Off", value);
    }

    public void setAM_FB_Priority(String value) {
        put("AM_FB_Priority", value);
    }

    public void setAM_AppID(String value) {
        put("AM_AppID", value);
    }

    public void setAM_INTERTITIAL(String value) {
        put("AM_INTERTITIAL", value);
    }

    public void setAM_BETA(String value) {
        put("AM_BETA", value);
    }

    public void setAM_NATIVE_BIG_HOME(String value) {
        put("AM_NATIVE_BIG_HOME", value);
    }

    public void setAM_RECT_BIG_HOME(String value) {
        put("AM_RECT_BIG_HOME", value);
    }

    public void setAM_Adaptive_Banner(String value) {
        put("AM_Adaptive_Banner", value);
    }

    public void setFB_AppID(String value) {
        put("FB_AppID", value);
    }

    public void setFB_INTERTITIAL(String value) {
        put("FB_INTERTITIAL", value);
    }

    public void setFB_NATIVE_BIG_HOME(String value) {
        put("FB_NATIVE_BIG_HOME", value);
    }

    public void setFB_Native_Banner_HOME(String value) {
        put("FB_Native_Banner_HOME", value);
    }

    public void setFB_RECT_BIG_HOME(String value) {
        put("FB_RECT_BIG_HOME", value);
    }

    public void setFB_BANNER_HOME(String value) {
        put("FB_BANNER_HOME", value);
    }

    /**
     * Opens the preferences file named by key and stores value under that same key. commit writes
     * synchronously, so a later read sees the value, even from a new AppPrefrence instance.
     */
    private void put(String key, String value) {
        SharedPreferences.Editor pref = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        pref.putString(key, value);
        pref.commit();
    }
}
