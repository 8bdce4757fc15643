package com.kwai.framework.plugin.repository.persistence;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A plugin the repository keeps a record of: its name and version. */
@Entity(tableName = "plugin")
public class PluginRecord {
    @PrimaryKey
    @NonNull
    public String name = "";

    public int version;
}
