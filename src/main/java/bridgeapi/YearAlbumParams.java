package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class YearAlbumParams implements Serializable {
    @SerializedName("taskId")
    public String mTaskId;
    @SerializedName("activity")
    public String mActivity;
    @SerializedName("enterType")
    public String mEnterType;

    @Override
    public String toString() {
        return "YearAlbumParams{mTaskId=" + mTaskId + ", mActivity=" + mActivity + ", mEnterType=" + mEnterType + "}";
    }
}
