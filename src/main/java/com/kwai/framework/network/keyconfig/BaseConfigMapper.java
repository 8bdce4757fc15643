/*
 * Function that maps an emitted KeyConfig to its mBaseConfig for RxJava map calls, shared through
 * the single INSTANCE.
 */
package com.kwai.framework.network.keyconfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import network.keyconfig.BaseConfig;
import network.keyconfig.KeyConfig;

import kotlin.jvm.internal.Intrinsics;

public final class BaseConfigMapper<T, R> implements Function<KeyConfig, BaseConfig> {
    public static final BaseConfigMapper INSTANCE = new BaseConfigMapper<>();

    @Override
    public BaseConfig apply(KeyConfig keyConfig) {
        Object applyOneRefs = PatchProxy.applyOneRefs(keyConfig, this, BaseConfigMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (BaseConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(keyConfig, "keyConfig");
        // Returns the field as it is, even when null; RxJava 2 rejects a null from map, so such a
        // config makes the Single fail instead of emitting.
        return keyConfig.mBaseConfig;
    }
}
