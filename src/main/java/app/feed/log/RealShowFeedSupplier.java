/*
 * Kotlin Function0 that builds a RealShowFeature from a RealShowFeed's photo id, exp tag and
 * showIndexPlusOne when invoked.
 */
package app.feed.log;

import app.feature.RealShowFeature;

import com.kuaishou.log.realshow.nano.RealShowLogs;

import kotlin.jvm.functions.Function0;

public final class RealShowFeedSupplier implements Function0 {
    public final RealShowLogs.RealShowFeed feed;
    public RealShowFeedSupplier(RealShowLogs.RealShowFeed feed) {
        this.feed = feed;
    }
    @Override
    public final Object invoke() {
        // The feed's fields are read at call time, not captured when constructed, and each invoke
        // allocates a fresh RealShowFeature.
        RealShowLogs.RealShowFeed f = this.feed;
        return new RealShowFeature(f.photoId, f.expTag, f.showIndexPlusOne);
    }
}
