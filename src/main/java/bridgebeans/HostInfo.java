package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Result of tool.getHost: the host and its scheme.
 */
public class HostInfo {
    @SerializedName("host")
    public String mHost;
    @SerializedName("scheme")
    public String mScheme;
}
