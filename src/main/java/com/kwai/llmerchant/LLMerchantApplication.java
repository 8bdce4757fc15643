package com.kwai.llmerchant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import app.activitymonitor.ActivityRecorder;
import app.prirazo.ExcludedHandlerTask;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.exceptionhandler.ExceptionHandlerManager;
import com.kwai.framework.init.InitManager;
import com.kwai.framework.init.LaunchEvents;
import com.kwai.library.widget.popup.common.PopupConfig;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.SwitchConfigStore;

import krn.KrnHub;
import nd1.ConfigCenter;
import env.AppEnvironment;

import launch.LaunchFinishEvent;
import service.ServiceLocator;

/**
 * The program's Application: binds the current user and the switch store, then runs the start-up
 * modules (app.init.InitModuleRegistry) through the init manager that the IOC table
 * (com.kwai.asuka.ioc.IOCProviderImpl) gives for id -2118755940. Numeric-id lookups
 * (FactoryHolder, ServiceLocator, PluginRegistry) are answered by that table. KrnHub keeps the open
 * pages for the router. Launch finishes when the first screen is resumed.
 */
public class LLMerchantApplication extends Application {

    public static final int INIT_MANAGER = -2118755940;

    private static final krnmonitor.AnalyticsHub.Reporter KRN_EVENT_LOG = (key, value) ->
            app.feed.log.AnalyticsReporter.logEvent(key, app.gson.GsonRegistry.kwaiGson.toJson(value));

    @Override
    public void onCreate() {
        super.onCreate();
        AppEnvironment.init(this);
        logging.LogHolder.logger = preload.LogHolder.logger;
        app.mmkv.AppEnvironment.environment = new MmkvEnvironment(this);
        // MMKV's start-up state (mmkv_init_state, mmkv_init_error) goes to the app's event log.
        app.mmkv.EventReporter.reporter = app.feed.log.AnalyticsReporter::logEvent;
        // KRN's reports (krn_page_error, krn_native_exception, custom events) go there too.
        krnmonitor.AnalyticsHub.INSTANCE.reporters.add(KRN_EVENT_LOG);
        // Crash listeners hear of an uncaught exception first: the switch log writes what it holds.
        ExceptionHandlerManager.addListener(app.switchlog2.CrashFlushHandler.INSTANCE);
        QCurrentUser.init(this);
        app.follow.FollowUsersStorage.companion.init();
        SwitchConfigManager.init(this);
        ConfigCenter.Companion.init(new SwitchConfigStore(SwitchConfigManager.getInstance()));
        registerActivityLifecycleCallbacks(KrnHub.INSTANCE);
        registerActivityLifecycleCallbacks(ActivityContext.getInstance());
        PopupConfig.init(this);
        ExcludedHandlerTask.INSTANCE.run();
        registerActivityLifecycleCallbacks(new ActivityRecorder());
        InitManager initManager = ServiceLocator.get(INIT_MANAGER);
        if (initManager != null) {
            initManager.init();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                LaunchEvents.launchFinish(new LaunchFinishEvent(SystemClock.elapsedRealtime()));
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (initManager != null) {
                    initManager.onActivityDestroy(activity);
                }
            }
        });
    }
}
