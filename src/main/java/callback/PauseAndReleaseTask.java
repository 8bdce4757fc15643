/*
 * A no-argument function that tears down the player's cache stats. It prepares the player when no
 * bubble popup is set, pauses the stats' lifecycle listener, destroys the stats, then clears the
 * state's current value and the cacheStats field.
 */
package callback;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lifecycle.LifecycleListener;

public final class PauseAndReleaseTask implements Function0 {

    public final PageMetrics player;

    public PauseAndReleaseTask(PageMetrics player) {
        this.player = player;
    }

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyOneRefsWithListener(this.player, null, PageMetrics.class, "13");
        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }
        PageMetrics player = this.player;
        if (player.bubblePopup == null) {
            player.prepare(player);
        }
        CacheStats cacheStats = player.cacheStats;
        // The listener is paused only when applyVoid on the stats returns false. A true result
        // skips the pause, but destroy still runs below.
        if (cacheStats != null && !PatchProxy.applyVoid(cacheStats, CacheStats.class, "5")) {
            LifecycleListener listener = cacheStats.lifecycleListener;
            if (listener != null) {
                listener.onPause();
            }
        }
        CacheStats cacheStats2 = player.cacheStats;
        if (cacheStats2 != null) {
            cacheStats2.destroy();
        }
        player.getState().current = null;
        player.cacheStats = null;
        PatchProxy.onMethodExit(PageMetrics.class, "13");
        return Unit.INSTANCE;
    }
}
