/*
 * Value holder for three feature counts. equals and hashCode both use all three counts, so two
 * configs with the same counts compare equal and hash alike.
 */
package rank;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankTFConfig {
    public int userFeatureCount;
    public int exploreFeatureCount;
    public int currentEsFeatureCount;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankTFConfig)) {
            return false;
        }
        RankTFConfig rankConfig = (RankTFConfig) other;
        return this.userFeatureCount == rankConfig.userFeatureCount && this.exploreFeatureCount == rankConfig.exploreFeatureCount && this.currentEsFeatureCount == rankConfig.currentEsFeatureCount;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, RankTFConfig.class, "5");
        // Combines the counts with a multiplier of 31; counts 1, 2 and 3 give ((1*31)+2)*31+3 =
        // 1026. A PatchProxy result other than the sentinel replaces it, while equals has no such
        // hook.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((this.userFeatureCount * 31) + this.exploreFeatureCount) * 31) + this.currentEsFeatureCount;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, RankTFConfig.class, "4");
        // The text labels the last two counts exploreFeatureCnt and currentEsFeatureCnt, not by
        // their field names, so searches in logs must use those labels.
        return apply != PatchProxyResult.class ? (String) apply : "RankTFConfig(userFeatureCount=" + this.userFeatureCount + ", exploreFeatureCnt=" + this.exploreFeatureCount + ", currentEsFeatureCnt=" + this.currentEsFeatureCount + ")";
    }
}
