/*
 * Shows the remotes the user has saved and lets them open, rename or delete each one. The list is
 * read from TinyDB under Share.key_save_remote into saveRemoteModelArrayList and handed to the
 * inner adapter. The adapter keeps that same list object, so its removals and renames change the
 * activity's list, and they are written back under the same key. onResume reloads the list and
 * builds a fresh adapter each time the screen comes back, which picks up remotes added through
 * SelectTVActivity. A row's category name chooses both its icon and the remote screen it opens.
 */
package com.calrevel.universalcontroltv.Data;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.AdsCode.CommonAds;
import com.calrevel.universalcontroltv.R;

import java.util.ArrayList;

public class DrawerActivity extends AppCompatActivity {
    MyRecyclerAdapter myRecyclerAdapter;
    /**
     * yes_remote and no_remote are shown one at a time, depending on whether any remote is saved.
     * myadd is shown and hidden together with yes_remote.
     */
    LinearLayout layout_add_remote, yes_remote, no_remote;
    ImageView myadd;
    RecyclerView listSavedRemote;

    private View navHeader;
    private Toolbar toolbar;

    TinyDB tinyDB;
    /**
     * Replaced by a freshly loaded list in onCreate and in every onResume. The current adapter
     * works on whichever list was loaded last.
     */
    ArrayList<SaveRemoteModel> saveRemoteModelArrayList = new ArrayList<>();

/**
 * Holds the last name saved from the rename dialog.
 */
public String str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(this);

        CommonAds.NativeAdd(this,findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tinyDB = new TinyDB(DrawerActivity.this);

        layout_add_remote = findViewById(R.id.layout_add_remote);
        myadd = findViewById(R.id.myadd);
        listSavedRemote = findViewById(R.id.listSavedRemote);
        yes_remote = findViewById(R.id.yes_remote);
        no_remote = findViewById(R.id.no_remote);


        // Both the add-remote layout and the myadd icon open SelectTVActivity. The new remote
        // shows up here when onResume reloads the stored list on return.
        layout_add_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DrawerActivity.this, SelectTVActivity.class));
            }
        });
        myadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DrawerActivity.this, SelectTVActivity.class));
            }
        });


        // A horizontal, non-reversed layout, so saved remotes scroll sideways in their stored
        // order.
        listSavedRemote.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // onResume repeats this load and adapter setup. Because onResume also runs right after
        // onCreate, it is the step that first sets the empty or non-empty visibility.
        saveRemoteModelArrayList = tinyDB.getAdListObject_SaveModel(Share.key_save_remote);
        myRecyclerAdapter = new MyRecyclerAdapter(DrawerActivity.this, saveRemoteModelArrayList);
        listSavedRemote.setAdapter(myRecyclerAdapter);
    }

    /**
     * Binds each SaveRemoteModel to a card that has a front row and a hidden mask holding delete
     * and rename. It works on the list reference passed to its constructor.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

        Context context;
        public ArrayList<SaveRemoteModel> saveRemoteModelArrayList;

        public MyRecyclerAdapter(Context context, ArrayList<SaveRemoteModel> saveRemoteModelArrayList) {
            this.context = context;
            this.saveRemoteModelArrayList = saveRemoteModelArrayList;
        }

        @Override
        public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.save_remote_item, parent, false);
            return new MyRecyclerAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyRecyclerAdapter.MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int position) {

            final SaveRemoteModel saveRemoteModel = saveRemoteModelArrayList.get(position);
            myViewHolder.rc_name.setText(saveRemoteModel.getCompany_name());
            myViewHolder.tv_type.setText(saveRemoteModel.getCatagory_name());

            // Names are compared ignoring case, so "bedroom" and "BEDROOM" both get the bedroom
            // icon. A category outside these six names sets no drawable here.
            if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Bedroom")) {
                myViewHolder.image_rc.setImageDrawable(getResources().getDrawable(R.drawable.ic_bedroom));
            } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("default")) {
                myViewHolder.image_rc.setImageDrawable(getResources().getDrawable(R.drawable.ic_default));
            } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Living Room")) {
                myViewHolder.image_rc.setImageDrawable(getResources().getDrawable(R.drawable.ic_room));
            } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Bathroom")) {
                myViewHolder.image_rc.setImageDrawable(getResources().getDrawable(R.drawable.ic_bathroom));
            } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Home Theater")) {
                myViewHolder.image_rc.setImageDrawable(getResources().getDrawable(R.drawable.ic_homeroom));
            } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Office")) {
                myViewHolder.image_rc.setImageDrawable(getResources().getDrawable(R.drawable.ic_office));
            }

            // Each bind resets the card to its front row, so a recycled holder whose mask was
            // opened for another remote does not appear open.
            myViewHolder.rc_row.setVisibility(View.VISIBLE);
            myViewHolder.cl_mask.setVisibility(View.GONE);

            myViewHolder.rc_row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses the same six names as the icon chain, each mapped to its own screen:
                    // for example, "Living Room" opens TVRemote4Activity and "Bathroom" opens
                    // TVRemote3Activity. Each branch passes the company name, remote id and index
                    // as extras and then finishes this activity. Any other category starts
                    // nothing.
                    if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Bedroom")) {
                        Intent intent = new Intent(DrawerActivity.this, TVREMOTEActivity.class);
                        intent.putExtra("remote_name", saveRemoteModel.getCompany_name());
                        intent.putExtra("alltvremote", saveRemoteModel.getRemote_id());
                        intent.putExtra("index", saveRemoteModel.getIndex());
                        startActivity(intent);
                        finish();

                    } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("default")) {
                        Intent intent = new Intent(DrawerActivity.this, TVRemote2Activity.class);
                        intent.putExtra("remote_name", saveRemoteModel.getCompany_name());
                        intent.putExtra("alltvremote", saveRemoteModel.getRemote_id());
                        intent.putExtra("index", saveRemoteModel.getIndex());
                        startActivity(intent);
                        finish();
                    } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Living Room")) {
                        Intent intent = new Intent(DrawerActivity.this, TVRemote4Activity.class);
                        intent.putExtra("remote_name", saveRemoteModel.getCompany_name());
                        intent.putExtra("alltvremote", saveRemoteModel.getRemote_id());
                        intent.putExtra("index", saveRemoteModel.getIndex());
                        startActivity(intent);
                        finish();
                    } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Bathroom")) {
                        Intent intent = new Intent(DrawerActivity.this, TVRemote3Activity.class);
                        intent.putExtra("remote_name", saveRemoteModel.getCompany_name());
                        intent.putExtra("alltvremote", saveRemoteModel.getRemote_id());
                        intent.putExtra("index", saveRemoteModel.getIndex());
                        startActivity(intent);
                        finish();
                    } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Home Theater")) {
                        Intent intent = new Intent(DrawerActivity.this, TVRemote5Activity.class);
                        intent.putExtra("remote_name", saveRemoteModel.getCompany_name());
                        intent.putExtra("alltvremote", saveRemoteModel.getRemote_id());
                        intent.putExtra("index", saveRemoteModel.getIndex());
                        startActivity(intent);
                        finish();
                    } else if (saveRemoteModel.getCatagory_name().equalsIgnoreCase("Office")) {
                        Intent intent = new Intent(DrawerActivity.this, TVRemote6Activity.class);
                        intent.putExtra("remote_name", saveRemoteModel.getCompany_name());
                        intent.putExtra("alltvremote", saveRemoteModel.getRemote_id());
                        intent.putExtra("index", saveRemoteModel.getIndex());
                        startActivity(intent);
                        finish();
                    }
                }
            });

            // The menu icon swaps the front row for the mask, and iv_cancel swaps it back.
            myViewHolder.iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myViewHolder.rc_row.setVisibility(View.GONE);
                    myViewHolder.cl_mask.setVisibility(View.VISIBLE);
                }
            });

            myViewHolder.iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myViewHolder.rc_row.setVisibility(View.VISIBLE);
                    myViewHolder.cl_mask.setVisibility(View.GONE);
                }
            });

            myViewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured when this row was bound. notifyDataSetChanged below
                    // rebinds every row, so the rows after the removed one get their shifted
                    // positions again.
                    saveRemoteModelArrayList.remove(position);

                    // Deleting the last remote (size going from 1 to 0) hides the list area and
                    // the add icon and shows the empty view.
                    if (saveRemoteModelArrayList.size() != 0) {
                        yes_remote.setVisibility(View.VISIBLE);
                        myadd.setVisibility(View.VISIBLE);
                        no_remote.setVisibility(View.GONE);
                    } else {
                        yes_remote.setVisibility(View.GONE);
                        myadd.setVisibility(View.GONE);
                        no_remote.setVisibility(View.VISIBLE);
                    }

                    notifyDataSetChanged();
                    // The shortened list overwrites the stored one, so the deletion outlasts a
                    // restart and the next reload in onResume.
                    tinyDB.putAdListObject(Share.key_save_remote, saveRemoteModelArrayList);
                }
            });

            myViewHolder.tv_rename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog is not cancelable, so only Save or Cancel closes it. Back presses
                    // and outside taps do nothing.
                    final Dialog dialog = new Dialog(DrawerActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //Set Dialog View//
                    dialog.setContentView(R.layout.dialog_name);
                    final EditText et_remote_name= dialog.findViewById(R.id.et_remote_name);

                    TextView tv_save = dialog.findViewById(R.id.tv_save);
                    tv_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The typed text is taken as is, including an empty string.
                            // saveRemoteModel is the list's own element, so renaming it and then
                            // storing the list makes the rename persist.
                            str=et_remote_name.getText().toString();
                            saveRemoteModel.setCompany_name(str);
                            notifyDataSetChanged();
                            tinyDB.putAdListObject(Share.key_save_remote, saveRemoteModelArrayList);
                            dialog.dismiss();
                        }
                    });

                    TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
                    dialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return saveRemoteModelArrayList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView image_rc;
            public TextView rc_name, tv_type, del, tv_rename;
            LinearLayout rc_row, cl_mask;
            ImageView iv_menu, iv_cancel;

            public MyViewHolder(View itemview) {
                super(itemview);
                image_rc = itemview.findViewById(R.id.image_rc);
                rc_name = itemview.findViewById(R.id.rc_name);
                tv_type = itemview.findViewById(R.id.tv_type);
                // rc_row is the card's R.id.cl_remote view, the front face that is toggled against
                // cl_mask.
                rc_row = itemview.findViewById(R.id.cl_remote);
                cl_mask = itemview.findViewById(R.id.cl_mask);
                iv_menu = itemview.findViewById(R.id.iv_menu);
                iv_cancel = itemview.findViewById(R.id.iv_cancel);
                del = itemview.findViewById(R.id.del);
                tv_rename = itemview.findViewById(R.id.tv_rename);
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        saveRemoteModelArrayList = tinyDB.getAdListObject_SaveModel(Share.key_save_remote);
        // A non-empty list shows the list area and the add icon and hides the empty view, and an
        // empty list does the reverse. For example, with no saved remotes only no_remote is
        // visible.
        if (saveRemoteModelArrayList.size() != 0) {
            yes_remote.setVisibility(View.VISIBLE);
            myadd.setVisibility(View.VISIBLE);
            no_remote.setVisibility(View.GONE);
        } else {
            yes_remote.setVisibility(View.GONE);
            myadd.setVisibility(View.GONE);
            no_remote.setVisibility(View.VISIBLE);
        }
        // A new adapter on each resume shows the reloaded list, and every card starts with its
        // mask closed.
        myRecyclerAdapter = new MyRecyclerAdapter(DrawerActivity.this, saveRemoteModelArrayList);
        listSavedRemote.setAdapter(myRecyclerAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
