/*
 * Walks the user through matching a TV to one of the IR code sets in a JSON file by holding three
 * test keys in turn: power, volume up and mute. While a test key is held, its handler runnable
 * sends that key from the current code set once a second and advances a per-test index. Releasing
 * the key, or reaching the last set, stops sending and raises a yes/no panel. Yes moves on to the
 * next test, and after the third test opens RemotenameActivity with the zero-based set last sent.
 * The arrows step each index by hand, and enough right-arrow clicks jump straight to
 * TVREMOTEActivity.
 */
package com.calrevel.universalcontroltv.Data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevel.universalcontroltv.AdsCode.AllAdsKeyPlace;
import com.calrevel.universalcontroltv.AdsCode.CommonAds;
import com.calrevel.universalcontroltv.R;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TVRemoteMatchActivity extends AppCompatActivity {
    /**
     * Each test key owns one handler and one self-reposting runnable. The touch listener posts it
     * on press and removes it on release, and the runnable reposts itself every 1000 ms until
     * removed or until its index reaches the last set.
     */
    Handler code_handler = new Handler();
    Runnable code_send = new CodeSendRunnable();
    Handler code_handler1 = new Handler();
    Runnable code_send1 = new CodeSendRunnable1();
    Handler code_handler2 = new Handler();
    Runnable code_send2 = new CodeSendRunnable2();

    ConstraintLayout id_test_power, cl_two_button_big, cl_three_button_big;
    RelativeLayout rl_one_button_small, rl_two_button_small, rl_three_button_small;
    TextView testbutton;
    TextView tv_two_button_small, tv_three_button_small;
    ImageView power;
    TextView tv_page_three, tv_page_two;
    /**
     * One-based positions of the power, volume and mute tests. They run from 1 to 135, 65 and 80,
     * matching the labels n/135, n/65 and n/80, and the code set sent is the position minus one.
     */
    int index;
    int index1;
    int index2;
    TextView tv_two_button_big, tv_three_button_big;
    ImageView iv_left_two, iv_right_two;
    ImageView iv_left_three, iv_right_three;
    ImageView id_leftArrow, id_rightArrow;
    /**
     * Shared by all three right arrows. It starts at 1, so the first jump to the full remote comes
     * on the 19th right-arrow click in total; it then resets to 0, so each later jump needs 20
     * clicks.
     */
    int counter = 1;

    LinearLayout layout_dailog;
    ImageView layout_dailog_yes, layout_dailog_no;
    /**
     * True while the yes/no panel is up; touch handling on the test keys and arrow stepping are
     * skipped until yes or no clears it.
     */
    boolean dialog = false;

    /**
     * Which test raised the panel: 1 for power, 2 for volume and 3 for mute. The yes handler reads
     * it to decide the next step.
     */
    private int pressedButton;
    private RelativeLayout rel1;
    private RelativeLayout rel2;
    TextRoundProgress trp_0;
    /**
     * Incremented by the background timer thread and read by the runnables that thread posts to
     * the main thread.
     */
    private int progressStatus = 0;
    private Handler handler = new Handler();
    private SpinKitView wave_one;
    private SpinKitView wave_two;
    private SpinKitView wave_three;
    private TextView tv_pop_one;
    private TextView name;
    private TextView tv_pop_two;
    private TextView tv_pop_three;
    private RelativeLayout cl_pop_one;
    private RelativeLayout cl_pop_two;
    private RelativeLayout cl_pop_three;
    int remote_size;
    /**
     * Holds the set loaded by the last loadCurrentRemote call, and keeps its old value if a load
     * fails.
     */
    JSONObject currentRemote;
    Vibrator vibrator;
    /**
     * Zero-based code set last sent by any test, handed on to the next screen as the "index"
     * extra.
     */
    int index_no;
    TextView header;
    ImageView back;
    Boolean rbtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_test2);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeAdd(this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));

        wave_one = findViewById(R.id.wave_one);
        wave_two = findViewById(R.id.wave_two);
        wave_three = findViewById(R.id.wave_three);


        cl_pop_one = findViewById(R.id.cl_pop_one);
        cl_pop_two = findViewById(R.id.cl_pop_two);
        cl_pop_three = findViewById(R.id.cl_pop_three);
        tv_pop_one = findViewById(R.id.tv_pop_one);
        name = findViewById(R.id.name);
        // The heading shows the "remote_name" extra; with no extras it keeps the layout's text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String remoteName = (String) bundle.get("remote_name");
            name.setText(remoteName);
        }
        tv_pop_two = findViewById(R.id.tv_pop_two);
        tv_pop_three = findViewById(R.id.tv_pop_three);

        testbutton = findViewById(R.id.testbutton);
        tv_two_button_small = findViewById(R.id.tv_two_button_small);
        tv_three_button_small = findViewById(R.id.tv_three_button_small);
        tv_page_three = findViewById(R.id.tv_page_three);
        tv_page_two = findViewById(R.id.tv_page_two);
        tv_two_button_big = findViewById(R.id.tv_two_button_big);
        tv_three_button_big = findViewById(R.id.tv_three_button_big);
        power = findViewById(R.id.iv_one_button_big);


        iv_left_two = findViewById(R.id.iv_left_two);
        iv_right_two = findViewById(R.id.iv_right_two);
        iv_left_three = findViewById(R.id.iv_left_three);
        iv_right_three = findViewById(R.id.iv_right_three);

        rl_one_button_small = findViewById(R.id.rl_one_button_small);
        rl_two_button_small = findViewById(R.id.rl_two_button_small);
        rl_three_button_small = findViewById(R.id.rl_three_button_small);

        rel1 = findViewById(R.id.rel1);
        rel2 = findViewById(R.id.rel2);
        id_test_power = findViewById(R.id.id_test_power);

        cl_two_button_big = findViewById(R.id.cl_two_button_big);
        cl_three_button_big = findViewById(R.id.cl_three_button_big);

        layout_dailog_yes = findViewById(R.id.layout_dailog_yes);
        layout_dailog_no = findViewById(R.id.layout_dailog_no);
        layout_dailog = findViewById(R.id.layout_dailog);
        // The panel starts hidden and dialog starts false, so the first touch on a test key is
        // handled.
        layout_dailog.setVisibility(View.GONE);


        rbtn = false;
        index = 1;
        index1 = 1;
        index2 = 1;


        id_leftArrow = findViewById(R.id.id_leftArrow);
        id_rightArrow = findViewById(R.id.id_rightArrow);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Preloads entry "0" of set 0 so currentRemote holds a set before any test runs; each send
        // reloads the set it needs anyway.
        loadCurrentRemote(getIntent().getStringExtra("alltvremote"), 0, 0);
        trp_0 = findViewById(R.id.trp_0);
        //Timer
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 1;
                    //update the trp_0 progress on the main thread
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //Update the trp_0 with the current progress
                            trp_0.setProgress(progressStatus);
                            if (progressStatus == 100) {
                                rel1.setVisibility(View.GONE);
                                rel2.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        thread.start();

        // These labels are set before the text watchers are attached below, so the watchers do not
        // fire for them and the arrows' first state is set by hand.
        testbutton.setText(index + "/135");
        tv_pop_one.setText(index + "");

        tv_page_two.setText(index1 + "/65");
        tv_pop_two.setText(index1 + "");

        tv_page_three.setText(index2 + "/80");
        tv_pop_three.setText(index2 + "");

        //POWER BUTTON TOUCH
        power.setOnTouchListener(new PowerTouchListener());
        //SECOND TEST BUTTON
        tv_two_button_big.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event first shows this test's wave and counter bubble; once the
                // panel is visible they are hidden again below.
                wave_two.setVisibility(View.VISIBLE);
                wave_one.setVisibility(View.GONE);
                wave_three.setVisibility(View.GONE);

                cl_pop_two.setVisibility(View.VISIBLE);
                cl_pop_one.setVisibility(View.GONE);
                cl_pop_three.setVisibility(View.GONE);

                if (!dialog) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Sending starts on the press and repeats every second until the lift
                            // (or a cancelled touch) removes the pending callback.
                            code_handler1.post(code_send1);
                            break;
                        // A cancelled touch is handled like a release, so sending stops either
                        // way.
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            code_handler1.removeCallbacks(code_send1);//its essential to stop code_send1
                            // Setting dialog here blocks further touches on all test keys until
                            // the panel is answered.
                            dialog = true;
                            layout_dailog.setVisibility(View.VISIBLE);
                            break;
                    }
                    //Check After Second Button Press//
                    if (layout_dailog.getVisibility() == View.VISIBLE) {
                        wave_two.setVisibility(View.GONE);
                        wave_one.setVisibility(View.GONE);
                        wave_three.setVisibility(View.GONE);

                        cl_pop_two.setVisibility(View.GONE);
                        cl_pop_one.setVisibility(View.GONE);
                        cl_pop_three.setVisibility(View.GONE);
                    }
                    // Set on every handled event, so after release it names this test for the yes
                    // handler.
                    pressedButton = 2;
                }
                return true;
            }
        });
        //THIRD TEST BUTTON
        tv_three_button_big.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wave_two.setVisibility(View.GONE);
                wave_one.setVisibility(View.GONE);
                wave_three.setVisibility(View.VISIBLE);

                cl_pop_two.setVisibility(View.GONE);
                cl_pop_one.setVisibility(View.GONE);
                cl_pop_three.setVisibility(View.VISIBLE);
                if (!dialog) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Posted without delay, so the first mute code goes out on the next
                            // main-loop pass and the runnable then repeats once a second.
                            code_handler2.post(code_send2);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            code_handler2.removeCallbacks(code_send2);//its essential to stop code_send2
                            dialog = true;
                            layout_dailog.setVisibility(View.VISIBLE);

                            break;
                    }
                    //Check After Third Button Press//
                    if (layout_dailog.getVisibility() == View.VISIBLE) {
                        wave_two.setVisibility(View.GONE);
                        wave_one.setVisibility(View.GONE);
                        wave_three.setVisibility(View.GONE);

                        cl_pop_two.setVisibility(View.GONE);
                        cl_pop_one.setVisibility(View.GONE);
                        cl_pop_three.setVisibility(View.GONE);
                    }
                    pressedButton = 3;
                }
                return true;
            }
        });

        //initial state of the right arrows

        if (index != 135) {
            // index is still 1 here, so this branch runs and the arrow starts enabled;
            // IndexTextWatcher handles later changes.
            id_rightArrow.setClickable(true);
            id_rightArrow.setAlpha(1f);
        } else {
            id_rightArrow.setClickable(false);
            id_rightArrow.setAlpha(0.5f);
        }


        if (index1 != 65) {
            iv_right_two.setClickable(true);
            iv_right_two.setAlpha(1f);
        } else {
            iv_right_two.setClickable(false);
            iv_right_two.setAlpha(0.5f);
        }

        if (index2 != 80) {
            iv_right_three.setClickable(true);
            iv_right_three.setAlpha(1f);
        } else {
            iv_right_three.setClickable(false);
            iv_right_three.setAlpha(0.5f);
        }

        layout_dailog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Power matched: hide the power test and show the volume test's large key, with
                // the mute test still shown small.
                if (pressedButton == 1) {
                    id_test_power.setVisibility(View.GONE);
                    rl_one_button_small.setVisibility(View.VISIBLE);
                    rl_two_button_small.setVisibility(View.GONE);
                    cl_two_button_big.setVisibility(View.VISIBLE);
                    rl_three_button_small.setVisibility(View.VISIBLE);
                    cl_three_button_big.setVisibility(View.GONE);
                    layout_dailog.setVisibility(View.GONE);
                    dialog = false;
                }


                // Volume matched: relabel the two small keys and show the mute test's large key.
                if (pressedButton == 2) {
                    id_test_power.setVisibility(View.GONE);
                    rl_one_button_small.setVisibility(View.VISIBLE);
                    rl_two_button_small.setVisibility(View.VISIBLE);
                    cl_two_button_big.setVisibility(View.GONE);
                    tv_two_button_small.setText("vol + ");

                    tv_three_button_small.setText("mute");
                    rl_three_button_small.setVisibility(View.GONE);
                    cl_three_button_big.setVisibility(View.VISIBLE);
                    layout_dailog.setVisibility(View.GONE);
                    dialog = false;
                }


                // Mute matched: restore the small keys and open the naming screen with index_no,
                // the set last sent. This activity is not finished and stays underneath.
                if (pressedButton == 3) {
                    id_test_power.setVisibility(View.GONE);
                    rl_one_button_small.setVisibility(View.VISIBLE);
                    rl_two_button_small.setVisibility(View.VISIBLE);
                    cl_two_button_big.setVisibility(View.GONE);
                    rl_three_button_small.setVisibility(View.VISIBLE);
                    cl_three_button_big.setVisibility(View.GONE);
                    layout_dailog.setVisibility(View.GONE);
                    dialog = false;
                    Intent i=new Intent(TVRemoteMatchActivity.this, RemotenameActivity.class);
                    i.putExtra("index", index_no);
                    i.putExtra("remote_name", ""+getIntent().getStringExtra("remote_name"));
                    i.putExtra("alltvremote", getIntent().getStringExtra("alltvremote"));
                    startActivity(i);
                }
            }
        });


        layout_dailog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No keeps the same test and index, so holding the key again continues from the
                // position after the set last sent.
                layout_dailog.setVisibility(View.GONE);
                dialog = false;
            }
        });

        iv_left_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dialog) {
                    // The index never drops below 1, the first set.
                    if (index2 != 1) {
                        index2--;

                        tv_page_three.setText(index2 + "/80");

                        tv_pop_three.setText(index2 + "");
                    }
                }
            }
        });


        //Right Arrow set on Next page Click; the 20th arrow click opens the full remote
        iv_right_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counted before the dialog check, so clicks while the panel is up still count
                // toward the jump.
                counter++;
                if (counter == 20) {
                    counter = 0;
                    // Jumps to the full remote for index_no. Its name is the remote name plus
                    // index_no + 1, so set 4 is shown with " 5" appended.
                    Intent intent = new Intent(TVRemoteMatchActivity.this, TVREMOTEActivity.class);
                    intent.putExtra("index", index_no);
                    intent.putExtra("alltvremote", getIntent().getStringExtra("alltvremote"));
                    intent.putExtra("remote_name", getIntent().getStringExtra("remote_name") + " " + (index_no + 1));
                    startActivity(intent);
                    if (Share.remote) {
                        finish();
                    }
                    finish();
                } else {

                    if (!dialog) {
                        // Stops at 80, the last mute position.
                        if (index2 != 80) {


                            index2++;

                            tv_page_three.setText(index2 + "/80");

                            tv_pop_three.setText(index2 + "");
                        }
                    }
                }


            }
        });

        //two text view left
        iv_left_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dialog) {
                    if (index1 != 1) {
                        index1--;

                        tv_page_two.setText(index1 + "/65");

                        tv_pop_two.setText(index1 + "");
                    }
                }
            }
        });


        //2 text view right
        iv_right_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same shared counter and jump as the mute test's right arrow.
                counter++;
                if (counter == 20) {
                    counter = 0;
                    Intent intent = new Intent(TVRemoteMatchActivity.this, TVREMOTEActivity.class);
                    intent.putExtra("index", index_no);
                    intent.putExtra("alltvremote", getIntent().getStringExtra("alltvremote"));
                    intent.putExtra("remote_name", getIntent().getStringExtra("remote_name") + " " + (index_no + 1));
                    startActivity(intent);
                    if (Share.remote) {
                        finish();
                    }
                    finish();
                } else {

                    if (!dialog) {
                        // Stops at 65, the last volume position.
                        if (index1 != 65) {


                            index1++;
                            tv_page_two.setText(index1 + "/65");

                            tv_pop_two.setText(index1 + "");
                        }

                    }
                }

            }
        });


        id_leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dialog) {

                    if (index != 1) {
                        index--;

                        testbutton.setText(index + "/135");

                        tv_pop_one.setText(index + "");
                    }
                }
            }
        });
        // The power label was set before IndexTextWatcher was attached, so the left arrow's
        // disabled state at index 1 is set here.
        id_leftArrow.setClickable(false);
        id_leftArrow.setAlpha(0.5f);


        //set on setOnClickListener  Right Arrow
        id_rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counter++;
                if (counter == 20) {
                    counter = 0;
                    Intent intent = new Intent(TVRemoteMatchActivity.this, TVREMOTEActivity.class);
                    intent.putExtra("index", index_no);
                    intent.putExtra("alltvremote", getIntent().getStringExtra("alltvremote"));
                    intent.putExtra("remote_name", getIntent().getStringExtra("remote_name") + " " + (index_no + 1));
                    startActivity(intent);
                    if (Share.remote) {
                        finish();
                    }
                    finish();
                } else {

                    if (!dialog) {
                        // Stops at 135, the last power position.
                        if (index != 135) {
                            index++;
                            testbutton.setText(index + "/135");
                            tv_pop_one.setText(index + "");
                        }
                    }
                }
            }
        });

        // Attached after the first label is set, so it fires only on later changes, and by then
        // index already holds the new value.
        testbutton.addTextChangedListener(new IndexTextWatcher());


        tv_page_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs whenever the mute label changes, whether from an arrow or from the sending
                // runnable. It dims and disables whichever arrow sits at an end of 1..80.
                if (index2 == 1) {
                    iv_left_three.setClickable(false);
                    iv_left_three.setAlpha(0.5f);
                } else {
                    iv_left_three.setClickable(true);
                    iv_left_three.setAlpha(1f);
                }

                if (index2 == 80) {
                    iv_right_three.setClickable(false);
                    iv_right_three.setAlpha(0.5f);
                } else {
                    iv_right_three.setClickable(true);
                    iv_right_three.setAlpha(1f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_page_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same end checks to the volume test's range of 1..65.
                if (index1 == 1) {

                    iv_left_two.setClickable(false);
                    iv_left_two.setAlpha(0.5f);
                } else {

                    iv_left_two.setClickable(true);
                    iv_left_two.setAlpha(1f);
                }

                if (index1 == 65) {
                    iv_right_two.setClickable(false);
                    iv_right_two.setAlpha(0.5f);
                } else {

                    iv_right_two.setClickable(true);
                    iv_right_two.setAlpha(1f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //POWER BUTTON(TOUCH LISTENER)
    class PowerTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {


            // As with the other keys, the power wave and bubble show on every event and are hidden
            // below once the panel is up.
            wave_two.setVisibility(View.GONE);
            wave_one.setVisibility(View.VISIBLE);
            wave_three.setVisibility(View.GONE);

            cl_pop_two.setVisibility(View.GONE);
            cl_pop_one.setVisibility(View.VISIBLE);
            cl_pop_three.setVisibility(View.GONE);
            if (!dialog) {
                // Set before the switch, so a press that ends in the panel always names the power
                // test.
                pressedButton = 1;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        code_handler.post(code_send);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        code_handler.removeCallbacks(code_send);//its essential to stop code_send
                        dialog = true;
                        layout_dailog.setVisibility(View.VISIBLE);
                        break;
                }
                //Check After Power Button Press//
                if (layout_dailog.getVisibility() == View.VISIBLE) {

                    wave_two.setVisibility(View.GONE);
                    wave_one.setVisibility(View.GONE);

                    wave_three.setVisibility(View.GONE);

                    cl_pop_two.setVisibility(View.GONE);
                    cl_pop_one.setVisibility(View.GONE);
                    cl_pop_three.setVisibility(View.GONE);
                }
            }

            return true;
        }
    }

    //POWER BUTTON TIMER FUNCTION
    class CodeSendRunnable implements Runnable {
        /**
         * Each run shows the current power index, vibrates for 100 ms, loads set index - 1 and
         * sends its "power" code. Below 135 it advances index and reposts itself after 1000 ms; at
         * 135 it stops and raises the panel. The label is set before index++, so it shows the set
         * being sent: holding through positions 1 to 5 sends sets 0 to 4, leaving index at 6 and
         * index_no at 4.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            testbutton.setText(index + "/135");
            tv_pop_one.setText(index + "");

            vibrator.vibrate(100);

            if (index == 135) {
                code_handler.removeCallbacks(code_send);//its essential to stop code exe
                dialog = true;
                layout_dailog.setVisibility(View.VISIBLE);

                //code execute process
                loadCurrentRemote(getIntent().getStringExtra("alltvremote"), index - 1, index - 1);
                index_no = index - 1;
                try {
                    sendIRCode(currentRemote.getString("power"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //code exe
                loadCurrentRemote(getIntent().getStringExtra("alltvremote"), index - 1, index - 1);
                index_no = index - 1;
                // A missing "power" key or a null currentRemote throws here and is only logged, so
                // that set sends nothing while the timer still advances.
                try {
                    sendIRCode(currentRemote.getString("power"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index++;
                code_handler.postDelayed(this, 1000);
            }


        }
    }

    //SECOND BUTTON TIMER FUNCTION
    class CodeSendRunnable1 implements Runnable {
        /**
         * Runs the same cycle as the power runnable, over positions 1..65 with the "vol_up" key.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            tv_page_two.setText(index1 + "/65");
            tv_pop_two.setText(index1 + "");
            vibrator.vibrate(100);

            if (index1 == 65) {
                code_handler1.removeCallbacks(code_send1);//its essential to stop code exe

                dialog = true;
                layout_dailog.setVisibility(View.VISIBLE);

//code execute process
                loadCurrentRemote(getIntent().getStringExtra("alltvremote"), index1 - 1, index1 - 1);
                index_no = index1 - 1;
                try {
                    sendIRCode(currentRemote.getString("vol_up"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //code exe
                loadCurrentRemote(getIntent().getStringExtra("alltvremote"), index1 - 1, index1 - 1);
                index_no = index1 - 1;
                try {
                    sendIRCode(currentRemote.getString("vol_up"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index1++;
                code_handler1.postDelayed(this, 1000);
            }

        }
    }

    //THIRD BUTTON TIMER FUNCTION
    class CodeSendRunnable2 implements Runnable {
        /**
         * Runs the same cycle as the power runnable, over positions 1..80 with the "mute" key.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            tv_page_three.setText(index2 + "/80");
            tv_pop_three.setText(index2 + "");

            vibrator.vibrate(100);
            if (index2 == 80) {

                code_handler2.removeCallbacks(code_send2);//its essential to stop code exe
                dialog = true;
                layout_dailog.setVisibility(View.VISIBLE);
//code execute process
                loadCurrentRemote(getIntent().getStringExtra("alltvremote"), index2 - 1, index2 - 1);
                index_no = index2 - 1;
                try {
                    sendIRCode(currentRemote.getString("mute"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //code exe
                loadCurrentRemote(getIntent().getStringExtra("alltvremote"), index2 - 1, index2 - 1);
                index_no = index2 - 1;
                try {
                    sendIRCode(currentRemote.getString("mute"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index2++;
                code_handler2.postDelayed(this, 1000);
            }

        }
    }

    //loads the remote codes stored under "obj/"
    public void loadCurrentRemote(String fileName, int codeSetNo, int index) {
        // Reads the array from the file under "obj/" through Share, takes element codeSetNo, and
        // inside it the object keyed by the decimal text of index, so (2, 2) reads array[2]["2"].
        // The index parameter hides the field of the same name. Any failure, such as a position
        // past the array end, is only logged and leaves currentRemote unchanged.
        JSONArray jsonArray = null;
        try {
            jsonArray = Share.getJSONArrayFromFile(this, fileName, "obj/");
            currentRemote = jsonArray.getJSONObject(codeSetNo).getJSONObject(String.valueOf(index));
            // Reads the file a second time to record the array length in remote_size.
            remote_size = (Share.getJSONArrayFromFile(this, fileName, "obj/")).length();
            Log.e("TAG;" + fileName, ":" + currentRemote);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //parses the IR pattern and sends it by infrared
    public void sendIRCode(String pronto) {
        // Expects a comma-separated list whose first field is the carrier frequency in hertz and
        // whose remaining fields are on/off durations in microseconds, as
        // ConsumerIrManager.transmit takes them. For example, "38000,100,200" transmits [100, 200]
        // at 38000. Any parse or transmit failure, including a null IR service, is caught and
        // logged.
        try {
            // Codes starting with "0000" are treated as Pronto hex and converted by Share to the
            // same comma-separated decimal form.
            if (pronto.startsWith("0000")) {

                pronto = Share.convertProntoHexStringToIntString(pronto);
            }

            String[] split = pronto.split(",");


            List<String> mList = new ArrayList<String>();

            // Skips the first field, the frequency, so that only the pattern is collected.
            for (int i = 0; i < split.length; i++) {
                if (i != 0) mList.add(split[i]);
            }

            // The first field is the carrier frequency, so a non-numeric value throws and is
            // caught below.
            int frequency = Integer.parseInt(split[0]);
            String[] patternString = mList.toArray(new String[mList.size()]);
            int[] patternInt = new int[patternString.length];
            for (int i = 0; i < patternString.length; i++) {
                patternInt[i] = Integer.parseInt(patternString[i]);
            }
            ((ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE)).transmit(frequency, patternInt);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the power test's arrows in step with index whenever its label changes, dimming and
     * disabling the left arrow at 1 and the right arrow at 135.
     */
    class IndexTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (index == 1) {
                id_leftArrow.setClickable(false);
                id_leftArrow.setAlpha(0.5f);
            } else {
                id_leftArrow.setClickable(true);

                id_leftArrow.setAlpha(1f);
            }

            if (index == 135) {
                id_rightArrow.setClickable(false);
                id_rightArrow.setAlpha(0.5f);
            } else {
                id_rightArrow.setClickable(true);
                id_rightArrow.setAlpha(1f);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

   @Override
   public void onBackPressed() {
       // Closes this screen directly, with no confirmation, and stops any held test's sending.
       code_handler.removeCallbacks(code_send);
       code_handler1.removeCallbacks(code_send1);
       code_handler2.removeCallbacks(code_send2);
       finish();
   }

    @Override
    public void onResume() {
        super.onResume();
    }
}
