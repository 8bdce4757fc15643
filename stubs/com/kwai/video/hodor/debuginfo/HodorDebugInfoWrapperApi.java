package com.kwai.video.hodor.debuginfo;

import android.view.View;

/**
 * Stand-in for the media cache engine's debug overlay contract, which the debug-tools plugin
 * implements (the engine is not here).
 */
public interface HodorDebugInfoWrapperApi {
    View getHodorView();

    void startTimer();

    void startTimer(int delay);

    void stopTimer();
}
