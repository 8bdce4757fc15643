package com.kwai.framework.plugin.repository.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The plugin repository's store: the plugin records (file "kwai_dva_plugin"). */
@Database(entities = {PluginRecord.class}, version = 1, exportSchema = false)
public abstract class PluginDatabase extends RoomDatabase {
    public abstract PluginDao pluginDao();
}
