/*
 * Mutable in-memory counterpart of DiskCacheEntry: it keeps the live value rather than its JSON,
 * plus an expiry value and a cacheVersion, and MemoryLruCache weighs entries of this type. equals,
 * hashCode and toString each defer to PatchProxy first and fall back to field-by-field logic only
 * when it returns the PatchProxyResult.class sentinel.
 */
package app.galdania;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemoryCacheEntry<V> {

    /**
     * 过期时间
     */
    public long mExpiredDate;

    /**
     * 真正要缓存的内容
     */
    public V value;
    public int cacheVersion;

    public MemoryCacheEntry(V realEntry, long expireDate, int cacheVersion) {
        super();
        // If PatchProxy supports this class and handles the call, the constructor returns before
        // assigning anything, leaving value null and both numbers 0.
        if (PatchProxy.isSupport(MemoryCacheEntry.class) && PatchProxy.applyVoidThreeRefs(realEntry, expireDate, cacheVersion, this, MemoryCacheEntry.class, "1")) {
            return;
        }
        this.value = realEntry;

        this.mExpiredDate = expireDate;
        this.cacheVersion = cacheVersion;
    }

    public final long getExpiredDate() {
        return this.mExpiredDate;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object result =PatchProxy.applyOneRefs(other,this,MemoryCacheEntry.class,"6");
        if (result != PatchProxyResult.class)
        {
            return ((Boolean) result).booleanValue();
        }
        if (this == other) return true;
        if (!(other instanceof MemoryCacheEntry)) return false;

        MemoryCacheEntry otherEntry = (MemoryCacheEntry)other;
        // value may be null: Objects.equals treats two nulls as equal and hashCode maps null to 0,
        // so the two methods stay consistent.
        if (!Objects.equals(this.value, otherEntry.value)) return false;
        if (this.mExpiredDate != otherEntry.mExpiredDate) return false;
        return this.cacheVersion == otherEntry.cacheVersion;
    }


    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this,MemoryCacheEntry.class,"5");
        if (apply != PatchProxyResult.class)
        {
            return ((Number) apply).intValue();
        }
        V realEntry = this.value;
        int valueHash = realEntry == null ? 0 : realEntry.hashCode();

        // Example: valueHash 5, expiry 0 and version 1 give (5*31+0)*31+1 = 4806.
        int result = valueHash * 31 + (int)(this.mExpiredDate ^ this.mExpiredDate >>> 32);
        return result * 31 + this.cacheVersion;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this,MemoryCacheEntry.class,"4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "MemoryCacheEntry(realEntry=" + value + ", mExpiredDate=" + this.mExpiredDate + ", cacheVersion=" + this.cacheVersion + ')';
    }
}
