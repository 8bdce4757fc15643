package com.kuaishou.krn;

import krnlog.KrnLog;

/**
 * Loads the engine's render factory ahead of the first page (the engine is a stand-in here, so
 * there is nothing to load and only the step is logged).
 */
public final class PreloadRenderFactoryTask implements Runnable {
    public static final PreloadRenderFactoryTask INSTANCE = new PreloadRenderFactoryTask();

    private PreloadRenderFactoryTask() {
    }

    @Override
    public void run() {
        KrnLog.info("preload render factory");
    }
}
