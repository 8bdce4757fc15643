package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Params of one post bridge call, read from the page's JSON. */
public class DraftPreloadParams implements Serializable {
    @SerializedName("draftIds")
    public List<String> mDraftIds;

    @Override
    public String toString() {
        return "DraftPreloadParams{mDraftIds=" + mDraftIds + "}";
    }
}
