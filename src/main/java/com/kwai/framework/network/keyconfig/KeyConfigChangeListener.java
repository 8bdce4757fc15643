/*
 * Bridges key config updates from KeyConfigManager to the APIConfig resolve config listeners.
 * APIConfigAdapter's constructor registers one instance in KeyConfigManager.listeners. Errors go
 * to the shared default handler in KeyConfigListenerDefaults. A config change forwards only the
 * resolve config JSON.
 */
package com.kwai.framework.network.keyconfig;

import apiconfig.APIConfig;
import apiconfig.ResolveConfigListener;

import com.kwai.robust.PatchProxy;

import feature.FeatureConfig;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Objects;

import network.keyconfig.KeyConfig;
import netconfig.KeyConfigListenerDefaults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nAPIConfigAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 APIConfigAdapter.kt\ncom/kwai/framework/network/keyconfig/APIConfigAdapter$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,69:1\n1863#2,2:70\n*S KotlinDebug\n*F\n+ 1 APIConfigAdapter.kt\ncom/kwai/framework/network/keyconfig/APIConfigAdapter$1\n*L\n19#1:70,2\n*E\n")
public final class KeyConfigChangeListener implements KeyConfigManager.Listener {
    @Override
    public void onError(Throwable throwable) {
        KeyConfigListenerDefaults.onError(this, throwable);
    }

    @Override
    public void onKeyConfigChanged(KeyConfig keyConfig) {
        JsonObject resolveConfig;
        if (!PatchProxy.applyVoidOneRefs(keyConfig, this, KeyConfigChangeListener.class, "1")) {
            Intrinsics.checkNotNullParameter(keyConfig, "keyConfig");
            FeatureConfig featureConfig = keyConfig.mFeatureConfig;
            // Nothing is sent when the new config lacks a feature section or a resolve config, so
            // listeners keep whatever they were last given.
            if (featureConfig != null && (resolveConfig = featureConfig.mResolveConfig) != null) {
                // forward the new resolve config to every registered listener
                Objects.requireNonNull(APIConfig.Companion);
                Iterator<ResolveConfigListener> it = APIConfig.Companion.resolveConfigListeners.iterator();
                // Listeners run in list order on the calling thread; if one of them throws, the
                // listeners after it are not called.
                while (it.hasNext()) {
                    it.next().onResolveConfigChanged(resolveConfig);
                }
            }
        }
    }
}
