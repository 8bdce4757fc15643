package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The url that started the page's activity, or null. */
public class UrlResult implements Serializable {
    @SerializedName("url")
    public String mUrl;

    public UrlResult(String url) {
        mUrl = url;
    }
}
