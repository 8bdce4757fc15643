/*
 * Exposes the key config held by a KeyConfigManager through the APIConfig interface. The
 * constructor takes the manager from ServiceLocator and adds a KeyConfigChangeListener to the
 * static KeyConfigManager.listeners, so resolve config changes reach the APIConfig listeners. Each
 * method first asks PatchProxy for a result and returns it when it is anything but the
 * PatchProxyResult.class marker. Otherwise the method delegates to the manager or reads its cached
 * KeyConfig. Reads of nested fields return null at the first missing level instead of throwing.
 */
package com.kwai.framework.network.keyconfig;

import apiconfig.APIConfig;
import apiconfig.DegradeConfig;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import feature.FeatureConfig;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import network.keyconfig.BaseConfig;
import network.keyconfig.KeyConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public class APIConfigAdapter implements APIConfig {
    /**
     * Assigned only when the constructor body runs; if PatchProxy.applyVoid reports the
     * construction as handled, this field stays null.
     */
    @NotNull
    public KeyConfigManager keyConfigManager;

    public APIConfigAdapter() {
        if (!PatchProxy.applyVoid(this, APIConfigAdapter.class, "1")) {
            Object service = ServiceLocator.get(910572950);
            Intrinsics.checkNotNullExpressionValue(service, "get(...)");
            keyConfigManager = (KeyConfigManager) service;
            // Every construction adds another listener to the shared static list, so with two
            // adapters each resolve config change is forwarded twice.
            KeyConfigManager.listeners.add(new KeyConfigChangeListener());
        }
    }

    @Override
    @NotNull
    public Single<BaseConfig> fetchBaseConfig(@NotNull RequestTiming requestTiming) {
        // Any PatchProxy return other than PatchProxyResult.class replaces this method's own
        // result; every method below uses the same check.
        Object applyOneRefs = PatchProxy.applyOneRefs(requestTiming, this, APIConfigAdapter.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Single) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(requestTiming, "requestTiming");
        // requestKeyConfig emits the fetched KeyConfig and BaseConfigMapper reduces it to its
        // mBaseConfig, so subscribers see only the base part.
        Single<BaseConfig> baseConfigSingle = this.keyConfigManager.requestKeyConfig(requestTiming).map(BaseConfigMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(baseConfigSingle, "map(...)");
        return baseConfigSingle;
    }

    @Override
    @Nullable
    public BaseConfig getBaseConfig() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "7");
        if (apply != PatchProxyResult.class) {
            return (BaseConfig) apply;
        }
        // Reads the config the manager currently holds, without a request; null when none is held,
        // and the returned mBaseConfig may itself be null.
        KeyConfig keyConfig = this.keyConfigManager.getKeyConfig();
        return keyConfig == null ? null : keyConfig.mBaseConfig;
    }

    @Override
    public boolean isConfigValid() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return this.keyConfigManager.isConfigValid();
    }

    @Override
    public boolean isDegradeEnabled() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // Uses the degrade setting's own flag, which is separate from the manager's isEnabled()
        // used further down.
        return this.keyConfigManager.getDegradeSetting().isEnabled();
    }

    @Override
    @NotNull
    public DegradeConfig getDegradeConfig() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "9");
        if (apply != PatchProxyResult.class) {
            return (DegradeConfig) apply;
        }
        return this.keyConfigManager.getDegradeConfig();
    }

    @Override
    public int getRetryTimes() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return this.keyConfigManager.getRetryTimes();
    }

    @Override
    @Nullable
    public JsonObject getResolveConfig() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "11");
        if (apply != PatchProxyResult.class) {
            return (JsonObject) apply;
        }
        // Walks KeyConfig, then mFeatureConfig, then mResolveConfig, and returns null at the first
        // missing level; a config with no feature section yields null without touching
        // mResolveConfig.
        KeyConfig keyConfig = this.keyConfigManager.getKeyConfig();
        if (keyConfig == null) {
            return null;
        }
        FeatureConfig featureConfig = keyConfig.mFeatureConfig;
        if (featureConfig == null) {
            return null;
        }
        return featureConfig.mResolveConfig;
    }

    @Override
    public long getServerTimestamp() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).longValue();
        }
        return this.keyConfigManager.getServerTimestamp();
    }

    @Override
    public int getVersion() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return this.keyConfigManager.getVersion();
    }

    @Override
    public boolean isEnabled() {
        Object apply = PatchProxy.apply(this, APIConfigAdapter.class, "10");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return this.keyConfigManager.isEnabled();
    }
}
