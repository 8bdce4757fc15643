package webbridge;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecontext.BridgeContext;

/**
 * A bridge call that comes from a web page: its web view and the page's activity.
 */
public class WebViewBridgeContext extends BridgeContext {
    private final YodaBaseWebView webView;

    public WebViewBridgeContext(YodaBaseWebView webView) {
        super(webView.getContext(), webView.getLaunchModel() != null ? webView.getLaunchModel().getBizId() : null);
        this.webView = webView;
    }

    public YodaBaseWebView getWebView() {
        return webView;
    }
}
