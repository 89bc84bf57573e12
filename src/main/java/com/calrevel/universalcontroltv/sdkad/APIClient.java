package com.calrevel.universalcontroltv.sdkad;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the promotion server. Its address is the "promotion.server" setting, this
 * machine unless set otherwise. Callbacks come on the main thread, where the splash's Handler
 * needs them.
 */
public class APIClient {
    public static Retrofit getClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("promotion.server", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
