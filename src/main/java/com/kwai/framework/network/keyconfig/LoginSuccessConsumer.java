/*
 * Success consumer for key config fetches started by FetchKeyConfigTask. It ignores the emitted
 * KeyConfig and only writes a debug line under the KeyConfigInitModule tag, using the login
 * message even when a logout started the fetch.
 */
package com.kwai.framework.network.keyconfig;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import log.LoggerFactory;

import network.keyconfig.KeyConfig;

public final class LoginSuccessConsumer<T> implements Consumer<KeyConfig> {
    public static final LoginSuccessConsumer INSTANCE = new LoginSuccessConsumer<>();

    @Override
    public void accept(KeyConfig keyConfig) {
        if (!PatchProxy.applyVoidOneRefs(keyConfig, this, LoginSuccessConsumer.class, "1")) {
            LoggerFactory.getLogger().debug("KeyConfigInitModule", "onLoginFinished triggered keyconfig success.");
        }
    }
}
