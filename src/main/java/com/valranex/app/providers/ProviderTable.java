package com.valranex.app.providers;

import android.net.Uri;

/**
 * One table of a BaseProvider. The provider sets uri (content://authority/table) in its onCreate.
 */
public abstract class ProviderTable {
    /**
     * This stays null until the provider's onCreate sets it.
     */
    public Uri uri;

    public abstract String getTableName();

    public abstract String getCreateSql();
}
