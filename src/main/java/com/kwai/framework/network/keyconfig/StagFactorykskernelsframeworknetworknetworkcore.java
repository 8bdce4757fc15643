/*
 * Gson TypeAdapterFactory for six key config model types, building a new adapter bound to the
 * given Gson on each create call. Matching compares the raw type by identity, so only these exact
 * classes are served. Subclasses fall through to null, and Gson then asks its next factory.
 */
package com.kwai.framework.network.keyconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.TypeAdapterFactory;

import network.keyconfig.AllEnableFlags;
import network.keyconfig.ApiRetryPolicy;
import network.keyconfig.BaseConfig;
import network.keyconfig.KeyConfigCdnDegrade;
import network.keyconfig.KeyConfigErrorToastPolicy;
import network.keyconfig.TimeRange;

public final class StagFactorykskernelsframeworknetworknetworkcore implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(gson, typeToken, this, StagFactorykskernelsframeworknetworknetworkcore.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (TypeAdapter) applyTwoRefs;
        }
        Class<? super T> rawType = typeToken.getRawType();
        // AllEnableFlags is served by the adapter named WebLocationConfigModel$TypeAdapter, so
        // searching by the model's name alone misses this pairing.
        if (rawType == AllEnableFlags.class) {
            return (TypeAdapter<T>) new WebLocationConfigModel$TypeAdapter(gson);
        }
        if (rawType == TimeRange.class) {
            return (TypeAdapter<T>) new TimeRange$TypeAdapter(gson);
        }
        if (rawType == KeyConfigErrorToastPolicy.class) {
            return (TypeAdapter<T>) new KeyConfigErrorToastPolicy$TypeAdapter(gson);
        }
        if (rawType == KeyConfigCdnDegrade.class) {
            return (TypeAdapter<T>) new KeyConfigCdnDegrade$TypeAdapter(gson);
        }
        if (rawType == BaseConfig.class) {
            return (TypeAdapter<T>) new BaseConfig$TypeAdapter(gson);
        }
        if (rawType == ApiRetryPolicy.class) {
            return (TypeAdapter<T>) new ApiRetryPolicy$TypeAdapter(gson);
        }
        // Every other type gets null here, including collections of these models, whose raw type
        // is the collection class.
        return null;
    }
}
