package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class OpenPageParams implements Serializable {
    @SerializedName("url")
    public String mUrl;
    @SerializedName("title")
    public String mTitle;
}
