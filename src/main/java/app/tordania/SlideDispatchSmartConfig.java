/*
 * Holds four tuning values that Gson maps under the names given in @SerializedName, with
 * value-based toString, equals and hashCode. The constructor sets the defaults unless PatchProxy
 * handles construction. equals compares the same four fields that hashCode mixes.
 */
package app.tordania;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlideDispatchSmartConfig {
    @SerializedName("enablePost")
    public boolean enablePost;
    @SerializedName("frameRemain")
    public long frameRemain;
    @SerializedName("freezeFrameCountLimit")
    public int freezeFrameCountLimit;
    @SerializedName("freezeTaskRemainLimit")
    public long freezeTaskRemainLimit;

    public SlideDispatchSmartConfig() {
        // If PatchProxy returns true, these assignments are skipped and the fields keep Java's
        // zero values: false, 0, 0 and 0.
        if (!PatchProxy.isSupport(SlideDispatchSmartConfig.class) || !PatchProxy.applyVoidFourRefs(false, 2L, 5, -1L, this, SlideDispatchSmartConfig.class, "1")) {
            this.enablePost = false;
            this.frameRemain = 2L;
            this.freezeFrameCountLimit = 5;
            this.freezeTaskRemainLimit = -1L;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // A result from PatchProxy replaces the built string; the same check guards hashCode.
        final Object apply = PatchProxy.apply(this, SlideDispatchSmartConfig.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        final StringBuilder sb = new StringBuilder("SlideDispatchSmartConfig(enablePost=");
        sb.append(this.enablePost);
        sb.append(", frameRemain=");
        sb.append(this.frameRemain);
        sb.append(", freezeFrameCountLimit=");
        sb.append(this.freezeFrameCountLimit);
        sb.append(", freezeTaskRemainLimit=");
        sb.append(this.freezeTaskRemainLimit);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof fails for null, so equals(null) returns false.
        if (!(o instanceof SlideDispatchSmartConfig)) {
            return false;
        }
        final SlideDispatchSmartConfig slideDispatchSmartConfig = (SlideDispatchSmartConfig)o;
        return this.enablePost == slideDispatchSmartConfig.enablePost && this.frameRemain == slideDispatchSmartConfig.frameRemain && this.freezeFrameCountLimit == slideDispatchSmartConfig.freezeFrameCountLimit && this.freezeTaskRemainLimit == slideDispatchSmartConfig.freezeTaskRemainLimit;
    }

    @Override
    public int hashCode() {
        final Object apply = PatchProxy.apply(this, SlideDispatchSmartConfig.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number)apply).intValue();
        }
        final boolean enablePost = this.enablePost;
        // The char literal is 1231, so together with 1237 for false the boolean part matches
        // Boolean.hashCode.
        final char trueHash = '\u04cf';
        int enablePostHash;
        if (enablePost) {
            enablePostHash = trueHash;
        }
        else {
            enablePostHash = 1237;
        }
        int hash = enablePostHash * 31;
        final long frameRemain = this.frameRemain;
        // The high and low halves are XORed as in Long.hashCode; for example, -1 gives
        // 0xFFFFFFFF00000000, which truncates to 0.
        int longHash = (int) (frameRemain ^ frameRemain >>> 32);
        final int freezeFrameCountLimit = this.freezeFrameCountLimit;
        hash = (hash + longHash) * 31 + freezeFrameCountLimit;
        final long freezeTaskRemainLimit = this.freezeTaskRemainLimit;
        longHash = (int) (freezeTaskRemainLimit ^ freezeTaskRemainLimit >>> 32);
        // With the defaults (false, 2, 5, -1): 1237*31 = 38347, plus 2 gives 38349, times 31 plus
        // 5 gives 1188824, and times 31 plus 0 gives 36853544.
        return hash * 31 + longHash;
    }
}
