package snapshot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A page snapshot handed back to the page: the content of the snapshot file. */
public class SnapshotInfo implements Serializable {
    @SerializedName("snapshot")
    public String mSnapshot;
}
