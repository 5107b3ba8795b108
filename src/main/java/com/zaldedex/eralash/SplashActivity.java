package com.zaldedex.eralash;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Runs one query over the whole data URI, closes the cursor without reading any rows, then starts
 * MainActivity and finishes, so Back does not return to this screen.
 */
public class SplashActivity extends AppCompatActivity {
    private final Uri dataUri = Uri.parse("content://com.zaldedex.eralash.providers.ERALASH/data");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(dataUri, null, null, null, null);
        if (cursor != null) {
            cursor.close();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
