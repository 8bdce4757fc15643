package com.kwai.framework.init;

import dependency.InitDependency;
import launch.InitContext;

/**
 * A start-up module written against the application/main-process hooks: when the registry runs it,
 * onApplicationInit runs first, then onMainProcessInit. onRefresh is for a later refresh of the
 * module's config.
 */
public abstract class AppInitModule extends InitModule implements InitDependency {

    @Override
    public void execute() {
        onApplicationInit();
        onMainProcessInit(new InitContext());
    }

    public void onApplicationInit() {
    }

    public void onMainProcessInit(InitContext initContext) {
    }

    public void onRefresh() {
    }

    public int getPriority() {
        return 0;
    }

    @Override
    public int priority() {
        return getPriority();
    }
}
