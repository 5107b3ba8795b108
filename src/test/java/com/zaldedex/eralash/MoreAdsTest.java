/*
 * Checks for both MainActivity and EpisodeActivity that tapping rlAds shows a loading dialog,
 * which closes once the ad answers. AdView.loadAd reports no fill from a task posted to the main
 * thread, so the dialog is showing right after the tap and is gone after the next idle.
 */
package com.zaldedex.eralash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreAdsTest {

    @Test
    public void tapOnMoreShowsLoadingUntilTheAdAnswersNoFill() {
        for (Class<? extends Activity> type : new Class[]{MainActivity.class, EpisodeActivity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.rlAds).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(loading.isShowing());
        }
    }
}
