package kds.bundle.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the bundle table: a main bundle (asset) of one business type. The columns that
 * Migration1To2 to Migration8To9 add keep the names those migrations give them.
 */
@Entity(tableName = "bundle")
public class MainBundle {
    /** An asset that is still being downloaded or installed. */
    public static final int STATE_PENDING = 0;
    /** An asset whose files are installed and can be loaded. */
    public static final int STATE_INSTALLED = 1;

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id = "";
    @NonNull
    @ColumnInfo(name = "name")
    public String name = "";
    @ColumnInfo(name = "version")
    public int version;
    @ColumnInfo(name = "version_name")
    public String versionName;
    @ColumnInfo(name = "task_id")
    public long taskId;
    @NonNull
    @ColumnInfo(name = "md5")
    public String md5 = "";
    @NonNull
    @ColumnInfo(name = "url")
    public String url = "";
    @ColumnInfo(name = "install_dir")
    public String installDir;
    @ColumnInfo(name = "embed_path")
    public String embedPath;
    @ColumnInfo(name = "source")
    public int source;
    @ColumnInfo(name = "cache_type")
    public int cacheType;
    @ColumnInfo(name = "diff_url")
    public String diffUrl;
    @ColumnInfo(name = "diff_md5")
    public String diffMd5;
    @ColumnInfo(name = "extra_info")
    public String extraInfo;
    @ColumnInfo(name = "installAppVersion")
    public int installAppVersion;
    @ColumnInfo(name = "filters_info")
    public String filtersInfo;
    @ColumnInfo(name = "publish_status")
    public int publishStatus;
    @ColumnInfo(name = "state")
    public int state;
    @ColumnInfo(name = "compressState")
    public int compressState;

    @NonNull
    public String getPrimaryKey() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getMd5() {
        return md5;
    }

    public int getState() {
        return state;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
