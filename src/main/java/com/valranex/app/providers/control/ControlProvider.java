package com.valranex.app.providers.control;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.valranex.app.providers.BaseProvider;
import com.valranex.app.providers.ProviderTable;

public class ControlProvider extends BaseProvider {
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private String[] tableNames;

    /**
     * The order here fixes the match codes: ComboTable gets 0 for its table path and 1 for a row
     * path, and LongHintTable gets 2 and 3. ControlDbHelper also creates the tables in this order.
     */
    public static ProviderTable[] tables = new ProviderTable[] {
            ComboTable.INSTANCE,
            LongHintTable.INSTANCE,
    };

    @Override
    protected final SQLiteOpenHelper createDatabaseHelper() {
        return new ControlDbHelper(getContext());
    }

    @Override
    protected final String[] getTableNames() {
        return tableNames;
    }

    @Override
    public final UriMatcher getUriMatcher() {
        return uriMatcher;
    }

    @Override
    public boolean onCreate() {
        tableNames = new String[tables.length];
        int index = 0;
        for (ProviderTable table : tables) {
            String tableName = table.getTableName();
            // Each table takes two match codes, so index advances by two per table
            tableNames[index / 2] = tableName;
            table.uri = Uri.parse(String.format("content://%s/%s", authority, tableName));
            uriMatcher.addURI(authority, tableName, index++);
            uriMatcher.addURI(authority, tableName + "/#", index++);
        }

        return super.onCreate();
    }
}
