package com.kwai.player.debuginfo;

import android.view.View;

/**
 * Stand-in for the player SDK's debug overlay contract, which the debug-tools plugin implements
 * (the player SDK is not here).
 */
public interface PlayerDebugInfoWrapperApi {
    View getPlayerView();

    void replaceExtraInfo(String key, String text, int scope);

    void setReportListener(OnPluginReportListener listener);

    void startMonitor(KwaiPlayerDebugInfoProvider provider);

    void stopMonitor();
}
