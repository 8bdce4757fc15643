package com.kwai.middleware.facerecognition;

import com.google.gson.Gson;
import com.kuaishou.webkit.WebView;

/** Answers a face-recognition page: runs the page's named callback with the data as JSON. */
public final class FaceRecognitionJsBridge {
    private static final Gson GSON = new Gson();

    private FaceRecognitionJsBridge() {
    }

    public static void invokeCallback(WebView webView, String callback, Object data) {
        if (webView == null || callback == null || callback.isEmpty()) {
            return;
        }
        webView.evaluateJavascript(callback + "(" + GSON.toJson(data) + ")", null);
    }
}
