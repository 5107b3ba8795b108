// Stand-in for the Google Mobile Ads SDK's AdListener: each callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad loaded. */
    public void a() {
    }

    /** An ad closed. */
    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
