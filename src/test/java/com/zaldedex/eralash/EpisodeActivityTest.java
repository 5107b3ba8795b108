/*
 * Drives EpisodeActivity with and without a season extra and checks its title, its episode rows
 * and the player intent that a tap sends. launch idles the main looper after setup, so posted work
 * such as loader results has reached the list before the asserts.
 */
package com.zaldedex.eralash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpisodeActivityTest {

    private EpisodeActivity launch(Intent intent) {
        EpisodeActivity activity = Robolectric.buildActivity(EpisodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String row(ListView list, int position) {
        // Reads rows by child index, which matches list position only while every row is laid out
        // and none has scrolled off.
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    @Test
    public void listsTheSeasonsEpisodesAndPlaysTheTappedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeActivity.class)
                .putExtra("season", 2).putExtra("seasonTitle", "Сезон 2");
        EpisodeActivity activity = launch(intent);
        assertEquals("Сезон 2", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        ListView list = activity.findViewById(R.id.recyclerview);
        // Season 2 in the bundled data is expected to hold two episodes; row 1, which is tapped
        // below, is its second, with YouTube id sampleS2E05.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Выпуск 4", row(list, 0));
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("sampleS2E05", started.getStringExtra("videoId"));
    }

    @Test
    public void withNoSeasonListsTheFirst() {
        // An intent with no extras should fall back to the first season, which has three episodes.
        ListView list = launch(new Intent()).findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Выпуск 1", row(list, 0));
    }
}
