package com.calrevel.universalcontroltv.AdsCode;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the app's native and banner ad glue: ads are a service that is not rebuilt here,
 * so the containers the screens hand in stay empty.
 */
public class CommonAds {
    public static void NativeAdd(Activity activity, RelativeLayout adsContainer, RelativeLayout banner) {
    }

    public static void NativeBannerAds(Activity activity, RelativeLayout adsContainer, RelativeLayout banner) {
    }

    public static void BannerAds(Activity activity, RelativeLayout bannerContainer) {
    }
}
