/*
 * Shows the surah list built from three string-array resources and, on a tap, records the row and
 * starts All_surah. Both static fields are shared with that screen: check tells it which surah to
 * show, and interstitialAd is replaced each time this activity is created.
 */
package com.FenleLin.last10surahQuran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Lists the ten surahs. The tapped row's index is kept in check for All_surah to read.
 */
public class MainActivity extends Activity {
    public static int check;
    public static PublisherInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is replaced on every onCreate, so the static field refers to the ad of the most
        // recently created list screen; nothing is loaded here.
        interstitialAd = new PublisherInterstitialAd(this);

        ListView list = findViewById(R.id.listView1);
        list.setAdapter(new MainAdapter(this, getResources().getStringArray(R.array.surah_eng),
                getResources().getStringArray(R.array.surah_urdu), getResources().getStringArray(R.array.surah_des)));
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is set before startActivity so the new screen can read the tapped index;
                // position runs from 0 to 9, so tapping row 1 gives check 1.
                check = position;
                startActivity(new Intent(MainActivity.this, All_surah.class));
            }
        });
    }
}
