package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's entry point, which no reachable registry serves: ads are a
 * service that is not rebuilt here, so initializing does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
