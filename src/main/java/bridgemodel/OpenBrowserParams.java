package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5): the address to open in the device's browser.
 */
public class OpenBrowserParams {
    @SerializedName("url")
    public String mUrl;
}
