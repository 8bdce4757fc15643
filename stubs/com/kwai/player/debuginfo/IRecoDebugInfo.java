package com.kwai.player.debuginfo;

import android.view.View;

import java.util.Map;

/**
 * Stand-in for the recommendation debug overlay contract, which the debug-tools plugin implements
 * (the player SDK is not here).
 */
public interface IRecoDebugInfo {
    View getRecoView();

    void reset();

    void setReportListener(OnPluginReportListener listener);

    void render(String jsonStr, int debugScope);

    void render(Map<Object, Object> json, int debugScope);

    void renderErrorMsg(String jsonStr, int debugScope);

    void renderExtraInfo(String jsonStr, int debugScope);
}
