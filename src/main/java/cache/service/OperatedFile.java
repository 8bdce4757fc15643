/*
 * Immutable record of one pending cache operation: the file key, a mode string ("READ", "WRITE" or
 * "DELETE" as the tasks pass it) and whether it concerns a min-cache entry. equals and hashCode
 * both use all three fields, so two records of the same operation on the same key compare equal
 * and hash alike.
 */
package cache.service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OperatedFile {
    @NotNull
    public final String key;
    @NotNull
    public final String mode;
    public final boolean isMinCacheEntry;

    public OperatedFile(@NotNull String key, @NotNull String mode, boolean isMinCacheEntry) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.key = key;
        this.mode = mode;
        this.isMinCacheEntry = isMinCacheEntry;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperatedFile)) {
            return false;
        }
        OperatedFile operatedFile = (OperatedFile) obj;
        if (!Intrinsics.areEqual(this.key, operatedFile.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, operatedFile.mode)) {
            return false;
        }
        if (this.isMinCacheEntry == operatedFile.isMinCacheEntry) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With key hash k and mode hash m, the result is (31k + m) * 31 + flag, where flag is 1 or
        // 0; for example, k=1, m=2 and a min-cache entry give (31+2)*31+1 = 1024.
        int keyModeHash = ((this.key.hashCode() * 31) + this.mode.hashCode()) * 31;
        boolean minCacheEntry = this.isMinCacheEntry;
        int flagHash = 1;
        // Either way, flagHash ends as 1 for true and 0 for false.
        if (!minCacheEntry) {
            flagHash = minCacheEntry ? 1 : 0;
        }
        return keyModeHash + flagHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "OperatedFile(key=" + this.key + ", mode=" + this.mode + ", isMinCacheEntry=" + this.isMinCacheEntry + ")";
    }
}
