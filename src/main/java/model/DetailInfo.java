package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The download detail of a web package (table yoda_detail_info): its zip's md5 and where it came from. */
@Entity(tableName = "yoda_detail_info")
public class DetailInfo {
    @PrimaryKey
    @NonNull
    public String hyId = "";
    public String md5;
    public String url;
}
