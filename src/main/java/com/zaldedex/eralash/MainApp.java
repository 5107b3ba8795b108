/*
 * On process start, keeps the application context in a static field, gets the FirebaseAnalytics
 * instance, and passes the admob_app_id string to MobileAds.a.
 */
package com.zaldedex.eralash;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainApp extends Application {
    private static Context appContext;
    private FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this);
        MobileAds.a(this, getString(R.string.admob_app_id));
    }

}
