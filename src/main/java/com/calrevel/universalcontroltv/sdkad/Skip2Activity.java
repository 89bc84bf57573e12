/*
 * Shows the promoted apps held in AppController.appList as a three-column grid, and loads and
 * shows an interstitial as the screen opens. With an empty list it opens StartActivity and closes
 * itself instead. Back only closes this screen, so the screen that opened it, such as
 * SkipActivity, shows again.
 */
package com.calrevel.universalcontroltv.sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.R;
import com.calrevel.universalcontroltv.StartActivity;

public class Skip2Activity extends AppCompatActivity {
    private RecyclerView recycler_view;
    private TextView txt_no_internet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip2);
        AllAdsKeyPlace.LoadInterstitialAds(Skip2Activity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Skip2Activity.this);
        recycler_view=findViewById(R.id.recycler_view);
        txt_no_internet=findViewById(R.id.txt_no_internet);

        // The no-internet text is made visible, but the activity finishes right away, so in
        // practice the empty case goes straight on to StartActivity.
        if (AppController.appList.isEmpty()) {
            txt_no_internet.setVisibility(View.VISIBLE);
            startActivity(new Intent(getApplicationContext(), StartActivity.class));
            finish();
        }else {
            SkipAppDataAdapter mAdapter=new SkipAppDataAdapter(Skip2Activity.this,AppController.appList);

            // Three spans per row and one app per span, so seven apps fill rows of 3, 3 and 1.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
            txt_no_internet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
