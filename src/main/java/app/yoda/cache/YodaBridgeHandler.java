package app.yoda.cache;

import com.kwai.bridge.BridgeManager;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jsbridge.BridgeCommand;
import jsbridge.BridgeInvoker;
import webbridge.WebViewBridgeContext;

/**
 * The web container's bridge commands: those registered with the container itself (its
 * defaults), those the bridge modules answer for a web view, and those a caller hands in.
 */
public class YodaBridgeHandler {
    private final UrlCommandFilter urlCommandFilter = new UrlCommandFilter();

    public Set<BridgeCommand> getExtraCommands(Map<String, ? extends Map<String, ? extends BridgeInvoker>> map) {
        Set<BridgeCommand> commands = new LinkedHashSet<>();
        for (Map.Entry<String, ? extends Map<String, ? extends BridgeInvoker>> entry : map.entrySet()) {
            for (String command : entry.getValue().keySet()) {
                commands.add(new BridgeCommand(entry.getKey(), command));
            }
        }
        return commands;
    }

    /** The commands a page in this web view can call: the container's own and the modules'. */
    public Set<BridgeCommand> getWebViewCommands(YodaBaseWebView webView) {
        Set<BridgeCommand> commands = new LinkedHashSet<>(getDefaultCommands());
        Map<String, List<String>> methods = BridgeManager.instance.getSupportedMethods(new WebViewBridgeContext(webView));
        for (Map.Entry<String, List<String>> entry : methods.entrySet()) {
            for (String command : entry.getValue()) {
                commands.add(new BridgeCommand(entry.getKey(), command));
            }
        }
        return commands;
    }

    /** The functions registered with the container itself. */
    public Set<BridgeCommand> getDefaultCommands() {
        return Yoda.get().getFunctionCommands();
    }

    public UrlCommandFilter getUrlCommandFilter() {
        return urlCommandFilter;
    }
}
