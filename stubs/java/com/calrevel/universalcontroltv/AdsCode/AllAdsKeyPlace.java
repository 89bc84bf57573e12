package com.calrevel.universalcontroltv.AdsCode;

import android.app.Activity;
import android.content.Context;

import com.calrevel.universalcontroltv.sdkad.VideoAd;

import java.util.ArrayList;

/**
 * Stand-in for the app's interstitial ad glue: ads are a service that is not rebuilt here, so the
 * calls the screens make load and show nothing. videoAds keeps what the splash copies in.
 */
public class AllAdsKeyPlace {
    public static ArrayList<VideoAd> videoAds = new ArrayList<>();

    public static void LoadInterstitialAds(Context context) {
    }

    public static void LoadInterstitialBetaAds(Context context) {
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
    }

    public static void ShowBetaInterstitialAdsOnCreate(Activity activity) {
    }
}
