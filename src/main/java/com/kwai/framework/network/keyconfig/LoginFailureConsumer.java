/*
 * Error consumer for key config fetches started by FetchKeyConfigTask. It logs the throwable at
 * error level under the KeyConfigInitModule tag, with the same login message whether a login or a
 * logout started the fetch.
 */
package com.kwai.framework.network.keyconfig;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import log.LoggerFactory;

public final class LoginFailureConsumer<T> implements Consumer<Throwable> {
    public static final LoginFailureConsumer INSTANCE = new LoginFailureConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        if (!PatchProxy.applyVoidOneRefs(throwable, this, LoginFailureConsumer.class, "1")) {
            LoggerFactory.getLogger().error("KeyConfigInitModule", "onLoginFinished triggered keyconfig failed.", throwable);
        }
    }
}
