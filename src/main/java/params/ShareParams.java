package params;

import com.google.gson.annotations.SerializedName;

/** Share parameters of a page. */
public class ShareParams {
    /** The text shared: a page's title, then its link. */
    @SerializedName("title")
    public String mTitle;
    @SerializedName("url")
    public String mUrl;

    /** Told the result of a share. */
    public interface ResultListener {
    }
}
