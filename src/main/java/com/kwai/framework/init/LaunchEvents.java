package com.kwai.framework.init;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import launch.LaunchFinishEvent;

/**
 * The cold start's milestones: launch finishes when the first screen has been shown.
 */
public final class LaunchEvents {

    private static final BehaviorSubject<LaunchFinishEvent> LAUNCH_FINISH = BehaviorSubject.create();

    private LaunchEvents() {
    }

    public static Observable<LaunchFinishEvent> launchFinishObservable() {
        return LAUNCH_FINISH.take(1);
    }

    public static void launchFinish(LaunchFinishEvent event) {
        if (!LAUNCH_FINISH.hasValue()) {
            LAUNCH_FINISH.onNext(event);
        }
    }
}
