// Stand-in for the Google Mobile Ads SDK's banner AdView. No ad network is reachable, so every load
// answers "no fill" (error code 3) on the main thread, after loadAd has returned.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View, not ViewGroup as the SDK's does.
 */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        post(new Runnable() {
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

    // Drops the listener, so a callback still pending after destroy reaches no one.
    public void destroy() {
        adListener = null;
    }
}
