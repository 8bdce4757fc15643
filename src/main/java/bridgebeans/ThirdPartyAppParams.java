package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.DeviceBridge).
 */
public class ThirdPartyAppParams {
    @SerializedName("identifier")
    public String mIdentifier;
    @SerializedName("url")
    public String mUrl;
}
