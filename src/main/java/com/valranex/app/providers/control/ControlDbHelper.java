/*
 * Opens the control SQLite database and creates one table for each entry of
 * ControlProvider.tables.
 */
package com.valranex.app.providers.control;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valranex.app.providers.ProviderTable;

class ControlDbHelper extends SQLiteOpenHelper {
    public final ProviderTable[] tables;
    private static final int DATABASE_VERSION = 2020070211;

    public ControlDbHelper(Context context) {
        super(context, "cc.game.emu_lib.control.db", null, DATABASE_VERSION);

        tables = ControlProvider.tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (ProviderTable table : tables) {
            db.execSQL(table.getCreateSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every CREATE statement uses IF NOT EXISTS, so an upgrade keeps existing tables and their
        // rows and only adds tables that are missing.
        onCreate(db);
    }
}
