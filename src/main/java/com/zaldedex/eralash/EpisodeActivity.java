/*
 * Lists the episodes of one season and opens a YouTube player for the one tapped. The season id
 * and title arrive as intent extras, and the season id becomes the selection argument of a
 * CursorLoader over the provider's data URI; rows are copied into episodes and the adapter is
 * refreshed. A tap stores selectedPosition and then either calls b() on a preloaded interstitial
 * (when its a() returns true) or opens the player directly. That interstitial's listener opens the
 * player for the stored position afterwards and requests a new ad. A banner fills the bottom, and
 * tapping the ads area shows the loading dialog while a separate interstitial loads.
 */
package com.zaldedex.eralash;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zaldedex.eralash.adapter.VideoAdapter;
import com.zaldedex.eralash.listener.ClickListeners;
import com.zaldedex.eralash.model.Video;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class EpisodeActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, ClickListeners.OnItemClickListener {

    private InterstitialAd nextInterstitial;
    private InterstitialAd loadInterstitial;
    private AdRequest adRequest;
    private RecyclerView recyclerView;
    private TextView titleView;
    private MaterialDialog loadingDialog;
    private final Uri dataUri = Uri.parse("content://com.zaldedex.eralash.providers.ERALASH/data");
    /**
     * This same list is handed to VideoAdapter, and onLoadFinished refills it in place before
     * calling adapter.refresh().
     */
    private List<Video> episodes = new ArrayList<>();
    private VideoAdapter adapter;
    private int season = 1;
    private String seasonTitle = "";
    /**
     * -1 means nothing is selected, and openPlayer ignores it. The value is set in onItemClick and
     * read later in the interstitial callback, which is how the tapped episode survives the ad.
     */
    private int selectedPosition = -1;
    private AdView adView;

    /**
     * Builds its own request from two string resources instead of reusing the adRequest field, and
     * loads it into nextInterstitial. It runs once in onCreate and again after each b() callback.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .b(getString(R.string.admob_devaiceId_for_debug_lg))
                .b(getString(R.string.admob_devaiceId_for_debug_oukitel))
                .a();
        nextInterstitial.loadAd(adRequest);
    }

    /**
     * Requires onCreate to have run first, because it uses loadingDialog and the adRequest field.
     * A new interstitial is created on every tap. The loading dialog is dismissed on failure, or
     * when loadInterstitial.a() is true inside the listener's a() callback.
     */
    private void showLoadingInterstitial() {
        loadingDialog.show();
        loadInterstitial = new InterstitialAd(this);
        loadInterstitial.setAdUnitId(getString(R.string.admob_want_more_interstitial_id));
        loadInterstitial.loadAd(adRequest);
        loadInterstitial.setAdListener(new AdListener() {
            @Override
            public void a() {
                if (loadInterstitial.a()) {
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    loadInterstitial.b();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    private void openPlayer() {
        if (selectedPosition != -1) {
            Intent playerIntent = new Intent(this, YoutubePlayerActivity.class);
            Bundle playerArgs = new Bundle();
            playerArgs.putString("videoId", episodes.get(selectedPosition).getYoutubeId());
            playerIntent.putExtras(playerArgs);
            startActivity(playerIntent);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // args must carry "season", which onCreate puts there. The int is converted to text for
        // the single "?" placeholder.
        return new CursorLoader(this, dataUri, null, " season = ?", new String[]{Integer.toString(args.getInt("season"))}, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor leaves the current list and screen unchanged. Otherwise the list
        // is rebuilt row by row from the id, title, link and youtube columns.
        if (data != null) {
            if (data.getCount() > 0) {
                episodes.clear();
                data.moveToFirst();
                while (!data.isAfterLast()) {
                    Video video = new Video();
                    video.setId(data.getString(data.getColumnIndex("id")));
                    video.setTitle(data.getString(data.getColumnIndex("title")));
                    video.setLink(data.getString(data.getColumnIndex("link")));
                    video.setYoutubeId(data.getString(data.getColumnIndex("youtube")));
                    episodes.add(video);
                    data.moveToNext();
                }
                adapter.refresh();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored before the branch, because the else path and the later interstitial callback both
        // read it through openPlayer.
        selectedPosition = position;
        Log.d("EpisodeActivity", ">> position =" + position);
        if (nextInterstitial.a()) {
            nextInterstitial.b();
        } else {
            openPlayer();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);
        // Falls back to season 1 when the extra is absent. The title extra may be null and is
        // shown as given.
        season = getIntent().getIntExtra("season", 1);
        seasonTitle = getIntent().getStringExtra("seasonTitle");
        titleView = findViewById(R.id.txtTitle);
        titleView.setText(seasonTitle);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        adapter = new VideoAdapter(this, episodes);
        adapter.setClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        Bundle args = new Bundle();
        args.putInt("season", season);
        // The season travels in the loader args, where onCreateLoader reads it back. Loader id 12
        // is used on both branches.
        if (h().<Cursor>a(12) != null) {
            h().b(12, args, this);
        } else {
            h().a(12, args, this);
        }
        loadingDialog = new MaterialDialog.Builder(this).a("Загрузка").a(true, 0).b(false).a(true).b();

        adView = findViewById(R.id.adView);
        // Kept as a field so that showLoadingInterstitial can reuse the same request.
        adRequest = new AdRequest.Builder()
                .a();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        RelativeLayout rlAds = findViewById(R.id.rlAds);

        rlAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingInterstitial();
            }
        });

        // Uses the same ad unit string as the loading interstitial. Its b() callback opens the
        // player for selectedPosition and then reloads, so the next tap can show an ad again.
        nextInterstitial = new InterstitialAd(this);
        nextInterstitial.setAdUnitId(getString(R.string.admob_want_more_interstitial_id));
        nextInterstitial.setAdListener(new AdListener() {
            @Override
            public void b() {
                openPlayer();
                loadAds();
            }
        });
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        adView.destroy();
    }
}
