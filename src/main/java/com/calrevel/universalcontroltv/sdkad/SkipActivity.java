package com.calrevel.universalcontroltv.sdkad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.R;
import com.calrevel.universalcontroltv.StartActivity;

public class SkipActivity extends Activity {
    private LinearLayout txt_skip;
    private ImageView moread;
    private RecyclerView recycler_view;
    private TextView txt_no_internet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        AllAdsKeyPlace.LoadInterstitialAds(SkipActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(SkipActivity.this);

        recycler_view=findViewById(R.id.recycler_view);
        txt_skip=findViewById(R.id.skip_btn);
        moread=findViewById(R.id.moread);
        txt_no_internet=findViewById(R.id.txt_no_internet);

        // finish() does not end onCreate, so in this branch too the skip and more-apps listeners
        // below are still attached before the activity goes away.
        if (AppController.appList.isEmpty()) {
            txt_no_internet.setVisibility(View.VISIBLE);
            startActivity(new Intent(getApplicationContext(), StartActivity.class));
            finish();
        }else {
            SkipAppDataAdapter mAdapter=new SkipAppDataAdapter(SkipActivity.this,AppController.appList);
            SkipAppDataAdapter1 mAdapter1=new SkipAppDataAdapter1(SkipActivity.this,AppController.appList);

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
            txt_no_internet.setVisibility(View.GONE);

            RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.HORIZONTAL, false);


        }

        txt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start keeps Back in StartActivity from returning to this
                // list.
                startActivity(new Intent(SkipActivity.this, StartActivity.class));
                finish();
            }
        });

        moread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no finish here, so Back in Skip2Activity, which only finishes itself,
                // lands back on this screen with its grid intact.
                startActivity(new Intent(getApplicationContext(), Skip2Activity.class));
            }
        });


    }


    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
