package com.kuaishou.gifshow.kswebview;

/**
 * The web view the app prepares ahead of use.
 */
public final class KsWebviewHolder {

    private KsWebviewHolder() {
    }

    /** When and how the web view is prepared ahead of use, from the switch config. */
    public static class WebviewPreinitConfig {
    }
}
