package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class LocationParams implements Serializable {
    @SerializedName("callback")
    public String mCallback;

    @Override
    public String toString() {
        return "LocationParams{mCallback=" + mCallback + "}";
    }
}
