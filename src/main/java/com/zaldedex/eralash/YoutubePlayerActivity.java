package com.zaldedex.eralash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the video whose YouTube id comes in the "videoId" extra, through its embed page.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The embed player needs JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // A missing extra puts the text "null" into the URL.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videoId"));
    }
}
