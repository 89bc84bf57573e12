/*
 * Lets the user pick how the remote connects, restores the stored choice when the screen opens,
 * and then moves on to the matching screen. A label saved through PrefManager checks one of three
 * radio buttons. Each new pick in the group is written back through PrefManager at once, so the
 * choice is kept even if OK is never pressed. OK forwards the brand name that arrived as the
 * "remote_name" extra to TVRemoteMatchActivity, and whether a "setting" extra arrived decides what
 * back reports to the caller.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.AdsCode.CommonAds;
import com.calrevel.universalcontroltv.R;

import java.util.ArrayList;
import java.util.List;

public class ConnectionModeActivity extends AppCompatActivity {

    private ImageView ltbBtnBack;
    private TextView toolbarTitle;



    private Button btnOk;
    private RadioButton btnRad1, btnRad2, btnRad3;
     RadioGroup radioGroup;
    /**
     * Brand name taken from the "remote_name" extra. It stays null when the intent carries no
     * extras, and OK then forwards null.
     */
    String remoteName;
    private  String connectionMode="";


    /**
     * Holds the "setting" extra, or null when it is absent. onBackPressed reads it to decide
     * whether to set a result.
     */
    private  String passing="";
    List<String> TVList=new ArrayList<>();

    TextView name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_mode);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeAdd(this,findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));


        ltbBtnBack=findViewById(R.id.ltb_btn_back);
        toolbarTitle=findViewById(R.id.toolbar_title);

        name=findViewById(R.id.name);

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            remoteName= (String) bundle.get("remote_name");
        }



        btnRad1=findViewById(R.id.btn_rad1);
        btnRad2=findViewById(R.id.btn_rad2);
        btnRad3=findViewById(R.id.btn_rad3);
        radioGroup=findViewById(R.id.acm_rg_mode);

        btnOk=findViewById(R.id.acm_btn_ok);

        // getConnectionMode returns an empty string rather than null when nothing is stored, so a
        // first launch reaches the switch, matches no case, and changes none of the three buttons.
        if(new PrefManager(ConnectionModeActivity.this.getApplicationContext()).getConnectionMode()!=null)
        {

            String connectionMode=new PrefManager(ConnectionModeActivity.this.getApplicationContext()).getConnectionMode();
            // Labels are matched exactly and are case-sensitive, so a stored text that differs in
            // case or spacing from "IP Port", "IR Blaster" or "Wifi" checks nothing.
            switch (connectionMode) {
                case "IP Port":
                    btnRad1.setChecked(true);
                    btnRad2.setChecked(false);
                    btnRad3.setChecked(false);
                    break;
                case "IR Blaster":
                    btnRad1.setChecked(false);
                    btnRad2.setChecked(true);
                    btnRad3.setChecked(false);
                    break;
                case "Wifi":
                    btnRad1.setChecked(false);
                    btnRad2.setChecked(false);
                    btnRad3.setChecked(true);
                    break;
            }
        } else {
            btnRad1.setChecked(false);
            btnRad2.setChecked(false);
            btnRad3.setChecked(false);


        }
        
        if(getIntent().getStringExtra("setting")!=null)
        {
            passing=getIntent().getStringExtra("setting");
        }
        else{
            passing=null;
        }


        toolbarTitle.setText("Connection Mode");

        // Stores the picked mode under its label, the same strings the switch above reads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton picked = findViewById(checkedId);
                new PrefManager(getApplicationContext()).setConnectionMode(picked.getText().toString());
            }
        });

        ltbBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        // OK starts the next screen without finishing this one, so pressing back there returns
        // here with the last pick still stored.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConnectionModeActivity.this, TVRemoteMatchActivity.class);
                intent.putExtra("remote_name", remoteName);
                // The brand's code file, obj/BRAND.txt.
                intent.putExtra("alltvremote", remoteName);
                startActivity(intent);

            }
        });

    }


    @Override
    public void onBackPressed() {



        // With a "setting" extra present, the caller gets RESULT_CANCELED with an empty intent.
        // Without it the screen just closes, and a caller that used startActivityForResult still
        // sees Android's default RESULT_CANCELED.
        if (passing!=null)
        {
            setResult(RESULT_CANCELED,new Intent());
            finish();
        }
        else
        {
            finish();
        }


    }


}
