package app.krn.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bundle version info
 */
public class BundleVersionInfo implements Serializable {

    /**
     * Basic bundle version
     */
    @SerializedName("basic_bundle_version")
    public int mBasicBundleVersion;

    /**
     * Krn sdk version
     */
    @SerializedName("krn_sdk_version")
    public int mKrnSdkVersion;
}
