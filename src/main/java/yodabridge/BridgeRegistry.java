package yodabridge;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

/** Bridge commands that web pages call by namespace and name, answered by native functions. */
public final class BridgeRegistry {
    private BridgeRegistry() {
    }

    /** A native function a page calls; it answers through the callback the params name. */
    public interface BridgeFunction {
        void invoke(YodaBaseWebView webView, String namespace, String command, String params, String callbackId);
    }

    /** Lets pages call namespace.command; the web container runs the function for each call. */
    public static void register(String namespace, String command, BridgeFunction function) {
        Yoda.get().registerFunction(command, namespace,
                () -> (webView, params, callback) -> function.invoke(webView, namespace, command, params, null));
    }
}
