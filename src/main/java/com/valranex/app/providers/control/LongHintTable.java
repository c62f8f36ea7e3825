/*
 * Singleton ProviderTable for the long_hint table. It gives the table's name, its columns and a
 * CREATE statement keyed on rom_name plus long_hint_key, so each ROM holds at most one value per
 * hint key. ControlProvider sets its uri at startup.
 */
package com.valranex.app.providers.control;

import com.valranex.app.providers.ProviderTable;

public class LongHintTable extends ProviderTable {
    public static final String TABLE_NAME = "long_hint";
    public static final String COLUMN_ROM_NAME = "rom_name";
    public static final String COLUMN_KEY = "long_hint_key";
    public static final String COLUMN_VALUE = "long_hint_value";

    public static LongHintTable INSTANCE = new LongHintTable();

    private LongHintTable() {
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateSql() {
        return String.format(
                "CREATE TABLE IF NOT EXISTS %s (%s text,%s text,%s int,primary key (%s,%s))",
                TABLE_NAME,
                COLUMN_ROM_NAME, COLUMN_KEY, COLUMN_VALUE,
                COLUMN_ROM_NAME, COLUMN_KEY
        );
    }
}
