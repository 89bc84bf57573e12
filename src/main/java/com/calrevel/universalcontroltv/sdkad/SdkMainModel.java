/*
 * Root object returned by APIInterface.doGetListResources, built by Gson from the field names. A
 * list or object missing from the JSON is left null, not empty, so callers must check before
 * iterating.
 */
package com.calrevel.universalcontroltv.sdkad;

import java.util.List;

/**
 * The promotion server's response: the promoted apps, the video ads and the ad settings.
 */
public class SdkMainModel {
    private List<CrossPlatformDatum> crossPlatformData;
    private List<AllHotlink> allHotlink;
    private List<AccountwiseApp> accountwiseApp;
    private List<VideoAd> videoAds;
    private JsonData jsonData;
    /**
     * adsShowFlag is a String, not a boolean, so it holds whatever text the server sent.
     */
    private String adsShowFlag;

    public List<CrossPlatformDatum> getCrossPlatformData() {
        return crossPlatformData;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public List<AccountwiseApp> getAccountwiseApp() {
        return accountwiseApp;
    }

    public List<VideoAd> getVideoAds() {
        return videoAds;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }
}
