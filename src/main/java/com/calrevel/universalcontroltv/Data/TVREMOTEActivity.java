/*
 * Remote control screen that loads one IR code set and sends a code when a button is pressed.
 * onCreate reads the brand file named by the "alltvremote" extra from "obj/" through
 * Share.getJSONArrayFromFile and keeps the object for the chosen index in currentRemote. onClick
 * looks up the clicked view's tag in that object and hands the string to sendIRCode. sendIRCode
 * converts Pronto hex if needed, splits the frequency from the pattern and transmits through
 * ConsumerIrManager.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.AdsCode.CommonAds;
import com.calrevel.universalcontroltv.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class TVREMOTEActivity extends AppCompatActivity {
    /**
     * Stays null if loading fails, which makes every later button press fail inside onClick's
     * catch.
     */
    JSONObject currentRemote = null;
    TextView id_header;
    ArrayList<SaveRemoteModel> saveRemoteModelArrayList = new ArrayList<>();
    Vibrator vibrator;
    ImageView iv_back;
    TinyDB tinyDB;
    boolean flag = false;
    boolean match=false;
    Boolean power=false;
    String remote_name;
    int index;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_remote);
        AllAdsKeyPlace.LoadInterstitialAds(TVREMOTEActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(TVREMOTEActivity.this);
        RelativeLayout adsContainer = findViewById(R.id.adsContainer);
        RelativeLayout rlBanner = findViewById(R.id.bannerLayout);

        CommonAds.NativeBannerAds(TVREMOTEActivity.this, adsContainer, rlBanner);
        RelativeLayout bannerContainer = findViewById(R.id.bannerContainer);
        CommonAds.BannerAds(TVREMOTEActivity.this, bannerContainer);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        id_header = findViewById(R.id.tv_remote_name);
        tinyDB = new TinyDB(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The title comes from the "remote_name" extra, which RemotenameActivity sets to the
        // generated name.
        id_header.setText(getIntent().getStringExtra("remote_name"));

        // The remote's code set: entry "index" of its brand's code file.
        index = getIntent().getIntExtra("index", 0);
        // Array entry index is itself an object keyed by the same index as text, so index 2 reads
        // array[2]["2"]. A null array, an out-of-range index or a missing key lands in the catch.
        try {
            currentRemote = Share.getJSONArrayFromFile(this, getIntent().getStringExtra("alltvremote"), "obj/")
                    .getJSONObject(index).getJSONObject(String.valueOf(index));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Vibrates for 100 ms before the lookup, so the press is felt even when no code is sent. A
     * view without a tag, a tag missing from currentRemote, or a null currentRemote is printed and
     * nothing is transmitted.
     */
    public void onClick(View view) {
        try {
            vibrator.vibrate(100);
            String tag = view.getTag().toString();
            sendIRCode(currentRemote.getString(tag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void sendIRCode(String data) {
        String[] afterSplitting;
        try {
            // Only strings starting with "0000 " are treated as Pronto; any other string must
            // already be "frequency,value,value,..." in decimal.
            if (data.startsWith("0000 ")) {
                data = Share.convertProntoHexStringToIntString(data);
            }
            // E.g. "38028,341,170," splits to ["38028","341","170"]: the first becomes the carrier
            // frequency and the rest the pattern [341,170].
            afterSplitting = data.split(",");
            ArrayList<String> dataList = new ArrayList<>();
            for (int i = 0; i < afterSplitting.length; i++) {
                if (i != 0) {
                    dataList.add(afterSplitting[i]);
                }
            }
            int frequency = Integer.parseInt(afterSplitting[0]);
            String[] params = dataList.toArray(new String[dataList.size()]);
            int[] param = new int[params.length];
            for (int i = 0; i < params.length; i++) {
                param[i] = Integer.parseInt(params[i]);
            }
            ((ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE)).transmit(frequency, param);
        } catch (Exception e) {
            // Parse errors, or a failed IR service lookup or transmit, end here and nothing is
            // sent.
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, returning to whatever activity launched it.
        finish();
    }





}
