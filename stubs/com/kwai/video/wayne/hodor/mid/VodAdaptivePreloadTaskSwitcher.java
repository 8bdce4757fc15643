package com.kwai.video.wayne.hodor.mid;

import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.hodor.VodAdaptivePreloadPriorityTask;

/**
 * Stand-in for the middleware's adaptive VOD switcher (the media engine and its manifest selection
 * are not here): the given URL is the one representation (id 0), tried once.
 */
public class VodAdaptivePreloadTaskSwitcher implements IPreloadTaskSwitcher {
    public final String url;
    public final VodAdaptivePreloadPriorityTask.VodAdaptiveInit init;
    public int lastSelectRepId = -1;
    private boolean used;

    public VodAdaptivePreloadTaskSwitcher(String url, VodAdaptivePreloadPriorityTask.VodAdaptiveInit init) {
        this.url = url;
        this.init = init;
    }

    @Override
    public AbstractHodorPreloadTask getNextTask() {
        if (used || url == null) {
            return null;
        }
        used = true;
        return new VodAdaptivePreloadPriorityTask(url, null, 0);
    }

    @Override
    public void setLastSelectRepId(int repId) {
        this.lastSelectRepId = repId;
    }
}
