// Stand-in for the Google Mobile Ads SDK's InterstitialAd. No ad network is reachable, so every
// load answers "no fill" (error code 3) on the main thread, after loadAd has returned, and no ad is
// ever loaded to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    private final Handler handler;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /** No ad network is reached, so the ad unit is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Unlike the SDK, loading needs no ad unit id set first.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onAdFailedToLoad(3);
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void b() {
    }
}
