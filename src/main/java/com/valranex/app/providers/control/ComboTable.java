/*
 * Describes the combo table as a singleton ProviderTable: its name, its columns and a CREATE
 * statement whose composite primary key on rom_name and combo_key keeps one value per key for each
 * ROM. ControlProvider fills in its uri.
 */
package com.valranex.app.providers.control;

import com.valranex.app.providers.ProviderTable;

public class ComboTable extends ProviderTable {
    public static final String TABLE_NAME = "combo";
    public static final String COLUMN_ROM_NAME = "rom_name";
    public static final String COLUMN_KEY = "combo_key";
    public static final String COLUMN_VALUE = "combo_value";

    public static ComboTable INSTANCE = new ComboTable();

    private ComboTable() {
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
