/*
 * Serves read-only queries over two SQLite tables and builds the database from bundled assets the
 * first time it is opened. The provider's onCreate only makes the helper. The helper's onCreate
 * runs on the first getReadableDatabase call from query: it runs each statement of schema.sql,
 * then loads seasons.tsv and data.tsv row by row. insert, delete and update change nothing and
 * return null or 0.
 */
package com.zaldedex.eralash.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Read-only seasons and episodes. The last path segment of the URI names the table: "seasons" or
 * "data". The database is created on first use from assets/schema.sql and one data file a table.
 */
public class EralashProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        private final Context context;

        DatabaseHelper(Context context) {
            // Version 1 with an empty onUpgrade, so the file is built once and not built again
            // while the version stays the same.
            super(context, "catalogue.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                // Splits on every semicolon, so no statement may hold one inside a string literal
                // or a trigger body. Blank pieces, such as the text after the last semicolon, are
                // skipped.
                for (String statement : read("schema.sql").split(";")) {
                    if (statement.trim().length() > 0)
                        db.execSQL(statement);
                }
                // The first line of a data file names its columns, each further line is a row.
                for (String table : new String[]{"seasons", "data"}) {
                    // read ends every line with '\n' and split drops trailing empty strings, so
                    // the file's last line adds no empty row.
                    String[] lines = read(table + ".tsv").split("\n");
                    String[] columns = lines[0].split("\t");
                    for (int i = 1; i < lines.length; i++) {
                        // split also drops trailing empty fields, so a row whose last column is
                        // empty has fewer fields than there are columns, and fields[c] then throws
                        // ArrayIndexOutOfBoundsException.
                        String[] fields = lines[i].split("\t");
                        ContentValues values = new ContentValues();
                        for (int c = 0; c < columns.length; c++)
                            values.put(columns[c], fields[c]);
                        // A failed insert throws out of onCreate; SQLiteOpenHelper runs onCreate
                        // in a transaction, so the partial build is rolled back.
                        db.insertOrThrow(table, null, values);
                    }
                }
            } catch (IOException e) {
                // onCreate cannot declare IOException, so a missing or unreadable asset is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        /**
         * Reads an asset as UTF-8 text and ends each line with a single '\n', because readLine
         * strips "\r\n" and "\r" as well as "\n".
         */
        private String read(String asset) throws IOException {
            StringBuilder text = new StringBuilder();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; )
                    text.append(line).append('\n');
            }
            return text.toString();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For a URI ending in /seasons the last segment is "seasons". Any other name gives a null
        // cursor, so only these two table names ever reach the SQL.
        String table = uri.getLastPathSegment();
        if (!"seasons".equals(table) && !"data".equals(table))
            return null;
        // selection, selectionArgs and sortOrder pass straight to SQLite, with no grouping; a null
        // projection returns all columns.
        return helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
