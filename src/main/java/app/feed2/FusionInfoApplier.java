package app.feed2;

import com.kuaishou.android.model.mix.FusionInfo;
import com.kuaishou.android.model.mix.VideoMeta;

import com.google.common.base.Function;

/**
 * Writes one fixed FusionInfo into each VideoMeta it gets; any other argument fails the cast with
 * ClassCastException.
 */
public final class FusionInfoApplier implements Function {
    public final FusionInfo fusionInfo;

    public FusionInfoApplier(FusionInfo fusionInfo) {
        this.fusionInfo = fusionInfo;
    }

    // Applies the captured value to the given meta and hands the value back.
    @Override
    public final Object apply(Object obj) {
        FusionInfo fusionInfo = this.fusionInfo;
        FeedUtils.applyFusionInfo(fusionInfo, (VideoMeta) obj);
        return fusionInfo;
    }
}
