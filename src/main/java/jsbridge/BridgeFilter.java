package jsbridge;

import java.util.Map;
import java.util.Set;

/**
 * Decides which bridge commands the page shown in a web view may call. The web view tells it the
 * page's URL as the page loads.
 */
public abstract class BridgeFilter {
    private volatile String pageUrl;
    private volatile boolean immune;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /** An immune page may call every command. */
    public boolean isImmune() {
        return immune;
    }

    public abstract Set<BridgeCommand> getBridgeCommands(Map<String, ? extends Map<String, ? extends BridgeInvoker>> map);

    public abstract Set<BridgeCommand> getImmunityCommands();

    public abstract boolean isAllowed(String namespace, String command);
}
