// Stand-in for the ad service's interstitial: no network and no real ad. A load finishes later on
// the main thread; show() uses the loaded ad up and shows a Toast in its place.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class PublisherInterstitialAd {
    private final Context context;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Toast.makeText(context, "Interstitial ad", Toast.LENGTH_SHORT).show();
        }
    }
}
