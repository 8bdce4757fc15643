package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class RandomMusicParams implements Serializable {
    @SerializedName("kswitchKey")
    public String mKswitchKey;

    @Override
    public String toString() {
        return "RandomMusicParams{mKswitchKey=" + mKswitchKey + "}";
    }
}
