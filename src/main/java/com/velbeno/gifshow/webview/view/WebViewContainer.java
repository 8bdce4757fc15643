package com.velbeno.gifshow.webview.view;

import android.view.View;

import com.kwai.yoda.model.ButtonParams;

import app.yoda.cache.ServiceHolder;

/**
 * The screen a web page is shown in, as the page's JS handler drives it: the page-bar buttons
 * (left J, right K, second right L) and closing.
 */
public interface WebViewContainer {
    void setPageButtonJ(ButtonParams params, View.OnClickListener onClick);

    void setPageButtonK(ButtonParams params, View.OnClickListener onClick);

    void setPageButtonL(ButtonParams params, View.OnClickListener onClick);

    /** Closes the page the request came from. */
    void handleClose(ServiceHolder request);
}
