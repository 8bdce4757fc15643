package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class DraftIdParams implements Serializable {
    @SerializedName("draftId")
    public String mDraftId;

    @Override
    public String toString() {
        return "DraftIdParams{mDraftId=" + mDraftId + "}";
    }
}
