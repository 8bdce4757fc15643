/*
 * Builds a bridge context for a given Yoda web view.
 */
package face.verify;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeContext;

public interface BridgeFactory {
    BridgeContext createBridge(YodaBaseWebView webView);
}
