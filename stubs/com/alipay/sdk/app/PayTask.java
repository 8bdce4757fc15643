package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's payment task (the SDK is not served): no payment is made; it only
 * keeps the loading state that the SDK's loading UI would show.
 */
public class PayTask {

    public final Activity activity;

    public boolean loading;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public void dismissLoading() {
        loading = false;
    }
}
