/*
 * Holder of a ConcurrentHashMap from String keys to long timestamps, so several threads can use it
 * at once. The constructor creates the map with an initial capacity of 64.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class InstallRecordStore {
    @NotNull
    public ConcurrentHashMap<String, Long> installTimestamps;

    public InstallRecordStore() {
        if (!PatchProxy.applyVoid(this, InstallRecordStore.class, "1")) {
            this.installTimestamps = new ConcurrentHashMap<>(64);
        }
    }
}
