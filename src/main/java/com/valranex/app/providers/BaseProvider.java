/*
 * Subclasses supply the open helper, the table names and a matcher whose codes follow the even/odd
 * scheme. Each call turns its uri into a code, then into a table and, for a row uri, an id
 * condition. Writes that change rows notify the uri they were given, and each query cursor watches
 * its uri, so open cursors hear those writes.
 */
package com.valranex.app.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A ContentProvider over the SQLite tables of a subclass. Match code 2i is the whole table
 * getTableNames()[i], code 2i+1 one of its rows by id (content://authority/table/#). Inserts
 * replace a row with the same primary key.
 */
public abstract class BaseProvider extends ContentProvider {
    /**
     * The authority from the manifest, set before onCreate runs.
     */
    protected String authority;
    protected SQLiteOpenHelper dbHelper;

    protected abstract SQLiteOpenHelper createDatabaseHelper();

    protected abstract String[] getTableNames();

    public abstract UriMatcher getUriMatcher();

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        if (info != null && info.authority != null) {
            // Only the first of several ";"-separated authorities is kept: "a.one;a.two" gives
            // "a.one". This runs before super.attachInfo, which calls onCreate.
            authority = info.authority.split(";")[0];
        }
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        // The helper is only created here; the database opens on the first getReadableDatabase or
        // getWritableDatabase call.
        dbHelper = createDatabaseHelper();
        return true;
    }

    private int match(Uri uri) {
        int code = getUriMatcher().match(uri);
        // UriMatcher gives -1 for a uri it does not know; failing here keeps table() from being
        // indexed with it.
        if (code < 0) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return code;
    }

    private String table(int code) {
        // Code 3 maps to index 1, the second table; matcher codes must stay below twice the number
        // of tables.
        return getTableNames()[code / 2];
    }

    /**
     * For a row uri, adds "rowid = ?" to the selection and the id to its arguments.
     */
    private String where(int code, String selection) {
        if (code % 2 == 0) return selection;
        // The caller's selection is wrapped so an OR in it cannot widen past the id: "a = 1 OR b =
        // 2" becomes "(a = 1 OR b = 2) AND rowid = ?".
        return TextUtils.isEmpty(selection) ? "rowid = ?" : "(" + selection + ") AND rowid = ?";
    }

    private String[] whereArgs(int code, Uri uri, String[] selectionArgs) {
        if (code % 2 == 0) return selectionArgs;
        int length = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[length + 1];
        if (length > 0) System.arraycopy(selectionArgs, 0, args, 0, length);
        // The id goes last to match the "?" that where() puts last: args {"x"} with .../games/7
        // give {"x", "7"}.
        args[length] = uri.getLastPathSegment();
        return args;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        Cursor cursor = dbHelper.getReadableDatabase().query(table(code), projection,
                where(code, selection), whereArgs(code, uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        // Code 1 with authority "a.one" and table "games" gives
        // "vnd.android.cursor.item/a.one.games".
        return (code % 2 == 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/")
                + authority + "." + table(code);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        // An id in a row uri is not used; the key comes from values, and a row with the same key
        // is replaced.
        long id = dbHelper.getWritableDatabase().insertWithOnConflict(table(code), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        // -1 means the insert failed: null is returned and nothing is notified.
        if (id < 0) return null;
        notifyChange(uri);
        return ContentUris.withAppendedId(Uri.parse("content://" + authority + "/" + table(code)), id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = table(match(uri));
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        // All rows go in one transaction; without setTransactionSuccessful, endTransaction in
        // finally rolls every row back.
        db.beginTransaction();
        try {
            for (ContentValues cv : values) {
                if (db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification for the whole batch, and none when no row went in.
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = dbHelper.getWritableDatabase().delete(table(code), where(code, selection),
                whereArgs(code, uri, selectionArgs));
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = dbHelper.getWritableDatabase().update(table(code), values, where(code, selection),
                whereArgs(code, uri, selectionArgs));
        if (count > 0) notifyChange(uri);
        return count;
    }

    public static String readString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static int readInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
