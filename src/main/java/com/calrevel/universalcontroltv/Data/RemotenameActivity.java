/*
 * Lets the user name a newly matched TV remote and pick a room for it, saves it to the stored
 * remote list, then opens a remote screen chosen by that room. onCreate fills the name from the
 * incoming "remote_name" extra and sets the room to default. Each of six room tiles highlights
 * itself, dims the other five, rewrites the name and sets the shared group field. The save button
 * reads group and the edited name, appends a SaveRemoteModel to the TinyDB list, and starts the
 * activity mapped to group, passing on every extra it received.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.AdsCode.CommonAds;
import com.calrevel.universalcontroltv.R;

import java.util.ArrayList;

public class RemotenameActivity extends AppCompatActivity {
    private LinearLayout cl_bathroom,cl_bedroom,cl_default,cl_home_theater,
            cl_living_room,cl_office;
    EditText et_name;
    ImageView iv_bathroom,iv_bedroom,iv_default, iv_home_theater,iv_living_room,
            iv_office;
    /**
     * Room chosen for this remote. It starts as "default" and is only ever assigned one of six
     * string literals by the tile listeners, which the save listener compares with == against
     * those same literals.
     */
    String group;
    /**
     * Starts empty but is replaced on each save by the list read back from TinyDB, so the new
     * entry is appended to whatever was already stored.
     */
    ArrayList<SaveRemoteModel> saveRemoteModelArrayList = new ArrayList<>();
    RelativeLayout tv_save;
    TinyDB tinyDB;
    /**
     * Extra key used both to read the brand name from the launching intent and to pass the display
     * title on to the remote screen.
     */
    String remoteNameKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotename);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        RelativeLayout adsContainer=findViewById(R.id.adsContainer);
        RelativeLayout rlBanner=findViewById(R.id.rlBanner);
        CommonAds.NativeAdd(this,adsContainer,rlBanner);
        et_name=findViewById(R.id.et_name);
        iv_default=findViewById(R.id.iv_default);
        iv_bedroom=findViewById(R.id.iv_bedroom);
        iv_living_room=findViewById(R.id.iv_living_room);
        iv_bathroom=findViewById(R.id.iv_bathroom);
        iv_home_theater=findViewById(R.id.iv_home_theater);
        iv_office=findViewById(R.id.iv_office);
        tv_save=findViewById(R.id.tv_save);
        cl_default=findViewById(R.id.cl_default);
        cl_bedroom=findViewById(R.id.cl_bedroom);
        cl_living_room=findViewById(R.id.cl_living_room);
        cl_bathroom=findViewById(R.id.cl_bathroom);
        cl_home_theater=findViewById(R.id.cl_home_theater);
        cl_office=findViewById(R.id.cl_office);
        tinyDB=new TinyDB(RemotenameActivity.this);
        remoteNameKey="remote_name";
        // Prefill for the default room, e.g. a "remote_name" of "Brand" gives "Brand TV". If the
        // intent carries no such extra, string concatenation makes this "null TV".
        et_name.setText(getIntent().getStringExtra(remoteNameKey)+" TV");
        group= "default";
        // Every room tile follows the same pattern. It sets the selected drawable on itself and
        // the unselected one on the other five, so only one tile looks chosen, then overwrites the
        // name field and group, discarding anything the user typed.
        cl_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_default.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_select));
                cl_bedroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_living_room.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bathroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_home_theater.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_office.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));

                et_name.setText(getIntent().getStringExtra(remoteNameKey)+ " TV");
                group= "default";
            }
        });
        cl_bedroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_default.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bedroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_select));
                cl_living_room.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bathroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_home_theater.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_office.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));

                // The text keeps the base "TV" and adds the room, so "Brand" becomes "Brand TV
                // Bedroom TV". The save listener passes this same string to the remote screen.
                et_name.setText(getIntent().getStringExtra(remoteNameKey)+ " TV Bedroom TV");
                group= "Bedroom";
            }
        });
        cl_living_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_default.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bedroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_living_room.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_select));
                cl_bathroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_home_theater.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_office.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));

                et_name.setText(getIntent().getStringExtra(remoteNameKey)+" TV"+ " Living Room TV");
                group= "Living Room";
            }
        });
        cl_bathroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_default.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bedroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_living_room.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bathroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_select));
                cl_home_theater.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_office.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));

                // Same shape as the other tiles: "Brand" gives "Brand TV Bathroom TV" with group
                // "Bathroom", matching the title the save listener builds for TVRemote3Activity.
                et_name.setText(getIntent().getStringExtra(remoteNameKey)+" TV"+ " Bathroom TV");
                group= "Bathroom";
            }
        });
        cl_home_theater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_default.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bedroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_living_room.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bathroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_home_theater.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_select));
                cl_office.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));

                et_name.setText(getIntent().getStringExtra(remoteNameKey)+" TV"+ " Home Theater TV");
                group= "Home Theater";
            }
        });
        cl_office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_default.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bedroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_living_room.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_bathroom.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_home_theater.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_unselect));
                cl_office.setBackground(RemotenameActivity.this.getResources().getDrawable(R.drawable.bg_remote_type_select));

                et_name.setText(getIntent().getStringExtra(remoteNameKey)+" TV"+ " Office TV");
                group= "Office";
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored name is whatever the field holds now, so user edits are saved here
                // even though the title passed to the launched screen below is rebuilt from the
                // extra.
                String remote_name=et_name.getText().toString();
                // Reload the stored list right before appending, so entries saved elsewhere since
                // onCreate are kept.
                saveRemoteModelArrayList=tinyDB.getAdListObject_SaveModel(Share.key_save_remote);
                SaveRemoteModel saveRemoteModel=new SaveRemoteModel();
                saveRemoteModel.setCatagory_name(group);
                saveRemoteModel.setImageid(R.drawable.tv);
                saveRemoteModel.setCompany_name(remote_name);
                // The brand's code file and the code set that worked, for the remote screens.
                saveRemoteModel.setRemote_id(getIntent().getStringExtra("alltvremote"));
                // A missing "index" extra falls back to code set 0, the same default
                // TVREMOTEActivity uses when it reads this extra.
                saveRemoteModel.setIndex(getIntent().getIntExtra("index", 0));
                saveRemoteModelArrayList.add(saveRemoteModel);
                // Write the whole list back under the same key. Pressing save again adds a second
                // entry, because nothing checks for an existing one.
                tinyDB.putAdListObject(Share.key_save_remote,saveRemoteModelArrayList);
                // The room selects the screen: default → TVRemote2Activity, Bedroom →
                // TVREMOTEActivity, Living Room → TVRemote4Activity, Bathroom → TVRemote3Activity,
                // Home Theater → TVRemote5Activity, Office → TVRemote6Activity. At most one branch
                // runs because group holds a single literal.
                if (group=="default"){
                    Intent i = new Intent(RemotenameActivity.this, TVRemote2Activity.class);
                    // Copy every incoming extra, including "alltvremote" and "index" that
                    // TVREMOTEActivity needs to load its code set, then override "remote_name"
                    // with the generated title.
                    i.putExtras(getIntent());
                    i.putExtra(remoteNameKey, getIntent().getStringExtra(remoteNameKey)+" TV");
                    // This activity is not finished here, so going back from the remote screen
                    // returns to the naming form.
                    startActivity(i);
                }
                if (group=="Bedroom"){
                    Intent i = new Intent(RemotenameActivity.this, TVREMOTEActivity.class);
                    i.putExtras(getIntent());
                    i.putExtra(remoteNameKey, getIntent().getStringExtra(remoteNameKey)+ " TV Bedroom TV");
                    startActivity(i);
                }
                if (group=="Living Room"){
                    Intent i = new Intent(RemotenameActivity.this, TVRemote4Activity.class);
                    i.putExtras(getIntent());
                    i.putExtra(remoteNameKey, getIntent().getStringExtra(remoteNameKey)+ " TV Living Room TV");
                    startActivity(i);
                }
                if (group=="Bathroom"){
                    Intent i = new Intent(RemotenameActivity.this, TVRemote3Activity.class);
                    i.putExtras(getIntent());
                    i.putExtra(remoteNameKey, getIntent().getStringExtra(remoteNameKey)+" TV Bathroom TV");
                    startActivity(i);
                }
                if (group=="Home Theater"){
                    Intent i = new Intent(RemotenameActivity.this, TVRemote5Activity.class);
                    i.putExtras(getIntent());
                    i.putExtra(remoteNameKey, getIntent().getStringExtra(remoteNameKey)+ " TV Home Theater TV");
                    startActivity(i);
                }
                if (group=="Office"){
                    Intent i = new Intent(RemotenameActivity.this, TVRemote6Activity.class);
                    i.putExtras(getIntent());
                    i.putExtra(remoteNameKey, getIntent().getStringExtra(remoteNameKey)+ " TV Office TV");

                    startActivity(i);
                }
            }
        });
    }
}
