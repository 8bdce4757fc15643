package com.kwai.kve;

/**
 * A LUT enhancer's config, held on the native side at mNativeAddress.
 */
public class LutEnhancerConfig {
    public long mNativeAddress;

    public long getNativeAddress() {
        return mNativeAddress;
    }
}
