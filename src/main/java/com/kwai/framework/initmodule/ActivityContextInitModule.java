package com.kwai.framework.initmodule;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.init.InitModule;
import com.velbeno.utility.SystemUtil;

import app.tracking.AppUsageSubProcessTracker;
import app.tracking.AppUsageTracker;
import env.AppEnvironment;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): the app's usage heartbeat
 * hears the app go to the foreground and background through the activity context (the main
 * process's tracker there, the sub-process tracker elsewhere).
 */
public class ActivityContextInitModule extends InitModule {
    @Override
    public void execute() {
        ActivityContext.registerAppStateListener(SystemUtil.isInMainProcess(AppEnvironment.appContext)
                ? new AppUsageTracker() : new AppUsageSubProcessTracker());
    }
}
