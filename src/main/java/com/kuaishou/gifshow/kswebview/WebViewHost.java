package com.kuaishou.gifshow.kswebview;

import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.framework.init.InitModule;

import app.webview2.CoreLoadCallback;

/**
 * The web core plug-in. With no vendor core installed (KwSdk reports none), pages run on the
 * system WebView: the core is not enabled, has no version, and loading it finishes at once
 * without it.
 */
public class WebViewHost implements KsWebViewPlugin, app.factory.Readiness {

    @Override
    public InitModule getModule() {
        return new InitModule() {
        };
    }

    @Override
    public String getVersion() {
        return KwSdk.getCoreVersionName();
    }

    @Override
    public boolean isEnabled() {
        return KwSdk.isCoreLoaded();
    }

    @Override
    public void loadCore(CoreLoadCallback callback) {
        callback.onCoreLoadFinished(KwSdk.isCoreLoaded());
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
