/*
 * Keeps one process-wide copy of the device persona config, fetched under the key
 * "devicepersonasdk" from the shared config manager, and serves device levels, scores and strategy
 * settings from it. mLock guards both the cached config and the map of waiting listeners.
 * getConfig reloads on demand whenever the cache is null. Callers that ask for a level before any
 * config exists are held as weak references per scene key. They are called back from the
 * config-change listener registered in init once a reload yields a config. Building the single
 * instance through Holder runs the first load and that registration.
 */
package com.kwai.video.devicepersona.config;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.video.devicepersona.DevicePersonaLog;
import com.kwai.video.devicepersona.benchmark.DPBenchmarkConfigs;
import com.kwai.video.devicepersona.strategy.DeviceStrategyConfigs;

import sdkconfig.AnalyticsHub;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import azeroth.AzerothHolder;

public class DeviceConfigManager {

    /**
     * Receives the level for one scene key, either at once from setDeviceLevelListener or later
     * from the config-change callback.
     */
    public interface OnDeviceLevelReadyListener {
        void onDeviceLevelReady(int level);
    }

    /**
     * Null until setContext is called; getSdcardConfig passes it straight to the SD card reader.
     */
    public Context mContext;
    /**
     * Monitor for mClipkitConfig and the listener map. Java monitors are reentrant, so methods
     * that already hold it can still call getConfig and updateConfig, which lock it again.
     */
    public Object mLock;
    public DevicePersonaConfig mClipkitConfig;
    /**
     * Created on the first listener that has to wait. There is one entry per scene key, so a
     * second listener for the same key replaces the first. Weak references let a listener be
     * collected once its owner drops it.
     */
    public Map<String, WeakReference<OnDeviceLevelReadyListener>> mOnDeviceLevelReadyListenerMap;

    private DeviceConfigManager() {
        // The lock must exist before init runs, because updateConfig synchronizes on it.
        mLock = new Object();
        init();
    }

    public static DeviceConfigManager getInstance() {
        return Holder.sManager;
    }

    /**
     * The instance is built when Holder is first initialized, and JVM class initialization makes
     * that happen exactly once across threads.
     */
    public static class Holder {
        public static DeviceConfigManager sManager = new DeviceConfigManager();
    }

    public boolean canEncodeUseHigh() {
        DeviceStrategyConfigs.Common commonConfig = getCommonStrategyConfig();
        // A missing strategy block counts as false, and only encoderCheckType 1 gives true; for
        // example, 0 or 2 both return false.
        if (commonConfig != null && commonConfig.encoderCheckType == 1) {
            return true;
        } else {
            return false;
        }
    }

    public DeviceStrategyConfigs.Common getCommonStrategyConfig() {
        DevicePersonaConfig devicePersonaConfig = getConfig();
        if (devicePersonaConfig != null && devicePersonaConfig.getDeviceStrategyConfigs() != null) {
            return devicePersonaConfig.getDeviceStrategyConfigs().common;
        }
        return null;
    }

    /**
     * A missing config is reloaded first, and the reloaded value (possibly still null) is
     * returned by the same call.
     */
    public DevicePersonaConfig getConfig() {
        DevicePersonaConfig config = null;
        synchronized (mLock) {
            // A missing config is reloaded before it is returned
            if (mClipkitConfig == null) {
                updateConfig();
            }
            config = mClipkitConfig;
            return config;
        }
    }

    public final void init() {
        // Loads synchronously first, so getConfig can answer right after construction, then
        // subscribes to later changes.
        updateConfig();

        AzerothHolder.get().getConfigManager().registerConfigChangeListener("devicepersonasdk", new AnalyticsHub() {
            @Override
            public void onConfigChanged(String scene) {
                // Reloads before reading, so listeners below see the new config rather than the
                // old one.
                updateConfig();
                DevicePersonaLog.d("DeviceConfig", "onConfigChanged:" + scene);
                DevicePersonaConfig config;
                Map<String, WeakReference<OnDeviceLevelReadyListener>> listeners = null;
                // Copies the map under the lock and calls listeners outside it, so listener code
                // runs without holding mLock.
                synchronized (mLock) {
                    config = mClipkitConfig;
                    if (mOnDeviceLevelReadyListenerMap != null) {
                        listeners = new HashMap<>(mOnDeviceLevelReadyListenerMap);
                    }
                }
                // Nothing is delivered while the reload still gives null. Entries are not removed
                // after delivery, so every later change calls the surviving listeners again with
                // the level from the new config.
                if (listeners != null
                        && config != null) {
                    for (String sceneKey : listeners.keySet()) {
                        // get() returns null once the listener has been garbage-collected, and
                        // such entries are skipped.
                        OnDeviceLevelReadyListener listener = listeners.get(sceneKey).get();
                        if (listener != null) {
                            DevicePersonaLog.i("DeviceConfig", "call onDeviceLevelReady listener");
                            listener.onDeviceLevelReady(config.getDeviceLevel(sceneKey));
                        }
                    }
                }
            }
        });
    }

    public DPBenchmarkConfigs getSdcardConfig() {
        DevicePersonaLog.e("DeviceConfig", "DeviceConfigManager getSdcardConfig begin");
        synchronized (mLock) {
            // The result is only returned, never stored in mClipkitConfig. Null means no valid
            // file was found.
            DPBenchmarkConfigs config = SdCardConfigReader.readDevicePersonaConfigFromSdCard(mContext);
            if (config != null) {
                DevicePersonaLog.i("DeviceConfig", "DeviceConfigManager Using config from SD card to override default config");
            } else {
                DevicePersonaLog.e("DeviceConfig", "DeviceConfigManager No valid config found on SD card, using default config");
            }
            return config;
        }
    }

    public void updateConfig() {
        try {
            // The fetch runs outside the lock and only the assignment is guarded. A thrown
            // exception is logged and keeps the previous value, while a null result replaces it
            // and makes the next getConfig fetch again.
            DevicePersonaConfig clipkitConfig = AzerothHolder.get().getConfigManager().getConfig("devicepersonasdk", DevicePersonaConfig.class);
            synchronized (mLock) {
                mClipkitConfig = clipkitConfig;
            }
        } catch (Exception e) {
            DevicePersonaLog.e("DeviceConfig", "updateConfig Exception", e);
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Returns -1 when no config can be loaded, the same value DevicePersonaConfig gives for a
     * missing or unreadable level.
     */
    public int getDeviceLevel(String sceneKey) {
        synchronized (mLock) {
            DevicePersonaConfig config = getConfig();
            if (config != null) {
                DevicePersonaLog.i("DeviceConfig", "getDeviceLevelJson, config ready");
                return config.getDeviceLevel(sceneKey);
            } else {
                DevicePersonaLog.i("DeviceConfig", "getDeviceLevelJson, config not ready");
            }
            return -1;
        }
    }

    /**
     * Returns the score object for a known key, or null when the config has no score table. When
     * no config loads at all it returns the boxed Integer -1.
     */
    public Object getDeviceScores(String sceneKey) {
        synchronized (mLock) {
            DevicePersonaConfig config = getConfig();
            if (config != null) {
                DevicePersonaLog.i("DeviceConfig", "getDeviceScores, config ready");
                return config.getDeviceScore(sceneKey);
            } else {
                DevicePersonaLog.i("DeviceConfig", "getDeviceLevelJson, config not ready");
            }
            return -1;
        }
    }

    /**
     * A null listener or empty key is ignored. With a config ready, the listener is called at once
     * on this thread while mLock is held. Otherwise it waits in the map until a config-change
     * reload produces a config.
     */
    public void setDeviceLevelListener(OnDeviceLevelReadyListener listener, String sceneKey) {
        synchronized (mLock) {
            if (listener == null || TextUtils.isEmpty(sceneKey)) {
                DevicePersonaLog.e("DeviceConfig", "setDeviceLevelListener, listener null or sceneKey empty");
                return;
            }
            DevicePersonaConfig config = getConfig();
            if (config == null) {
                DevicePersonaLog.i("DeviceConfig", "setDeviceLevelListener, config not ready, hold listener");
                if (mOnDeviceLevelReadyListenerMap == null) {
                    mOnDeviceLevelReadyListenerMap = new HashMap<>();
                }
                mOnDeviceLevelReadyListenerMap.put(sceneKey, new WeakReference<OnDeviceLevelReadyListener>(listener));
            } else {
                DevicePersonaLog.i("DeviceConfig", "setDeviceLevelListener, config ready, provide result now");
                listener.onDeviceLevelReady(config.getDeviceLevel(sceneKey));
            }
        }
    }


}
