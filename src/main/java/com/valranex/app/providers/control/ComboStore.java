/*
 * Reads and writes integer values by key in the combo table through the app's ContentResolver,
 * always scoped to the ROM name that EmuApplication reports. Each method builds a selection on
 * rom_name, plus combo_key when one key is meant, and sends it to ComboTable.INSTANCE.uri.
 * ControlProvider.onCreate assigns that uri, so the provider must be created before these methods
 * run. Every exception is caught and printed, so callers get empty results or their default
 * instead of an error.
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

public class ComboStore {
    /**
     * Returns the current ROM's keys twice: as a sorted, duplicate-free TreeSet and as a
     * key-to-value HashMap. On an exception both hold the rows read before it, or nothing.
     */
    public static Pair<TreeSet<String>, HashMap<String, Integer>> queryCombos() {
        TreeSet<String> comboList = new TreeSet<>();
        HashMap<String, Integer> comboValues = new HashMap<>();

        try {
            Uri uri = ComboTable.INSTANCE.uri;
            String[] projection = {
                ComboTable.COLUMN_KEY, ComboTable.COLUMN_VALUE
            };
            String selection = "rom_name = ? ";
            String[] args = {EmuApplication.instance.getRomName()};

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            Cursor cursor = cr.query(uri, projection, selection, args, null);

            if (cursor != null) {
                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop body never runs and both collections stay empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String key = BaseProvider.readString(cursor, ComboTable.COLUMN_KEY);
                    int value = BaseProvider.readInt(cursor, ComboTable.COLUMN_VALUE);

                    comboList.add(key);
                    comboValues.put(key, value);

                    cursor.moveToNext();
                }

                cursor.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return new Pair<>(comboList, comboValues);
    }

    public static void insertCombo(String key, int value) {
        try {
            Uri uri = ComboTable.INSTANCE.uri;

            // The table's primary key on rom_name and combo_key allows only one row per key for
            // each ROM.
            ContentValues cv = new ContentValues();
            cv.put(ComboTable.COLUMN_ROM_NAME, EmuApplication.instance.getRomName());
            cv.put(ComboTable.COLUMN_KEY, key);
            cv.put(ComboTable.COLUMN_VALUE, value);

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            cr.bulkInsert(uri, new ContentValues[]{cv});
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every combo row of the current ROM and leaves other ROMs' rows in place.
     */
    public static void clear() {
        try {
            Uri uri = ComboTable.INSTANCE.uri;
            String where = String.format("%s = ?", ComboTable.COLUMN_ROM_NAME);
            String[] args = new String[]{EmuApplication.instance.getRomName()};

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            cr.delete(uri, where, args);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored value for key under the current ROM, or def unchanged when no row matches
     * or the query fails. For example, getComboValue("x", 3) yields 3 if "x" was never inserted.
     */
    public static int getComboValue(String key, int def) {
        try {
            Uri uri = ComboTable.INSTANCE.uri;
            String[] projection = {
                ComboTable.COLUMN_VALUE
            };
            String selection = String.format("%s = ? AND %s = ?", ComboTable.COLUMN_ROM_NAME, ComboTable.COLUMN_KEY);
            String[] args = {EmuApplication.instance.getRomName(), key};

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            Cursor cursor = cr.query(uri, projection, selection, args, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    def = BaseProvider.readInt(cursor, ComboTable.COLUMN_VALUE);
                }
            }

            if (cursor != null) cursor.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return def;
    }

    public static void remove(String key) {
        try {
            Uri uri = ComboTable.INSTANCE.uri;
            String where = String.format("%s = ? AND %s = ?", ComboTable.COLUMN_ROM_NAME, ComboTable.COLUMN_KEY);
            String[] args = new String[]{EmuApplication.instance.getRomName(), key};

            ContentResolver cr = EmuApplication.instance.getContentResolver();
            cr.delete(uri, where, args);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
