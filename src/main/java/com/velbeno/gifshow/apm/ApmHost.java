package com.velbeno.gifshow.apm;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.kwai.llmerchant.home.TrackingService;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tracking.ConfigProvider;
import app.tracking.FeatureToggle;
import tracking.TabLoadTrackerPlugin;

/**
 * The APM service (1343064608 negated in the IOC table): which config modules are loaded, which
 * feature flags are on, and when each screen began to be created (elapsed realtime, ms, by class
 * name) for start-up tracking, and how long each home tab takes to load.
 */
public class ApmHost implements ConfigProvider, FeatureToggle, TrackingService, TabLoadTrackerPlugin {
    public final Map<String, Long> preCreateTimes = new ConcurrentHashMap<>();

    /** When each home tab began to load (elapsed realtime, ms, by tab key); its end or failure is logged with the time taken. */
    public final Map<String, Long> tabLoadStarts = new ConcurrentHashMap<>();

    private final TabLoadTracker tabLoadTracker = new TabLoadTracker() {
        @Override
        public void onLoadStart(String tabKey, boolean fromCache) {
            tabLoadStarts.put(tabKey, SystemClock.elapsedRealtime());
        }

        @Override
        public void onLoadEnd(String tabKey, boolean flag) {
            logTabLoad(tabKey, "loaded");
        }

        @Override
        public void onLoadFailed(String tabKey, Throwable error) {
            logTabLoad(tabKey, "failed: " + error);
        }
    };

    /** Every config module is built into this app; none is loaded later as a plug-in. */
    @Override
    public boolean isLoaded(String module) {
        return true;
    }

    /** A feature flag is the switch of the same name, off unless the switch config turns it on. */
    @Override
    public boolean isEnabled(String key) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, false);
    }

    @Override
    public void onActivityPreCreate(Activity activity, Bundle savedInstanceState) {
        preCreateTimes.put(activity.getClass().getName(), SystemClock.elapsedRealtime());
    }

    @Override
    public TabLoadTracker getTabLoadTracker() {
        return tabLoadTracker;
    }

    private void logTabLoad(String tabKey, String outcome) {
        Long start = tabLoadStarts.get(tabKey);
        Log.i("TabLoad", tabKey + " " + outcome + (start == null ? "" : " after " + (SystemClock.elapsedRealtime() - start) + " ms"));
    }
}
