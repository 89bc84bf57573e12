package com.calrevel.universalcontroltv;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevel.universalcontroltv.Data.DrawerActivity;

/**
 * Where the splash and promotion screens hand over: leads on to the home screen.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(StartActivity.this, DrawerActivity.class));
        finish();
    }
}
