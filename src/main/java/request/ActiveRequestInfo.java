package request;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** The carrier's activation request as the server describes it: URL, method and form params. */
public class ActiveRequestInfo {
    @SerializedName("url")
    public String mUrl;
    @SerializedName("method")
    public String mMethod;
    @SerializedName("params")
    public Map<String, String> mParams;
}
