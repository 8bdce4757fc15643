/*
 * Decides whether a preload may run. It maps the preload source to a RequestTiming, then asks the
 * degrade config from KeyConfigManager whether the path is degraded at that timing. Sources
 * without a timing are refused, degraded paths are refused and logged, and everything else is
 * allowed. PatchProxy hooks can replace either the whole decision or only the timing mapping.
 */
package app.preload.download;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.network.keyconfig.KeyConfigManager;
import com.kwai.kop.model.KopPreloadSource;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kop.KopLog;
import kop.download.PreloadChecker;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import service.ServiceLocator;

public final class KopPreloadGate implements  PreloadChecker {

    @Override
    public boolean canPreload(@NotNull KopPreloadSource preloadSource, @NotNull String path) {
        Object result = PatchProxy.applyTwoRefs(preloadSource, path, this, KopPreloadGate.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        Intrinsics.checkNotNullParameter(preloadSource, "preloadSource");
        Intrinsics.checkNotNullParameter(path, "path");

        RequestTiming timing;
        Object timingResult = PatchProxy.applyOneRefs(preloadSource, this, KopPreloadGate.class, "2");
        if (timingResult != PatchProxyResult.class) {
            timing = (RequestTiming) timingResult;
        }
        else {
            // Only COLD_START, FOREGROUND and BACKGROUND have a timing; any other source reaches
            // default and gets null.
            switch (preloadSource) {
            case COLD_START:
                timing = RequestTiming.COLD_START;
                break;
            case FOREGROUND:
                timing = RequestTiming.ON_FOREGROUND;
                break;
            case BACKGROUND:
                timing = RequestTiming.ON_BACKGROUND;
                break;
            default:
                timing = null;
            }
        }

        // A source with no timing cannot be checked against the degrade config, so it is refused
        // instead of allowed.
        if (timing == null) return false;

        // Example: a FOREGROUND preload whose path matches a degrade rule at ON_FOREGROUND logs
        // the message below and returns false.
        boolean degraded = ((KeyConfigManager) ServiceLocator.get(910572950)).degradeConfig().match(path, timing).isDegraded();
        if (degraded) {
            KopLog.INSTANCE.log("KopPreload", "disabled by keyconfig degrade");
        }
        return !degraded;
    }
}
