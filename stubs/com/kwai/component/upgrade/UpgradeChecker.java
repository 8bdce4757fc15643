package com.kwai.component.upgrade;

/**
 * Stand-in for the maker's app-upgrade component, which asks the app-release server for a newer
 * build. No release server is rebuilt here: the stand-in knows no build newer than the running
 * one, so every check reports no upgrade.
 */
public final class UpgradeChecker {
    /** Outcome of one upgrade check. */
    public interface UpgradeListener {
        void onChecked(boolean hasUpgrade);
    }

    private UpgradeChecker() {
    }

    public static void check(UpgradeListener listener) {
        listener.onChecked(false);
    }
}
