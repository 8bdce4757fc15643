/*
 * Looks up one switch config by key in whichever of three sources the caller picks: the CacheStats
 * map (read under its lock), an in-memory map passed to the constructor, or a SwitchConfigStorage
 * backed by preferences. Each method first lets the patch proxy supply the answer, then rejects a
 * null key.
 */
package switchconfig.internal;

import com.kwai.kmp.switchconfig.SwitchConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import switchconfig.api.SwitchApi;

public final class SwitchConfigLookup implements SwitchApi.Lookup {

    public final Map<String, SwitchConfig> cache;

    public final CacheStats manager;

    public final SwitchConfigStorage storage;

    public SwitchConfigLookup(SwitchConfigStorage switchConfigStorage, CacheStats cacheStats, Map<String, SwitchConfig> map) {
        this.storage = switchConfigStorage;
        this.manager = cacheStats;
        this.cache = map;
    }

    @Override
    public SwitchConfig getCachedSwitch(String switchKey) {
        // Any result other than the PatchProxyResult.class marker replaces the method body; the
        // same guard opens the other methods here.
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigLookup.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        // spin until the lock is acquired
        while (!this.manager.lock.tryLock()) {
        }
        try {
            // Read under manager.lock; the finally releases it even if get throws.
            return this.manager.map.get(switchKey);
        } finally {
            this.manager.lock.unlock();
        }
    }

    @Override
    public SwitchConfig getMemorySwitch(String switchKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigLookup.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        // A null map or storage from the constructor is a miss, not an error.
        if (this.cache == null) {
            return null;
        }
        return this.cache.get(switchKey);
    }

    @Override
    public SwitchConfig getStorageSwitch(String switchKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigLookup.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        if (this.storage == null) {
            return null;
        }
        // Storage tries the device-scoped entry before the user-scoped one.
        return this.storage.getSwitch(switchKey);
    }
}
