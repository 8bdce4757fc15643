package hybrid;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One offline web package as stored on the device (table yoda_hy_package): its id and version,
 * the md5 of its zip, how it loads and installs, and, once deleted, why and when.
 */
@Entity(tableName = "yoda_hy_package")
public class HyPackageItem {
    @PrimaryKey
    @NonNull
    public String hyId = "";
    public int version;
    public String md5;
    public int loadType;
    public long size;
    public int installMode;
    /** Why the package was deleted; null while it is in use. */
    public String delCode;
    /** When a delayed delete marked it, in ms; 0 while it is in use. */
    public long deleteTime;
}
