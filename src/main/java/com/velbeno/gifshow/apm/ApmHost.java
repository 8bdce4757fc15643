package com.velbeno.gifshow.apm;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.kwai.llmerchant.home.TrackingService;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tracking.ConfigProvider;
import app.tracking.FeatureToggle;

/**
 * The APM service (1343064608 negated in the IOC table): which config modules are loaded, which
 * feature flags are on, and when each screen began to be created (elapsed realtime, ms, by class
 * name) for start-up tracking.
 */
public class ApmHost implements ConfigProvider, FeatureToggle, TrackingService {
    public final Map<String, Long> preCreateTimes = new ConcurrentHashMap<>();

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
}
