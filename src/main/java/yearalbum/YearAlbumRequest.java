package yearalbum;

import java.io.Serializable;

/** A launch of the year album: where it comes from, its task, the activity it belongs to and how it was entered. */
public class YearAlbumRequest implements Serializable {
    public final String source;
    public String taskId;
    public String activityName;
    public String enterType;

    public YearAlbumRequest(String source) {
        this.source = source;
    }
}
