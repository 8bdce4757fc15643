package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class DialogParams implements Serializable {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("content")
    public String mContent;
}
