package com.kwai.framework.network.keyconfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import io.reactivex.Observable;
import java.io.IOException;
import network.keyconfig.KeyConfig;

/**
 * The key-config manager of the IOC table (singleton 910572950). It keeps the last key config it
 * received; the program names no key-config endpoint and this host has no such server, so a
 * request fails and the last config (none) stays.
 */
public class KeyConfigCache implements KeyConfigManager {
    private volatile KeyConfig keyConfig;

    @Override
    public Observable<KeyConfig> requestKeyConfig(RequestTiming timing) {
        return Observable.<KeyConfig>error(new IOException("no key-config server (" + timing + ")"))
                .doOnNext(config -> keyConfig = config);
    }

    @Override
    public KeyConfig peekKeyConfig() {
        return keyConfig;
    }
}
