/*
 * Shows a round progress indicator that climbs from 1 to 100 and then opens TVRemoteMatchActivity.
 * A background thread raises progressStatus by one every 80 ms and posts each value to handler,
 * which runs the view update on the main thread, the only thread allowed to touch views. Reaching
 * 100 takes about 100 × 80 ms, or roughly 8 seconds.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevel.universalcontroltv.R;

public class ProgressActivity extends AppCompatActivity {
    private int progressStatus = 0;
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * run on the main looper.
     */
    private Handler handler = new Handler();
    TextRoundProgress trp_0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        trp_0= findViewById(R.id.trp_0);
        String remoteName=getIntent().getStringExtra("remote_name");
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 1;
                    // progressStatus keeps changing on the worker thread, so each posted runnable
                    // gets its own final copy of the step it reports.
                    final int progress = progressStatus;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            trp_0.setProgress(progress);
                            // Navigation happens once, when the update posted for step 100 runs.
                            if(progress==100)
                            {
                                Intent i=new Intent(ProgressActivity.this,TVRemoteMatchActivity.class);
                                startActivity(i);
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
        t.start();
    }
}
