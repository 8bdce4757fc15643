/*
 * Room access to the plugin table: insert one record, read all records, or clear all.
 */
package com.kwai.framework.plugin.repository.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The plugin records of the repository. */
@Dao
public interface PluginDao {
    /**
     * A record whose name already exists replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PluginRecord record);

    @Query("SELECT * FROM plugin")
    List<PluginRecord> getAll();

    @Query("DELETE FROM plugin")
    void deleteAll();
}
