/*
 * Lists brand names taken from the asset folder "obj", one per file with ".txt" removed, and opens
 * ConnectionModeActivity for the tapped one with its name as "remote_name". onCreate fills the
 * brands field before building the adapter, so the list rows and the click handler index the same
 * ArrayList by position.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrevel.universalcontroltv.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the TV brands that have a code file in the assets (obj/BRAND.txt); picking one opens
 * ConnectionModeActivity for that brand.
 */
public class SelectTVActivity extends AppCompatActivity {
    ArrayList<String> brands = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tv);
        try {
            // If the folder can't be read, the error is printed and the list stays empty, so the
            // screen still opens with no rows. replace removes every ".txt" in a name, so "LG.txt"
            // becomes "LG".
            for (String file : getAssets().list("obj")) {
                brands.add(file.replace(".txt", ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ListView listBrands = findViewById(R.id.list_brands);
        listBrands.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, brands));
        listBrands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectTVActivity.this, ConnectionModeActivity.class);
                // The adapter is backed by brands, so brands.get(position) is the name on the
                // tapped row.
                intent.putExtra("remote_name", brands.get(position));
                startActivity(intent);
            }
        });
    }
}
