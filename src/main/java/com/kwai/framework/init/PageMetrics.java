package com.kwai.framework.init;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Work held back until the first page has shown: each task, by its name, runs then (at once
 * when the first page has already shown).
 */
public final class PageMetrics {
    public static final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    public static boolean firstPageShown;

    private PageMetrics() {
    }

    public static void addTask(Runnable task, String name, boolean onMainThread, boolean afterFirstPage) {
        if (!afterFirstPage || firstPageShown) {
            task.run();
        } else {
            pendingTasks.add(task);
        }
    }
}
