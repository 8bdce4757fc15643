package com.facebook.react.modules.systeminfo;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the device-info module; it reads device ids only
 * once the user has agreed to the privacy policy, as its provider says.
 */
public final class AndroidInfoModule {
    public static AgreePrivacyProvider agreePrivacyProvider;

    private AndroidInfoModule() {
    }

    public static void setAgreePrivacyProvider(AgreePrivacyProvider provider) {
        agreePrivacyProvider = provider;
    }

    /** Whether the user has agreed to the privacy policy. */
    public interface AgreePrivacyProvider {
        boolean hasAgreed();
    }
}
