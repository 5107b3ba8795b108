/*
 * Fills the shared text row with each episode's title; the owner keeps the list and refills it
 * before calling refresh.
 */
package com.zaldedex.eralash.adapter;

import android.content.Context;

import com.zaldedex.eralash.model.Video;

import java.util.List;

/**
 * One row an episode, showing its title.
 */
public class VideoAdapter extends RowAdapter<Video> {

    public VideoAdapter(Context context, List<Video> episodes) {
        super(context, episodes);
    }

    @Override
    protected CharSequence text(Video episode) {
        return episode.getTitle();
    }
}
