package com.kwai.framework.network.keyconfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import io.reactivex.Observable;
import network.keyconfig.KeyConfig;

/** Fetches and keeps the key config (IOC singleton 910572950). */
public interface KeyConfigManager {
    /** Asks the server for the key config at the given moment of the session. */
    Observable<KeyConfig> requestKeyConfig(RequestTiming timing);

    /** The last key config received, or null. */
    KeyConfig peekKeyConfig();
}
