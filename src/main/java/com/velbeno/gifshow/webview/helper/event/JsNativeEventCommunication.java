/*
 * Bridges native life events to one web page: a callback the caller gets from getLifeEventCallback
 * dispatches resume and pause to the web view as named events.
 */
package com.velbeno.gifshow.webview.helper.event;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.WebEventDispatcher;

import zc3.LifeEventCallback;

/** The event channel from native code to one web page: native life events reach the page as events. */
public class JsNativeEventCommunication {
    public static final String EVENT_NATIVE_RESUME = "native_resume";
    public static final String EVENT_NATIVE_PAUSE = "native_pause";

    private final YodaBaseWebView webView;
    /**
     * Built once per instance, so every getLifeEventCallback call returns the same object.
     */
    private final LifeEventCallback lifeEventCallback = new LifeEventCallback() {
        @Override
        public void onResume() {
            // Dispatched with an empty payload; the page tells the two events apart by name alone.
            WebEventDispatcher.getInstance().dispatchEvent(webView, EVENT_NATIVE_RESUME, "");
        }

        @Override
        public void onPause() {
            WebEventDispatcher.getInstance().dispatchEvent(webView, EVENT_NATIVE_PAUSE, "");
        }
    };

    public JsNativeEventCommunication(YodaBaseWebView webView) {
        this.webView = webView;
    }

    public LifeEventCallback getLifeEventCallback() {
        return lifeEventCallback;
    }
}
