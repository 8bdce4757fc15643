package com.velbeno.gifshow.webview;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Web-view config maps kept in step with their switches: one merged from a map switch, one keyed by
 * switch name.
 */
public final class WebViewConfigs {
    public static final Map<String, Object> mergeMap = new ConcurrentHashMap<>();
    public static final Map<String, Object> putMap = new ConcurrentHashMap<>();

    private WebViewConfigs() {
    }
}
