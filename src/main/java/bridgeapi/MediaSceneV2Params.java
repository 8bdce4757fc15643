package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class MediaSceneV2Params implements Serializable {
    @SerializedName("launchParams")
    public String mLaunchParams;

    @Override
    public String toString() {
        return "MediaSceneV2Params{mLaunchParams=" + mLaunchParams + "}";
    }
}
