package com.kwai.framework.network.keyconfig;

import apiconfig.DegradeConfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.keyconfig.BaseConfig;
import network.keyconfig.KeyConfig;

/** Fetches and keeps the key config (IOC singleton 910572950). */
public interface KeyConfigManager {
    /** Told of each key config received and of each failed request. */
    List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Asks the server for the key config at the given moment of the session. */
    Single<KeyConfig> requestKeyConfig(RequestTiming timing);

    /** The last key config received, or null. */
    KeyConfig peekKeyConfig();

    default KeyConfig getKeyConfig() {
        return peekKeyConfig();
    }

    /** Whether a key config with its base part has been received. */
    default boolean isConfigValid() {
        KeyConfig keyConfig = peekKeyConfig();
        return keyConfig != null && keyConfig.mBaseConfig != null;
    }

    /** Whether a key config has been received at all. */
    default boolean isEnabled() {
        return peekKeyConfig() != null;
    }

    /** The received degrade config; degrading is off until one arrives. */
    default DegradeConfig getDegradeConfig() {
        KeyConfig keyConfig = peekKeyConfig();
        return keyConfig == null || keyConfig.mDegradeConfig == null ? new DegradeConfig() : keyConfig.mDegradeConfig;
    }

    default DegradeConfig degradeConfig() {
        return getDegradeConfig();
    }

    default DegradeConfig getDegradeSetting() {
        return getDegradeConfig();
    }

    default int getRetryTimes() {
        KeyConfig keyConfig = peekKeyConfig();
        return keyConfig == null ? 0 : keyConfig.mRetryTimes;
    }

    default int getVersion() {
        KeyConfig keyConfig = peekKeyConfig();
        return keyConfig == null ? 0 : keyConfig.mVersion;
    }

    /** The server's clock from the last base config, or 0. */
    default long getServerTimestamp() {
        KeyConfig keyConfig = peekKeyConfig();
        BaseConfig baseConfig = keyConfig == null ? null : keyConfig.mBaseConfig;
        Long timestamp = baseConfig == null ? null : baseConfig.getServerTimestamp();
        return timestamp == null ? 0L : timestamp;
    }

    interface Listener {
        void onKeyConfigChanged(KeyConfig keyConfig);

        void onError(Throwable throwable);
    }
}
