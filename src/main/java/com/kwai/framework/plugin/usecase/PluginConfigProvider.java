package com.kwai.framework.plugin.usecase;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Runs in the main process. Other processes ask its type to learn that the main process has
 * started, and with it the plugin config: the answer is CONFIG_READY_TYPE.
 */
public class PluginConfigProvider extends ContentProvider {
    public static final String CONFIG_READY_TYPE = "vnd.android.cursor.item/plugin_config_ready";
    public static final String AUTHORITY_SUFFIX = ".plugin.config";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return CONFIG_READY_TYPE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
