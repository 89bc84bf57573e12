/*
 * Wraps SharedPreferences for five app settings: first launch, vibration, sound, TV model and
 * connection mode. Each setting is kept in its own private preferences file whose name equals its
 * key, and every getter opens that file again through the stored context. Boolean settings default
 * to true and string settings to an empty string when they were never written. Setters use commit,
 * which writes synchronously on the calling thread.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static final String ISFIRSTTIME = "IsFirstTime";
    // type of data/ value store in shared preference
    private static final String ISVIBRATOR = "isVibrator";
    private static final String ISSOUND = "isSound";
    private static final String TVMODEL = "TvModel";
    private static final String CONNECTIONMODE = "ConnectionMode";

    /**
     * Every call opens preferences through this context. ConnectionModeActivity passes the
     * application context.
     */
    Context context;

    // constructor
    public PrefManager(Context context) {
        this.context = context;
    }

    // check if it first time
    public boolean isFirstTimeLaunch() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ISFIRSTTIME, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reports a first launch until
        // setFirstTimeLaunch(false) is stored.
        return sharedPreferences.getBoolean(ISFIRSTTIME, true);
    }

    // set if it is first time
    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        SharedPreferences.Editor pref = context.getSharedPreferences(ISFIRSTTIME, Context.MODE_PRIVATE).edit();
        pref.putBoolean(ISFIRSTTIME, firstTimeLaunch);
        pref.commit();
    }


    public boolean isVibrator() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ISVIBRATOR, Context.MODE_PRIVATE);
        // Vibration, like sound below, counts as on until it is explicitly set to false.
        return sharedPreferences.getBoolean(ISVIBRATOR, true);
    }

    public void setVibrator(boolean firstTimeVibrator) {
        SharedPreferences.Editor pref = context.getSharedPreferences(ISVIBRATOR, Context.MODE_PRIVATE).edit();
        pref.putBoolean(ISVIBRATOR, firstTimeVibrator);
        pref.commit();
    }

    public boolean isSound() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ISSOUND, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(ISSOUND, true);
    }

    public void setSound(boolean firstTimeisSound) {
        SharedPreferences.Editor pref = context.getSharedPreferences(ISSOUND, Context.MODE_PRIVATE).edit();
        pref.putBoolean(ISSOUND, firstTimeisSound);
        pref.commit();
    }
    public  String getTvModel()
    {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TVMODEL,Context.MODE_PRIVATE);
        return sharedPreferences.getString(TVMODEL,"");
    }
    public  void setTvModel(String tvModel)
    {
        SharedPreferences.Editor pref=context.getSharedPreferences(TVMODEL,Context.MODE_PRIVATE).edit();
        pref.putString(TVMODEL,tvModel);
        pref.commit();
    }


    public  String getConnectionMode()
    {
        SharedPreferences sharedPreferences=context.getSharedPreferences(CONNECTIONMODE,Context.MODE_PRIVATE);
        // Holds the radio-button label stored by ConnectionModeActivity, such as "IR Blaster".
        return sharedPreferences.getString(CONNECTIONMODE,"");
    }
    public  void setConnectionMode(String mode)
    {
        SharedPreferences.Editor pref=context.getSharedPreferences(CONNECTIONMODE,Context.MODE_PRIVATE).edit();
        pref.putString(CONNECTIONMODE,mode);
        pref.commit();
    }

}
