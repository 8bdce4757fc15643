package com.velbeno.gifshow.webview.yoda;

import android.view.View;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import pagehelper.PageHelper;
import viewhelper.ViewHelper;

/**
 * Takes a web page fragment's page events: a load failure first resets what an earlier failure
 * showed.
 */
public class YodaClient {

    public final KwaiYodaWebViewFragment fragment;
    public final View view;
    public final ViewHelper viewHelper;
    public final PageHelper pageHelper;

    public YodaClient(KwaiYodaWebViewFragment fragment, View view, ViewHelper viewHelper, PageHelper pageHelper) {
        this.fragment = fragment;
        this.view = view;
        this.viewHelper = viewHelper;
        this.pageHelper = pageHelper;
    }

    public void onLoadError() {
        reset();
    }

    /** Takes away the error page of an earlier failure. */
    public void reset() {
        pageHelper.hideErrorPage();
    }
}
