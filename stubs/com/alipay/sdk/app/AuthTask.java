package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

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
    public static void dismissLoading(AuthTask task) {
        task.loading = false;
    }

    /**
     * Authorization with the given signed params. No Alipay account is reached here, so every
     * call answers as the SDK does for a failed authorization: status "4000", no result.
     */
    public Map<String, String> authV2(String authParams, boolean showLoading) {
        loading = showLoading;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available");
        result.put("result", "");
        loading = false;
        return result;
    }
}
