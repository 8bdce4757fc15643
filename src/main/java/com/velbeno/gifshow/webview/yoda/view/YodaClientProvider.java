package com.velbeno.gifshow.webview.yoda.view;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.yoda.YodaClient;

import pagehelper.DefaultPageHelper;
import viewhelper.ViewHelper;

/**
 * Builds the client that a web page fragment hands its page events to.
 */
public class YodaClientProvider {

    public final KwaiYodaWebViewFragment fragment;

    /** The fragment's web view, set before getClient is first called. */
    public YodaBaseWebView mWebView;

    public YodaClientProvider(KwaiYodaWebViewFragment fragment) {
        this.fragment = fragment;
    }

    public KwaiYodaWebViewFragment getFragment() {
        return fragment;
    }

    public ViewHelper createViewHelper(View view) {
        return new ViewHelper(view);
    }

    public YodaClient getClient() {
        View view = fragment.getView();
        return new YodaClient(fragment, view, createViewHelper(view), new DefaultPageHelper(fragment, view));
    }
}
