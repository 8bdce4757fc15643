package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class MediaSceneParams implements Serializable {
    @SerializedName("serverParams")
    public String mServerParams;
    @SerializedName("launchParams")
    public String mLaunchParams;
}
