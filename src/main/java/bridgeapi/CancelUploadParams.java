package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Params of one post bridge call, read from the page's JSON. */
public class CancelUploadParams implements Serializable {
    @SerializedName("taskIds")
    public List<String> mTaskIds;

    @Override
    public String toString() {
        return "CancelUploadParams{mTaskIds=" + mTaskIds + "}";
    }
}
