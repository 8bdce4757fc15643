/*
 * Gson TypeAdapterFactory that supplies KeyConfig$TypeAdapter when the requested raw type is
 * exactly KeyConfig. For every other type it returns null, which tells Gson to try its next
 * factory.
 */
package com.kwai.framework.network.keyconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.TypeAdapterFactory;

import network.keyconfig.KeyConfig;

public final class StagFactorykskernelsframeworkcore implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(gson, typeToken, this, StagFactorykskernelsframeworkcore.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (TypeAdapter) applyTwoRefs;
        }
        // Identity comparison, so a subclass of KeyConfig is not matched here.
        if (typeToken.getRawType() == KeyConfig.class) {
            return (TypeAdapter<T>) new KeyConfig$TypeAdapter(gson);
        }
        return null;
    }
}
