package prefetchmodel;

import com.kwai.library.dynamic_prefetcher.api.model.PrefetchTaskMode;

import config.PreloadConfig;
import prefetchcore.PrefetchTaskItem;

/**
 * One prefetch task of the queue (PrefetchTaskManager): the item it is for and the preload config of
 * its mode, whose factory builds the task.
 */
public abstract class PrefetchTaskModel extends PreloadConfig {
    public PrefetchTaskItem item;
    public boolean cancelled;

    public PrefetchTaskItem getItem() {
        return item;
    }

    public abstract PrefetchTaskMode getTaskMode();

    @Override
    public String toString() {
        return "item=" + (item == null ? null : item.id) + ", mode=" + getTaskMode() + ", cancelled=" + cancelled;
    }
}
