package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class GoToPostParams implements Serializable {
    @SerializedName("source")
    public String mSource;

    @Override
    public String toString() {
        return "GoToPostParams{mSource=" + mSource + "}";
    }
}
