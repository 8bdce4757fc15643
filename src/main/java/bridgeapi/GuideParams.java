package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class GuideParams implements Serializable {
    @SerializedName("guideId")
    public String mGuideId;

    @Override
    public String toString() {
        return "GuideParams{mGuideId=" + mGuideId + "}";
    }
}
