package com.velbeno.gifshow.webview.yoda.utils;

/**
 * The app's callback for the web container's server API, set when the container starts.
 */
public final class YodaApiCallback {
    public static final YodaApiCallback INSTANCE = new YodaApiCallback();
}
