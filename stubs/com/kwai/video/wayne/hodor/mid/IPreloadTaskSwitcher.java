package com.kwai.video.wayne.hodor.mid;

import com.kwai.video.hodor.AbstractHodorPreloadTask;

/**
 * Stand-in for the player middleware's preload source switcher (the media engine is not here): each
 * call gives the task for the next source to try, or null when no source is left.
 */
public interface IPreloadTaskSwitcher {
    AbstractHodorPreloadTask getNextTask();

    /** The representation the last task chose, so that the next task picks another. */
    void setLastSelectRepId(int repId);
}
