package app.krn.data;

import gi.c_2;

import java.io.Serializable;

/**
 * Bundle version info
 */
public class BundleVersionInfo implements Serializable {

    /**
     * Basic bundle version
     */
    @c_2("basic_bundle_version")
    public int mBasicBundleVersion;

    /**
     * Krn sdk version
     */
    @c_2("krn_sdk_version")
    public int mKrnSdkVersion;
}
