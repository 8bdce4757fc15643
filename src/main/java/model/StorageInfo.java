package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A web package's entry in the container's storage (table yoda_storage_info). */
@Entity(tableName = "yoda_storage_info")
public class StorageInfo {
    @PrimaryKey
    @NonNull
    public String hyId = "";
    public int version;
}
