package accountresponse;

import java.io.Serializable;

/** Reply of a relation sync. */
public class SyncRelationResponse implements Serializable {
    /** How many relations were synced. */
    @com.google.gson.annotations.SerializedName("count")
    public int count;
}
