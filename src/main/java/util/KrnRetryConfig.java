package util;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * Switches of a KRN page's retry button.
 */
public final class KrnRetryConfig {
    private KrnRetryConfig() {
    }

    /** When on, each retry click builds the page anew and counts the clicks. */
    public static boolean isRetryClickOptimizeEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("krnRetryClickOptimize", false);
    }
}
