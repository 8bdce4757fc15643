package face.verify;

import com.kwai.yoda.YodaWebView;

import jsbridge.BridgeContext;

public interface BridgeFactory {
    /**
     * Builds a bridge context bound to the given Yoda web view.
     */
    BridgeContext createBridge(YodaWebView webView);
}
