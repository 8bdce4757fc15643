/*
 * Holds three settings in public final fields: a flag for deleting outdated packs, a float ratio
 * for pack-list reporting and a String-to-Float map of download report ratios. equals, hashCode
 * and toString all use these three fields, so two instances built from equal arguments compare
 * equal and hash alike. Each of those three methods first asks PatchProxy for a result and returns
 * it when it is not PatchProxyResult.class. Only otherwise does the field-based logic run.
 */
package app.pack;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.MapsKt;

public final class EvePackConfig {

    public static final Companion companion = new Companion(null);
    /**
     * Fallback values: outdated packs are deleted, the pack list is reported at ratio 0.1, and the
     * map comes from MapsKt.emptyMap().
     */
    @NotNull
    public static final EvePackConfig DEFAULT = new EvePackConfig(true, 0.1F, MapsKt.emptyMap());

    public final boolean autoDeleteOutdatedPack;
    public final float packListReportRatio;
    @NotNull
    public final Map<String, Float> packDownloadReportRatios;

    public EvePackConfig(boolean autoDeleteOutdatedPack, float packListReportRatio, @NotNull Map<String, Float> packDownloadReportRatios) {
        // A null map throws here, so packDownloadReportRatios is non-null for every instance built
        // through this constructor.
        Intrinsics.checkNotNullParameter(packDownloadReportRatios, "packDownloadReportRatios");
        this.autoDeleteOutdatedPack = autoDeleteOutdatedPack;
        this.packListReportRatio = packListReportRatio;
        this.packDownloadReportRatios = packDownloadReportRatios;
    }

    public final float getPackListReportRatio() {
        return this.packListReportRatio;
    }

    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, EvePackConfig.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==. This
        // keeps equals consistent with the floatToIntBits used in hashCode.
        if (this != other) {
            if (other instanceof EvePackConfig) {
                EvePackConfig evePackConfig = (EvePackConfig) other;
                if (this.autoDeleteOutdatedPack == evePackConfig.autoDeleteOutdatedPack && Float.compare(this.packListReportRatio, evePackConfig.packListReportRatio) == 0 && Intrinsics.areEqual(this.packDownloadReportRatios, evePackConfig.packDownloadReportRatios)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, EvePackConfig.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        boolean autoDelete = this.autoDeleteOutdatedPack;
        int autoDeleteHash = autoDelete ? 1 : 0;
        if (autoDeleteHash != 0) {
            autoDeleteHash = 1;
        }
        // This is the usual 31-multiplier combination. For DEFAULT, the flag true gives 1, so this
        // is (31 + floatToIntBits(0.1f)) * 31, and the map's hashCode is added next.
        int floatToIntBits = ((autoDeleteHash * 31) + Float.floatToIntBits(this.packListReportRatio)) * 31;
        Map<String, Float> map = this.packDownloadReportRatios;
        return floatToIntBits + (map != null ? map.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, EvePackConfig.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "EvePackConfig(autoDeleteOutdatedPack=" + this.autoDeleteOutdatedPack + ", packListReportRatio=" + this.packListReportRatio + ", packDownloadReportRatios=" + this.packDownloadReportRatios + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
