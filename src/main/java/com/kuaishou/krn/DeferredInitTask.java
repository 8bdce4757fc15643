package com.kuaishou.krn;

/**
 * KRN start-up work that may wait until after launch: starting the JS runtime ahead of the first
 * page.
 */
public final class DeferredInitTask implements Runnable {
    public static final DeferredInitTask INSTANCE = new DeferredInitTask();

    private DeferredInitTask() {
    }

    @Override
    public void run() {
        KrnManager.getInstance().preStartJsRuntime();
    }
}
