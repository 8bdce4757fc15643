package com.kwai.framework.network.keyconfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import io.reactivex.Single;
import java.io.IOException;
import network.keyconfig.KeyConfig;

/**
 * Stand-in for the key-config server, as the key-config manager of the IOC table (singleton
 * 910572950). It keeps the last key config it received; the program names no key-config endpoint
 * and this host has no such server, so a request fails and the last config (none) stays.
 */
public class KeyConfigCache implements KeyConfigManager {
    private volatile KeyConfig keyConfig;

    @Override
    public Single<KeyConfig> requestKeyConfig(RequestTiming timing) {
        return Single.<KeyConfig>error(new IOException("no key-config server (" + timing + ")"))
                .doOnSuccess(config -> {
                    keyConfig = config;
                    for (Listener listener : listeners) {
                        listener.onKeyConfigChanged(config);
                    }
                })
                .doOnError(error -> {
                    for (Listener listener : listeners) {
                        listener.onError(error);
                    }
                });
    }

    @Override
    public KeyConfig peekKeyConfig() {
        return keyConfig;
    }
}
