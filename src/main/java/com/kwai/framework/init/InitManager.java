package com.kwai.framework.init;

/**
 * Runs the start-up modules: the Application starts them, init() runs what was left for later.
 */
public interface InitManager {

    void init();

    /** Hands an activity's destruction to the modules that ran. */
    default void onActivityDestroy(android.app.Activity activity) {
    }

    /** Queues a task to run once the launch has finished (the first screen is up). */
    static void addTask(io.reactivex.functions.Action task) {
        LaunchEvents.launchFinishObservable().subscribe(event -> task.run());
    }
}
