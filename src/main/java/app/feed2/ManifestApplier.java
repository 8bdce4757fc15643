package app.feed2;

import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;

import com.google.common.base.Function;

/**
 * Writes one fixed KwaiManifest into each VideoMeta it gets; passing anything else throws
 * ClassCastException at the cast.
 */
public final class ManifestApplier implements Function {
    public final KwaiManifest kwaiManifest;

    public ManifestApplier(KwaiManifest kwaiManifest) {
        this.kwaiManifest = kwaiManifest;
    }

    // Applies the captured value to the given meta and hands the value back.
    @Override
    public final Object apply(Object obj) {
        KwaiManifest kwaiManifest = this.kwaiManifest;
        FeedUtils.applyMediaManifest(kwaiManifest, (VideoMeta) obj);
        return kwaiManifest;
    }
}
