/*
 * Bridge function whose shared INSTANCE turns each invocation from a WebView into a new
 * GameTaskSelectImageCall and executes it with the raw params string.
 */
package app.gamecenter.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;

import yodabridge.BridgeRegistry;

/**
 * 图片选择桥接处理器
 * 将 WebView 发起的 gameTaskSelectImage 调用交给 GameTaskSelectImageCall 处理
 */
public final class ImageSelectBridgeHandler implements BridgeRegistry.BridgeFunction {

    public static final ImageSelectBridgeHandler INSTANCE = new ImageSelectBridgeHandler();

    @Override
    public final void invoke(YodaBaseWebView webView,
                        String namespace,
                        String command,
                        String params,
                        String callbackId) {
        // 补丁未接管时，用 params 创建调用并执行
        if (!PatchProxy.isSupport(ImageSelectPatchMarker.class)
                || !PatchProxy.applyVoid(new Object[]{webView, namespace, command, params, callbackId}, null, ImageSelectPatchMarker.class, "1")) {
            // A new call object is created for each invocation. The same raw params string goes
            // both to the constructor, which keeps it for the click log, and to execute.
            GameTaskSelectImageCall bridge = new GameTaskSelectImageCall(webView, params);
            bridge.execute(params);
        }
    }
}
