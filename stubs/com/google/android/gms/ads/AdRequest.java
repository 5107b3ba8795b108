// Stand-in for the Google Mobile Ads SDK's AdRequest: the test device ids it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder b(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(testDevices);
        }
    }
}
