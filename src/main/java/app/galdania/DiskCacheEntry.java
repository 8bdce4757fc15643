/*
 * Immutable JSON envelope that PoiDiskLruCache writes to disk: the caller's value already
 * serialized to a JSON string, an absolute expiry timestamp in milliseconds where 0 means no
 * expiry, and a cacheVersion. equals and hashCode both use all three fields, so two entries match
 * only when every field matches. equals, hashCode and toString each first ask PatchProxy and
 * return its answer whenever it is not the PatchProxyResult.class sentinel.
 */
package app.galdania;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiskCacheEntry {

    /**
     * 过期时间
     */
    public final long mExpiredDate;

    /**
     * 真正要缓存的内容序列化json
     */
    @NotNull
    public final String entryJson;

    /**
     * PoiDiskLruCache passes 0 with mask 4, so each entry it writes stores cacheVersion 1; its get
     * does not read this field.
     */
    public final int cacheVersion;

    public final long getExpiredDate() {
        return this.mExpiredDate;
    }

    // defaultsMask 含 4 时 cacheVersion 取默认值 1
    public DiskCacheEntry(String realEntryJson, long expiredDate, int cacheVersion, int defaultsMask, DefaultConstructorMarker marker) {
        if ((defaultsMask & 4) != 0) {
            cacheVersion = 1;
        }

        this.entryJson = realEntryJson;
        this.mExpiredDate = expiredDate;
        this.cacheVersion = cacheVersion;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, DiskCacheEntry.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) return true;
        if (!(other instanceof DiskCacheEntry)) return false;

        DiskCacheEntry otherEntry = (DiskCacheEntry) other;
        if (!this.entryJson.equals(otherEntry.entryJson)) return false;
        if (this.mExpiredDate != otherEntry.mExpiredDate) return false;
        return this.cacheVersion == otherEntry.cacheVersion;
    }


    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, DiskCacheEntry.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        int result = this.entryJson.hashCode();
        // Folds the 64-bit expiry into 32 bits by XORing its high half onto its low half, as
        // Long.hashCode does; each field then enters through the usual multiply-by-31 step.
        result = result * 31 + (int)(this.mExpiredDate ^ this.mExpiredDate >>> 32);
        return result * 31 + this.cacheVersion;
    }


    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, DiskCacheEntry.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "DiskCacheEntry(realEntryJson=" + this.entryJson + ", mExpiredDate=" + this.mExpiredDate + ", cacheVersion=" + this.cacheVersion + ')';
    }
}
