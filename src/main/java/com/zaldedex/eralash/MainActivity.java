/*
 * Start screen: lists the seasons read from the provider's seasons URI and opens EpisodeActivity
 * for the one tapped, passing its id and title as extras. It also shows a banner, shows a loading
 * dialog with a freshly loaded interstitial when the ads area is tapped, and schedules a rating
 * prompt through the "pref" shared preferences. The prompt uses two keys: a due time stored as
 * formatted text, and a flag set once the user chooses to rate. Every onCreate calls
 * checkFeedback, which either sets the first due time or shows the prompt once the due time has
 * passed and the flag is still false.
 */
package com.zaldedex.eralash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zaldedex.eralash.adapter.SeasonAdapter;
import com.zaldedex.eralash.listener.ClickListeners;
import com.zaldedex.eralash.model.Season;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, ClickListeners.OnItemClickListener {

    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private RecyclerView recyclerView;
    private MaterialDialog loadingDialog;
    private final Uri seasonsUri = Uri.parse("content://com.zaldedex.eralash.providers.ERALASH/seasons");
    private List<Season> seasons = new ArrayList<>();
    private SeasonAdapter adapter;
    private AdView adView;

    /**
     * Same flow as in EpisodeActivity: a new interstitial on each tap, loaded with the adRequest
     * field built in onCreate. The dialog is closed on failure, or when interstitialAd.a() is true
     * in the listener's a() callback.
     */
    private void showLoadingInterstitial() {
        loadingDialog.show();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_want_more_interstitial_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                if (interstitialAd.a()) {
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    interstitialAd.b();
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

    /**
     * Due times are stored as "yyyy/MM/dd HH:mm:ss" text and parsed with the same pattern. For
     * example, a first launch at day D, 10:00:00 stores D+2 10:00:00 and returns. A launch at D+2
     * 10:00:01 or later, with the flag still false, shows the prompt.
     */
    private void checkFeedback() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();

        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        // An absent key counts as the first run. The flag is reset to false at the same time.
        if (pref.getString("strSetFeedBackDate", "").length() == 0) {
            SharedPreferences.Editor editor = pref.edit();
            cal.add(Calendar.DATE, 2);
            editor.putString("strSetFeedBackDate", sdf.format(cal.getTime()));
            editor.putBoolean("boolSetFeedBack", false);
            editor.apply();
            return;
        }
        Calendar cal2 = Calendar.getInstance();
        try {
            cal2.setTime(sdf.parse(pref.getString("strSetFeedBackDate", "")));
            // after is strict, so a launch at exactly the stored second does not show the prompt.
            // Once the flag is true, the prompt is never shown again.
            if (cal.after(cal2) && !pref.getBoolean("boolSetFeedBack", false)) {
                new MaterialDialog.Builder(this)
                        .a("Оцените приложение")
                        .b("Спасибо, что пользуетесь нашим приложением. Пожалуйста, оцените приложение и оставьте свой отзыв. Это поможет нам стать лучше :)")
                        .a(ContextCompat.a(this, R.mipmap.ic_launcher))
                        .c("Оценить")
                        .d("Позже")
                        .a(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                openStore();
                            }
                        })
                        .b(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The dialog is due again two days from now. boolSetFeedBack is
                                // unchanged.
                                Calendar now = Calendar.getInstance();
                                now.add(Calendar.DATE, 2);
                                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("strSetFeedBackDate", sdf.format(now.getTime()));
                                editor.apply();
                            }
                        })
                        .c();
            }
        } catch (ParseException e) {
            // If the stored text does not parse, the trace is printed and no prompt is shown.
            e.printStackTrace();
        }


    }

    /**
     * The flag is written before any launch attempt, so the prompt stops even if the store page
     * never opens.
     */
    private void openStore() {
        String packageName = getPackageName();
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("boolSetFeedBack", true);
        editor.apply();

        try {
            // Uses the market: scheme first. If no activity handles it, the same package id is
            // opened as a web store page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No selection, so every season row is loaded.
        return new CursorLoader(this, seasonsUri, null, null, null, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data != null) {
            if (data.getCount() > 0) {
                seasons.clear();
                data.moveToFirst();
                while (!data.isAfterLast()) {
                    Season season = new Season();
                    // id is read as an int and title as text. Both are kept per row, in cursor
                    // order.
                    season.setId(data.getInt(data.getColumnIndex("id")));
                    season.setSeasonName(data.getString(data.getColumnIndex("title")));
                    seasons.add(season);
                    data.moveToNext();
                }
                adapter.refresh();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent episodeIntent = new Intent(this, EpisodeActivity.class);
        Bundle args = new Bundle();
        // Passes the season's id, not its list position, because EpisodeActivity uses this value
        // as its loader's season selection argument.
        args.putInt("season", seasons.get(position).getId());
        args.putString("seasonTitle", seasons.get(position).getSeasonName());
        episodeIntent.putExtras(args);
        startActivity(episodeIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        adapter = new SeasonAdapter(this, seasons);
        adapter.setClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadingDialog = new MaterialDialog.Builder(this).a("Загрузка").a(true, 0).b(false).a(true).b();

        adView = findViewById(R.id.adView);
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

        // Loader id 12 with null args, which is fine because onCreateLoader here ignores args.
        if (h().<Cursor>a(12) != null) {
            h().b(12, null, this);
        } else {
            h().a(12, null, this);
        }

        // Runs on every onCreate, so the due time is checked each time this screen is created.
        checkFeedback();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog if it is still showing and destroys the banner when the
        // activity goes away.
        super.onDestroy();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        adView.destroy();
    }
}
