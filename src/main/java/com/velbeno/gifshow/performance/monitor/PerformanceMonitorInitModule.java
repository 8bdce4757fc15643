package com.velbeno.gifshow.performance.monitor;

import android.app.Application;

import java.io.File;

import com.kwai.framework.init.InitModule;
import com.kwai.performance.stability.crash.monitor.CrashMonitor;
import com.velbeno.utility.SystemUtil;

import app.monitor.CommonConfig;
import app.monitor.MonitorManager;
import app.monitor2.PageMonitorConfig;
import app.trace.model.TraceMonitorModule;
import env.AppEnvironment;
import launch.LaunchFinishEvent;
import stability.crash.java.JavaCrashDumpProcessor;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): starts the performance
 * monitors with the app's log as their sink, then the online trace monitor, which holds a trace's
 * end work back until launch has finished. Java crash dumps left by an earlier run are turned into
 * crash reports for upload.
 */
public class PerformanceMonitorInitModule extends InitModule {
    private volatile boolean launchFinished;

    @Override
    public void execute() {
        if (!MonitorManager.isEnabled()) {
            MonitorLogcat logcat = new MonitorLogcat();
            CommonConfig config = new CommonConfig(logcat, logcat);
            config.debugFlag = SystemUtil.isDebugBuild();
            MonitorManager.init((Application) AppEnvironment.appContext, config);
        }
        MonitorManager.addMonitorConfig(new PageMonitorConfig());
        TraceMonitorModule.Builder trace = new TraceMonitorModule.Builder();
        trace.isLaunchFinishInvoker = () -> launchFinished;
        MonitorManager.addMonitorConfig(trace.build());
        File[] javaCrashDumps = new File(CrashMonitor.getRootDir(), "java_crash_log/dump").listFiles();
        if (javaCrashDumps != null) {
            new JavaCrashDumpProcessor().processDumpDirs(javaCrashDumps, null);
        }
    }

    @Override
    public void onLaunchFinish(LaunchFinishEvent event) {
        launchFinished = true;
    }
}
