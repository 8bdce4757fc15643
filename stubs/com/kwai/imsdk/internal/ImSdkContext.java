package com.kwai.imsdk.internal;

/**
 * Stand-in for the messaging SDK's context (the SDK and its server are not here). The real one
 * holds the product name (kpn) that the SDK was started with; the SDK is never started here, so
 * there is none.
 */
public final class ImSdkContext {
    private static final ImSdkContext INSTANCE = new ImSdkContext();

    private ImSdkContext() {
    }

    public static ImSdkContext getInstance() {
        return INSTANCE;
    }

    public String getKpn() {
        return "";
    }
}
