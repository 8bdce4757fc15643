package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's authorization task (the SDK is not served): no authorization is
 * made; it only keeps the loading state that the SDK's loading UI would show.
 */
public class AuthTask {

    public final Activity activity;

    public boolean loading;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** The SDK's hook that dismisses the task's loading UI. */
    public static void a(AuthTask task) {
        task.loading = false;
    }
}
