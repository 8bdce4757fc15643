package com.kwai.framework.init;

import launch.LaunchFinishEvent;

/**
 * A start-up module whose work (initKeyConfig) runs at start, or when launch finishes if it asks to
 * be delayed.
 */
public abstract class ServiceHolder extends InitModule {

    public abstract void initKeyConfig();

    public boolean isDelayInit() {
        return false;
    }

    @Override
    public void execute() {
        if (!isDelayInit()) {
            initKeyConfig();
        }
    }

    @Override
    public void onLaunchFinish(LaunchFinishEvent event) {
        if (isDelayInit()) {
            initKeyConfig();
        }
    }
}
