/*
 * Holds name constants for a location table; it does not extend ProviderTable, and its reset does
 * nothing.
 */
package com.valranex.app.providers.control;

public class LocationTable {
    public static final String TABLE_NAME = "location";
    public static final String LOCATION_NAME = "location";
    public static final String COLUMN_ROM_NAME = "rom_name";

    public static LocationTable INSTANCE = new LocationTable();

    public void reset() {

    }
}
