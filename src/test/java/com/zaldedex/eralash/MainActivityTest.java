/*
 * Runs MainActivity against the bundled data and its "pref" preferences, covering the season list
 * and the rating prompt. The prompt's due time is kept in strSetFeedBackDate as yyyy/MM/dd
 * HH:mm:ss. A first launch writes a date two days ahead, a past date shows the dialog, and Later
 * moves it two days on again. Rate stores boolSetFeedBack and opens the store page; each launch
 * idles the main looper so posted loads and dialogs have run.
 */
package com.zaldedex.eralash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same file and private mode (0) that the activity is expected to use; Robolectric gives each
     * test a fresh application, so stored values do not carry over between tests.
     */
    private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertDueInTwoDays() throws Exception {
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DATE, 2);
        // An empty or malformed value makes parse throw ParseException, which fails the test
        // rather than comparing dates.
        long stored = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(pref.getString("strSetFeedBackDate", "")).getTime();
        // A one-minute tolerance covers the time between the activity writing the date and this
        // check; for example, a date 3 s earlier than expected still passes.
        assertEquals(expected.getTimeInMillis(), stored, 60_000);
    }

    private AlertDialog launchWithDialogDue() {
        // apply updates the in-memory preferences at once, so the launch that follows already
        // reads this long-past date and the prompt is due.
        pref.edit().putString("strSetFeedBackDate", "2000/01/01 00:00:00").apply();
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void listsSeasonsAndOpensTheTappedOne() {
        ListView list = launch().findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Сезон 1", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("season", 0));
        assertEquals("Сезон 2", started.getStringExtra("seasonTitle"));
    }

    @Test
    public void firstLaunchSchedulesTheRatingDialogTwoDaysAhead() throws Exception {
        launch();
        assertDueInTwoDays();
        // No date was stored before this launch, so it should only schedule the prompt and not
        // show it now.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensTheStorePageAndIsRemembered() {
        AlertDialog dialog = launchWithDialogDue();
        assertEquals("Оцените приложение", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Спасибо"));
        // android.R.id.icon is the framework AlertDialog's title icon, which the dialog must have
        // filled.
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("Позже", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Оценить", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The framework posts the dismissal after a button press, so the looper must idle before
        // isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(pref.getBoolean("boolSetFeedBack", false));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // market: is the Play Store scheme, and the id is this app's package.
        assertEquals("market://details?id=com.zaldedex.eralash", store.getDataString());
    }

    @Test
    public void laterPutsTheRatingDialogOffForTwoDays() throws Exception {
        AlertDialog dialog = launchWithDialogDue();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Later must store a new date two days from now in place of the past one.
        assertDueInTwoDays();
        launch();
        // The new date lies in the future, so a second launch shows no dialog and the latest
        // dialog is still the first one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unparseableDateShowsNoDialog() {
        // A stored value that does not fit the date pattern must neither crash the launch nor show
        // the prompt.
        pref.edit().putString("strSetFeedBackDate", "someday").apply();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
