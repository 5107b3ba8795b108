// Stand-in for the Google Mobile Ads SDK's AdRequest. No ad network is reached, so a request
// carries nothing: every load answers "no fill" whatever it asks for.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Adds a test device id, which no ad network here reads. */
        public Builder b(String testDevice) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
