/*
 * Checks that YoutubePlayerActivity sets a WebView with JavaScript on as its content and loads the
 * embed URL for the videoId extra.
 */
package com.zaldedex.eralash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerActivityTest {

    @Test
    public void loadsTheEmbedPageOfTheGivenVideo() {
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class,
                new Intent().putExtra("videoId", "sampleS1E01")).setup().get();
        // setContentView puts the WebView in the android.R.id.content frame as its only child, so
        // child 0 is the WebView.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.youtube.com/embed/sampleS1E01", shadowOf(webView).getLastLoadedUrl());
    }
}
