/*
 * Mutable value for a byte range: begin, end, fileLength and rangeLength, public longs set by the
 * constructor and open to later writes. equals compares all four directly, while hashCode and
 * toString first defer to PatchProxy.
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RangeInfo {
    public long begin;
    public long end;
    public long fileLength;
    public long rangeLength;

    /**
     * If PatchProxy reports support and handles the call, the constructor returns with all four
     * fields left at 0.
     */
    public RangeInfo(long begin, long end, long fileLength, long rangeLength) {
        if (PatchProxy.isSupport(RangeInfo.class) && PatchProxy.applyVoidFourRefs(begin, end, fileLength, rangeLength, this, RangeInfo.class, "2")) {
            return;
        }
        this.begin = begin;
        this.end = end;
        this.fileLength = fileLength;
        this.rangeLength = rangeLength;
    }

    /**
     * Companion has no members; the DefaultConstructorMarker constructor ignores its argument.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {

        }
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof RangeInfo) {
                RangeInfo rangeInfo = (RangeInfo) obj;
                if (this.begin == rangeInfo.begin && this.end == rangeInfo.end && this.fileLength == rangeInfo.fileLength && this.rangeLength == rangeInfo.rangeLength) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Reduces each long as (int)(v ^ (v >>> 32)), as Long.hashCode does, and combines them with
     * multiplier 31. Example: begin 0, end 99, fileLength 1000, rangeLength 100 gives ((0 * 31 +
     * 99) * 31 + 1000) * 31 + 100 = 126239. Since the fields are mutable, changing one while the
     * object is a hash key makes it unfindable.
     */
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, RangeInfo.class, "6");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }
        long begin = this.begin;
        long end = this.end;
        long fileLength = this.fileLength;
        long rangeLength = this.rangeLength;
        return (((((((int) (begin ^ (begin >>> 32))) * 31) + ((int) (end ^ (end >>> 32)))) * 31) + ((int) (fileLength ^ (fileLength >>> 32)))) * 31) + ((int) (rangeLength ^ (rangeLength >>> 32)));
    }

    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, RangeInfo.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        return "RangeInfo(begin=" + this.begin + ", end=" + this.end + ", fileLength=" + this.fileLength + ", rangeLength=" + this.rangeLength + ")";
    }
}
