/*
 * Identifies a scene by an int bit value, with NONE as 0 and ROOM, PLAYBACK, GIFT, PROFILE, PANEL
 * and OVERLAY as the single bits 1 through 32. Values can be combined by OR; e.g. new
 * LiveJsScene(ROOM.bits | GIFT.bits) has bits 5, which equals none of the presets. equals compares
 * bits only and hashCode returns bits, as in LiveJsPlatform.
 */
package app.live.jsbridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 场景标识，按位取值
 */
public final class LiveJsScene {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * NONE has no bit set, so an AND with any scene gives 0; it can be recognised by equality but
     * not by bit masking.
     */
    @NotNull
    @JvmField
    public final static LiveJsScene NONE = new LiveJsScene(0);
    @NotNull
    @JvmField
    public final static LiveJsScene ROOM = new LiveJsScene(1);
    @NotNull
    @JvmField
    public final static LiveJsScene PLAYBACK = new LiveJsScene(2);
    @NotNull
    @JvmField
    public final static LiveJsScene GIFT = new LiveJsScene(4);
    @NotNull
    @JvmField
    public final static LiveJsScene PROFILE = new LiveJsScene(8);
    @NotNull
    @JvmField
    public final static LiveJsScene PANEL = new LiveJsScene(16);
    @NotNull
    @JvmField
    public final static LiveJsScene OVERLAY = new LiveJsScene(32);
    /**
     * Public and mutable, and read by equals and hashCode, so it must stay fixed while the
     * instance is a hash key or set element.
     */
    public int bits;

    public LiveJsScene(int bits) {
        if (PatchProxy.applyVoidInt(LiveJsScene.class, "1", this, bits)) {
            return;
        }
        this.bits = bits;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveJsScene)) {
            return false;
        }
        LiveJsScene that = (LiveJsScene) other;
        return this.bits == that.bits;
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, LiveJsScene.class, "7");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }
        return this.bits;
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, LiveJsScene.class, "6");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        return "LiveJsScene(bits=" + this.bits + ')';
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
