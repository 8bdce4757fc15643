package kds.bundle.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One row of the sub_bundle table (created by Migration6To7): a named part of a main bundle,
 * removed with it by the delete_subs trigger.
 */
@Entity(tableName = "sub_bundle", primaryKeys = {"main_id", "name"})
public class SubBundle {
    @NonNull
    @ColumnInfo(name = "main_id")
    public String mainId = "";
    @NonNull
    @ColumnInfo(name = "name")
    public String name = "";
    /** The download urls, as the converter joins them. */
    @NonNull
    @ColumnInfo(name = "urls")
    public String urls = "";
    @NonNull
    @ColumnInfo(name = "md5")
    public String md5 = "";
    @ColumnInfo(name = "download_mode")
    public int downloadMode;
    @ColumnInfo(name = "installed")
    public boolean installed;
}
