package com.kwai.yoda.v2;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

/** What a YodaWebViewActivity shows: made in onCreateYoda, then its web view and bars are laid out. */
public interface YodaWebViewController {
    void onCreate();

    LaunchModel getLaunchModel();

    YodaBaseWebView getWebView();

    StatusBarManager getStatusBarManager();

    TitleBarManager getTitleBarManager();
}
