package com.kwai.framework.init;

import java.util.ArrayList;
import java.util.List;

import launch.LaunchFinishEvent;

/**
 * One start-up module: the Application runs execute() of each enabled module in order of stage,
 * then priority (higher first), after the modules it depends on; onLaunchFinish runs once the
 * first screen is up.
 */
public abstract class InitModule implements InitTask {

    private final List<Class<?>> dependencies = new ArrayList<>();

    public void addDependency(Class<?> module) {
        if (!dependencies.contains(module)) {
            dependencies.add(module);
        }
    }

    public List getDependencies() {
        return dependencies;
    }

    /** Runs the module: its execute with the module context, which holds nothing here. */
    @Override
    public void execute() {
        execute(new initcontext.ModuleContext());
    }

    public void execute(initcontext.ModuleContext moduleContext) {
    }

    /** Runs when any activity of the app is destroyed. */
    public void onActivityDestroy(android.app.Activity activity) {
    }

    public void onLaunchFinish(LaunchFinishEvent event) {
    }

    public boolean isEnabled() {
        return true;
    }

    public int getStage() {
        return getLaunchPhase();
    }

    public int getLaunchPhase() {
        return 0;
    }

    public int priority() {
        return 0;
    }

    /** The priority the init manager sorts by; priority() unless a module gives its own. */
    public int getPriority() {
        return priority();
    }

    /** Whether the module may run off the launching thread; the init manager runs all in order. */
    public boolean shouldRunAsync() {
        return false;
    }

    /** Runs first, with the start settings. */
    public void onInitConfig(config.InitConfig initConfig) {
    }

    /** Runs after onInitConfig: where a module installs its trace hooks. */
    public void registerTraceHooks() {
    }

    public int getInitFlags() {
        return 0;
    }
}
