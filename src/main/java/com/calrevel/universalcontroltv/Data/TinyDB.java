package com.calrevel.universalcontroltv.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps lists of saved remotes in SharedPreferences, as JSON under the given key.
 */
public class TinyDB {
    private SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = appContext.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    /**
     * An empty list when nothing is stored under the key.
     */
    public ArrayList<SaveRemoteModel> getAdListObject_SaveModel(String key) {
        return new Gson().fromJson(preferences.getString(key, "[]"),
                new TypeToken<ArrayList<SaveRemoteModel>>() {
                }.getType());
    }

    public void putAdListObject(String key, ArrayList<SaveRemoteModel> list) {
        SharedPreferences.Editor pref = preferences.edit();
        pref.putString(key, new Gson().toJson(list));
        pref.commit();
    }
}
