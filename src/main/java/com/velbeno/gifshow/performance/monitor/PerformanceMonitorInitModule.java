package com.velbeno.gifshow.performance.monitor;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.util.Locale;

import com.kwai.framework.init.InitModule;
import com.kwai.performance.stability.crash.monitor.CrashMonitor;
import com.kwai.performance.stability.crash.monitor.LifecycleCallbacksHandler;
import com.velbeno.utility.SystemUtil;

import app.monitor.CommonConfig;
import app.monitor.MonitorManager;
import app.monitor2.PageMonitorConfig;
import app.trace.model.TraceMonitorModule;
import env.AppEnvironment;
import launch.LaunchFinishEvent;
import startup.PageTrackerCache;
import stability.crash.java.JavaCrashDumpProcessor;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): starts the performance
 * monitors with the app's facts and the app's log as their sink (the crash reports' recent
 * lifecycle log kept from then on), the start-up and page monitors, then the online trace monitor,
 * which holds a trace's end work back until launch has finished. Java crash dumps left by an earlier run are turned into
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
            config.appId = () -> AppEnvironment.appId;
            config.appName = () -> AppEnvironment.productName;
            config.brand = () -> Build.BRAND;
            config.buildType = () -> config.debugFlag ? "debug" : "release";
            config.channel = () -> AppEnvironment.CHANNEL;
            config.deviceId = () -> AppEnvironment.deviceId;
            config.model = () -> Build.MODEL;
            config.region = () -> Locale.getDefault().getCountry();
            config.sdkVersion = () -> String.valueOf(Build.VERSION.SDK_INT);
            MonitorManager.init((Application) AppEnvironment.appContext, config);
            ((Application) AppEnvironment.appContext).registerActivityLifecycleCallbacks(new LifecycleCallbacksHandler());
        }
        MonitorManager.addMonitorConfig(new PageTrackerCache());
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
