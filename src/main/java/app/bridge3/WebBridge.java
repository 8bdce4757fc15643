/*
 * Declares the web bridge contract, extending Readiness, for loading a URL, opening a WebView and
 * fetching typed models by class and cursor.
 */
package app.bridge3;

import android.app.Activity;

import app.factory.Readiness;

import com.kuaishou.webkit.WebView;

import java.io.Serializable;

import app.webdata.PageMetrics;

/**
 * Web 桥接接口
 */
public interface WebBridge extends Readiness {
    void loadUrl(String webViewLoadParams);
    void openWebView(Activity activity, WebView context, Serializable model);
    <Model> void fetchModel(app.webdata.ServiceHolder<Model> buildContext, Class<Model> apiClient, String cursor);
    <Model> void fetchListModel(PageMetrics<Model> buildContext, Class<Model> apiClient, String cursor);
}
