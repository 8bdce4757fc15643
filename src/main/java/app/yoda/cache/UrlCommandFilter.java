package app.yoda.cache;

import java.util.LinkedHashSet;
import java.util.Set;

import jsbridge.BridgeCommand;
import whitelist.WhitelistManager;

/**
 * Keeps the bridge commands that the white list allows for a page URL.
 */
public class UrlCommandFilter {
    public Set<BridgeCommand> filterByUrl(String url, Set<BridgeCommand> commands) {
        Set<BridgeCommand> allowed = new LinkedHashSet<>();
        for (BridgeCommand command : commands) {
            if (WhitelistManager.instance.get().isAllowed(url, command.namespace, command.command)) {
                allowed.add(command);
            }
        }
        return allowed;
    }
}
