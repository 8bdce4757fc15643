/*
 * Identifies a platform by an int bit value, with WEB, NATIVE, KRN and H5 as the preset single-bit
 * instances 1, 2, 4 and 8. Instances compare by bits alone and hashCode returns bits. A newly
 * built LiveJsPlatform(4) therefore equals KRN and hashes the same. The companion object has no
 * members.
 */
package app.live.jsbridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 平台标识，按位取值
 */
public final class LiveJsPlatform {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Public and mutable; since equals and hashCode both read it, it must stay fixed while the
     * instance is held as a hash key or set element, or lookups stop finding that entry.
     */
    public int bits;
    @NotNull
    @JvmField
    public final static LiveJsPlatform WEB = new LiveJsPlatform(1);
    @NotNull
    @JvmField
    public final static LiveJsPlatform NATIVE = new LiveJsPlatform(2);
    @NotNull
    @JvmField
    public final static LiveJsPlatform KRN = new LiveJsPlatform(4);
    @NotNull
    @JvmField
    public final static LiveJsPlatform H5 = new LiveJsPlatform(8);

    public LiveJsPlatform(int bits) {
        // When PatchProxy handles the constructor, bits is never assigned and stays 0.
        if (PatchProxy.applyVoidInt(LiveJsPlatform.class, "1", this, bits)) {
            return;
        }
        this.bits = bits;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveJsPlatform)) {
            return false;
        }
        LiveJsPlatform that = (LiveJsPlatform) other;
        return this.bits == that.bits;
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, LiveJsPlatform.class, "7");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }
        return this.bits;
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, LiveJsPlatform.class, "6");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        return "LiveJsPlatform(bits=" + this.bits + ')';
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
