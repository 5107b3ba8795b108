/*
 * Fills the shared text row with each season's name, taken from the list the owner passes in and
 * later refills.
 */
package com.zaldedex.eralash.adapter;

import android.content.Context;

import com.zaldedex.eralash.model.Season;

import java.util.List;

/**
 * One row a season, showing its name.
 */
public class SeasonAdapter extends RowAdapter<Season> {

    public SeasonAdapter(Context context, List<Season> seasons) {
        super(context, seasons);
    }

    @Override
    protected CharSequence text(Season season) {
        return season.getSeasonName();
    }
}
