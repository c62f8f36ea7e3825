/*
 * Does the same job as the combo store for the long_hint table: integer values by key for each
 * ROM, read, written and deleted through the ContentResolver at LongHintTable.INSTANCE.uri. Every
 * selection matches rom_name against EmuApplication's current ROM name, so rows of other ROMs are
 * not touched. ControlProvider.onCreate assigns the uri, so these calls depend on the provider
 * being created first. Any exception is printed and swallowed.
 */
package com.valranex.app.providers.control;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import com.valranex.app.EmuApplication;
import com.valranex.app.providers.BaseProvider;

import java.util.HashMap;
import java.util.TreeSet;

public class LongHintStore {
    /**
     * Fills both a sorted set of the current ROM's hint keys and a key-to-value map from one
     * query. An empty cursor leaves them empty, and a failure partway through leaves them partly
     * filled.
     */
    public static Pair<TreeSet<String>, HashMap<String, Integer>> queryLongHints() {
        TreeSet<String> hints = new TreeSet<>();
        HashMap<String, Integer> hintValues = new HashMap<>();

        try {
            Uri uri = LongHintTable.INSTANCE.uri;
            String[] projection = {
                    LongHintTable.COLUMN_KEY, LongHintTable.COLUMN_VALUE
            };
            String selection = "rom_name = ? ";
            String[] args = {EmuApplication.instance.getRomName()};

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            Cursor cursor = cr.query(uri, projection, selection, args, null);

            if (cursor != null) {
                cursor.moveToFirst();
                // The result of moveToFirst is ignored because isAfterLast is already true for an
                // empty cursor, which ends the loop at once.
                while (!cursor.isAfterLast()) {
                    String key = BaseProvider.readString(cursor, LongHintTable.COLUMN_KEY);
                    int value = BaseProvider.readInt(cursor, LongHintTable.COLUMN_VALUE);

                    hints.add(key);
                    hintValues.put(key, value);

                    cursor.moveToNext();
                }

                cursor.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return new Pair<>(hints, hintValues);
    }

    /**
     * Removes all long-hint rows stored under the current ROM name.
     */
    public static void clear() {
        try {
            Uri uri = LongHintTable.INSTANCE.uri;
            String where = String.format("%s = ?", LongHintTable.COLUMN_ROM_NAME);
            String[] args = new String[] {EmuApplication.instance.getRomName()};

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            cr.delete(uri, where, args);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * def is overwritten only when a first matching row is read. With no match, a null cursor or
     * an exception, the caller's default comes back, so getLongHintValue("k", 0) returns 0 for an
     * unknown key.
     */
    public static int getLongHintValue(String key, int def) {
        try {
            Uri uri = LongHintTable.INSTANCE.uri;
            String[] projection = {
                    LongHintTable.COLUMN_VALUE
            };
            String where = String.format("%s = ? AND %s = ?",
                    LongHintTable.COLUMN_ROM_NAME,
                    LongHintTable.COLUMN_KEY
            );
            String[] args = new String[] {
                    EmuApplication.instance.getRomName(),
                    key
            };

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            Cursor cursor = cr.query(uri, projection, where, args, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    def = BaseProvider.readInt(cursor, LongHintTable.COLUMN_VALUE);
                }

                cursor.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return def;
    }

    /**
     * Sends one row through bulkInsert. The primary key on rom_name and long_hint_key permits a
     * single row per key for each ROM.
     */
    public static void insertLongHint(String key, int value) {
        try {
            Uri uri = LongHintTable.INSTANCE.uri;

            ContentValues cv = new ContentValues();
            cv.put(LongHintTable.COLUMN_ROM_NAME, EmuApplication.instance.getRomName());
            cv.put(LongHintTable.COLUMN_KEY, key);
            cv.put(LongHintTable.COLUMN_VALUE, value);

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            cr.bulkInsert(uri, new ContentValues[]{cv});
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes only the row whose rom_name and long_hint_key both match.
     */
    public static void removeLongHint(String key) {
        try {
            Uri uri = LongHintTable.INSTANCE.uri;
            String where = String.format("%s = ? AND %s = ?",
                    LongHintTable.COLUMN_ROM_NAME,
                    LongHintTable.COLUMN_KEY
            );
            String[] args = new String[] {
                    EmuApplication.instance.getRomName(),
                    key
            };

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            cr.delete(uri, where, args);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
