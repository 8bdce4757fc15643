package upload;

import com.google.gson.annotations.SerializedName;

/** What a page asks of the album when it selects media (bridge ll_selectMedia). */
public class MediaSelectParams {
    @SerializedName("albumLimitParams")
    public AlbumLimitParams mAlbumLimitParams = new AlbumLimitParams();

    /** How many items, and how long in all (ms), may be picked; the text of the right button. */
    public static class AlbumLimitParams {
        @SerializedName("count")
        public int count;
        @SerializedName("minDuration")
        public long mMinDuration;
        @SerializedName("totalDuration")
        public long mTotalDuration;
        @SerializedName("rightButton")
        public String mRightButton;
    }
}
