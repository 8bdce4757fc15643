package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a web page screen from an intent built for it (KwaiYodaWebViewActivity.IntentBuilder).
 */
public final class WebViewLauncher {
    private WebViewLauncher() {
    }

    public static void open(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
