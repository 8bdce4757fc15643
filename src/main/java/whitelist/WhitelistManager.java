package whitelist;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.security.SecurityCheckManager;

/**
 * Which pages may call which bridge commands: a command on the remote high-risk list
 * (yoda_high_risk_bridge_list, namespace to command names) is allowed only on pages of the
 * configured domains; every other command is allowed on every page.
 */
public class WhitelistManager {
    private static final WhitelistManager INSTANCE = new WhitelistManager();

    public static final Supplier<WhitelistManager> instance = () -> INSTANCE;

    public boolean isAllowed(String url, String namespace, String command) {
        Map<String, ? extends List<String>> highRisk = SecurityCheckManager.highRiskBridgeList;
        List<String> commands = highRisk != null ? highRisk.get(namespace) : null;
        if (commands == null || !commands.contains(command)) {
            return true;
        }
        return SecurityCheckManager.INSTANCE.isInDomainList(Uri.parse(url).getHost());
    }
}
