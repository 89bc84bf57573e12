package com.calrevel.universalcontroltv.sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.R;
import com.calrevel.universalcontroltv.StartActivity;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate before the fetch starts, since both the response handler and callHome
     * read it.
     */
    AppPrefrence appPrefrence;
    List<CrossPlatformDatum> crossPlatformDatumList;
    List<AllHotlink> hotlinkArrayList;
    List<AccountwiseApp> accountwiseAppArrayList;
    List<VideoAd> videoAdsArrayList = new ArrayList<VideoAd>();
    public static String text = "UniversalControlTV";
    /**
     * Built on the thread that creates the activity, the main thread, so the delayed navigation
     * runs there. onDestroy clears it.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        appPrefrence = new AppPrefrence(SplashActivity.this);

        getSdkData();
    }

    private void getSdkData() {
        final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<SdkMainModel> call3 = apiInterface.doGetListResources();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can start activities directly.
        call3.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                try {
                    // A non-success response has a null body, so the first getter throws and the
                    // catch below still moves on to callHome.
                    crossPlatformDatumList = response.body().getCrossPlatformData();
                    hotlinkArrayList = response.body().getAllHotlink();
                    accountwiseAppArrayList = response.body().getAccountwiseApp();
                    videoAdsArrayList = response.body().getVideoAds();
                    // A fetch that runs again, e.g. after a rotation, starts the shared lists anew.
                    Common.sdkAdData.clear();
                    Common.crossPlatformData.clear();
                    AllAdsKeyPlace.videoAds.clear();


                    if (hotlinkArrayList != null
                            && hotlinkArrayList.size() != 0) {
                        for (int i = 0; i < hotlinkArrayList.size(); i++) {
                            CrossPlatformDatum promotedApp = new CrossPlatformDatum();
                            promotedApp.setAppName(hotlinkArrayList.get(i).getAppName());
                            promotedApp.setLogo(hotlinkArrayList.get(i).getLogo());
                            promotedApp.setPackageName(hotlinkArrayList.get(i).getPackageName());
                            promotedApp.setPromoBanner(hotlinkArrayList.get(i).getPromoBanner());
                            promotedApp.setShortDiscription(hotlinkArrayList.get(i).getShortDiscription());
                            // Only the first two hotlinks, in server order, go into sdkAdData,
                            // while all of them go into crossPlatformData ahead of the other
                            // sources. With five hotlinks, sdkAdData gets 2 and crossPlatformData
                            // starts with those 5.
                            if (i < 2) {
                                Common.sdkAdData.add(promotedApp);
                            }
                            Common.crossPlatformData.add(promotedApp);
                        }
                    }


                    if (crossPlatformDatumList != null
                            && crossPlatformDatumList.size() != 0) {
                        // The list is shuffled in place before copying, so these apps follow the
                        // hotlinks in a different order each launch.
                        Collections.shuffle(crossPlatformDatumList);
                        for (int i = 0; i < crossPlatformDatumList.size(); i++) {
                            CrossPlatformDatum promotedApp = new CrossPlatformDatum();
                            promotedApp.setAppName(crossPlatformDatumList.get(i).getAppName());
                            promotedApp.setLogo(crossPlatformDatumList.get(i).getLogo());
                            promotedApp.setPackageName(crossPlatformDatumList.get(i).getPackageName());
                            promotedApp.setPromoBanner(crossPlatformDatumList.get(i).getPromoBanner());
                            promotedApp.setShortDiscription(crossPlatformDatumList.get(i).getShortDiscription());
                            Common.crossPlatformData.add(promotedApp);
                            Log.e("dkdk", "onResponse: " + Common.crossPlatformData.size());
                        }
                    }

                    if (accountwiseAppArrayList != null
                            && accountwiseAppArrayList.size() != 0) {
                        // This list is shuffled on its own and appended last, so crossPlatformData
                        // ends up as hotlinks, then shuffled cross-platform apps, then shuffled
                        // account apps.
                        Collections.shuffle(accountwiseAppArrayList);
                        for (int i = 0; i < accountwiseAppArrayList.size(); i++) {
                            CrossPlatformDatum promotedApp = new CrossPlatformDatum();
                            promotedApp.setAppName(accountwiseAppArrayList.get(i).getAppName());
                            promotedApp.setLogo(accountwiseAppArrayList.get(i).getLogo());
                            promotedApp.setPackageName(accountwiseAppArrayList.get(i).getPackageName());
                            promotedApp.setPromoBanner(accountwiseAppArrayList.get(i).getPromoBanner());
                            promotedApp.setShortDiscription(accountwiseAppArrayList.get(i).getShortDiscription());
                            Common.crossPlatformData.add(promotedApp);
                        }
                    }


                    // When there were no hotlinks, sdkAdData takes the whole combined list. With
                    // no hotlinks, four cross-platform apps and three account apps, it gets all
                    // seven.
                    if (Common.sdkAdData != null && Common.sdkAdData.size() == 0) {
                        Common.sdkAdData.addAll(Common.crossPlatformData);
                    }

                    //CF , CURL
                    JsonData jsonData = response.body().getJsonData();
                    // A null json block throws here, after the promo lists are already filled. The
                    // catch can then still let callHome choose SkipActivity, while none of the
                    // settings below are stored.
                    Common.CF = jsonData.getCF();
                    Common.CURL = jsonData.getCURL();


                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());

                    // admob
                    appPrefrence.setAM_FB_Priority(jsonData.getAMFBPriority());
                    appPrefrence.setAM_AppID(jsonData.getAMAPPID());
                    appPrefrence.setAM_INTERTITIAL(jsonData.getAMINTERSTITIAL());
                    appPrefrence.setAM_BETA(jsonData.getAMBETA());
                    appPrefrence.setAM_NATIVE_BIG_HOME(jsonData.getAMNATIVE());
                    appPrefrence.setAM_RECT_BIG_HOME(jsonData.getAMRECTANGLE());
                    appPrefrence.setAM_Adaptive_Banner(jsonData.getAMBANNER());

                    //facebook
                    appPrefrence.setFB_AppID(jsonData.getFBAppID());
                    appPrefrence.setFB_INTERTITIAL(jsonData.getFBINTERSTITIAL());
                    appPrefrence.setFB_NATIVE_BIG_HOME(jsonData.getFBNATIVE());
                    appPrefrence.setFB_Native_Banner_HOME(jsonData.getFBNATIVEBANNER());
                    appPrefrence.setFB_RECT_BIG_HOME(jsonData.getFBRECTANGLE());
                    appPrefrence.setFB_BANNER_HOME(jsonData.getFBBANNER());


                    // Each entry is copied field by field into a new VideoAd. A null list leaves
                    // AllAdsKeyPlace.videoAds empty after the clear above.
                    if (videoAdsArrayList != null) {
                        for (int i = 0; i < videoAdsArrayList.size(); i++) {
                            VideoAd videoAd = new VideoAd();
                            videoAd.setAppName(videoAdsArrayList.get(i).getAppName());
                            videoAd.setAppLogo(videoAdsArrayList.get(i).getAppLogo());
                            videoAd.setAppDescription(videoAdsArrayList.get(i).getAppDescription());
                            videoAd.setVideoUrl(videoAdsArrayList.get(i).getVideoUrl());
                            videoAd.setVideoSkipTime(videoAdsArrayList.get(i).getVideoSkipTime());
                            videoAd.setAppDownloadLink(videoAdsArrayList.get(i).getAppDownloadLink());
                            videoAd.setVideoRatio(videoAdsArrayList.get(i).getVideoRatio());

                            videoAd.setAppRating(videoAdsArrayList.get(i).getAppRating());
                            videoAd.setReviewUser(videoAdsArrayList.get(i).getReviewUser());
                            videoAd.setDownloads(videoAdsArrayList.get(i).getDownloads());

                            AllAdsKeyPlace.videoAds.add(videoAd);
                        }
                    }

                    // These loads are reached only when everything above succeeded. The catch and
                    // onFailure skip them and go straight to callHome.
                    AllAdsKeyPlace.LoadInterstitialAds(SplashActivity.this);
                    AllAdsKeyPlace.LoadInterstitialBetaAds(SplashActivity.this);

                    callHome();
                } catch (Exception e) {
                    e.printStackTrace();

                    callHome();
                }
            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                // Called for network errors and for responses that cannot be converted. The app
                // moves on without any new data.
                Log.e("SDKError",String.valueOf(t.getMessage()));
                callHome();
            }
        });
    }

    private void callHome() {
        // Uses the app ID held in AppPrefrence. On the failure paths nothing was written in this
        // run, so it is whatever the preferences already return.
        MobileAds.initialize(this, appPrefrence.getAM_AppID());
        // The 6000 ms are counted from when the fetch finished, so the splash lasts the request
        // time plus six seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The choice rests on crossPlatformData, which the hotlink, cross-platform and
                // account lists all feed, and not on sdkAdData.
                if (Common.crossPlatformData != null && Common.crossPlatformData.size() != 0) {
                    Intent skipIntent = new Intent(getApplicationContext(), SkipActivity.class);
                    startActivity(skipIntent);
                } else {
                    Intent startIntent = new Intent(getApplicationContext(), StartActivity.class);
                    startActivity(startIntent);
                }
                // Finishing keeps Back in the next screen from returning to the splash.
                finish();
            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left during the wait opens nothing afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
