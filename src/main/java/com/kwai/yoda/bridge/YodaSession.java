package com.kwai.yoda.bridge;

import android.graphics.Bitmap;

import com.kuaishou.webkit.WebResourceRequest;
import com.kuaishou.webkit.WebResourceResponse;
import com.kuaishou.webkit.WebView;

import app.yoda.cache.WebViewEventStubs;

/**
 * One page session of a web view: ready once its page has finished loading.
 */
public class YodaSession {
    private volatile boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** What a session hears of its web view; each event does nothing unless overridden. */
    public interface SessionCallbacks {
        default void onPageStarted(WebView webview) {
            WebViewEventStubs.onPageStarted(this, webview);
        }

        default void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            WebViewEventStubs.onReceivedError(this, webview, errorCode, description, failingUrl);
        }

        default void onPageUrlChanged(WebView webview, String url, boolean isReload) {
            WebViewEventStubs.onPageUrlChanged(this, webview, url, isReload);
        }

        default void onReceivedHttpError(WebView webview, WebResourceRequest request, WebResourceResponse errorResponse) {
            WebViewEventStubs.onReceivedHttpError(this, webview, request, errorResponse);
        }

        default void onReceivedIcon(WebView webview, String url, Bitmap icon) {
            WebViewEventStubs.onReceivedIcon(this, webview, url, icon);
        }
    }
}
