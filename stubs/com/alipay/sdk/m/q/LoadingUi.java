package com.alipay.sdk.m.q;

/**
 * Stand-in for the Alipay SDK's loading-UI holder (the SDK is not served): only the callback type
 * through which a task hears that the loading UI is done or was shown.
 */
public final class LoadingUi {

    private LoadingUi() {
    }

    public interface Callback {
        void onLoadingDone();

        void onLoadingShown();
    }
}
