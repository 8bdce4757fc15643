package com.alipay.sdk.m.q;

/**
 * Stand-in for the Alipay SDK's loading-UI holder (the SDK is not served): only the callback type
 * through which a task hears that the loading UI is done (a) or was shown (b).
 */
public final class a_2 {

    private a_2() {
    }

    public interface c_2 {
        void a();

        void b();
    }
}
