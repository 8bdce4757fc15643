package krnbase;

import com.kuaishou.krn.model.LaunchModel;

import krntiming.TimingInfo;

/**
 * A KRN manager that follows the page life: activation, page launch, launch error, timing report
 * and app exit. Each hook does nothing unless the manager overrides it.
 */
public abstract class BaseManager {
    public void onActive() {
    }

    public void onPageLaunch(LaunchModel launchModel) {
    }

    public void onLaunchError(Throwable throwable) {
    }

    public void reportTiming(TimingInfo timingInfo) {
    }

    public void onAppExit() {
    }
}
