/*
 * Singleton that records eve manager init timings and queued-runnable counts into a lazily built
 * reporter. getReporter yields the ButtonData held by reporterLazy. recordInitFinish writes its
 * three keys while holding the monitor's lock, and the records PendingInstanceDelegate makes on
 * INSTANCE hold the same lock, so their puts don't interleave.
 */
package eve.kit.wrapper;

import com.kuaishou.eve.kit.api.init.ReporterFactory;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;

import metrics.ButtonData;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

public final class EveManagerMonitor {

    @NotNull
    public static final EveManagerMonitor INSTANCE = new EveManagerMonitor();

    @NotNull
    public static final Lazy reporterLazy = LazyKt.lazy(ReporterFactory.INSTANCE);

    public final ButtonData getReporter() {
        Object apply = PatchProxy.apply(this, EveManagerMonitor.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ButtonData) apply;
        }
        return (ButtonData) reporterLazy.getValue();
    }

    /**
     * positiveCount is the positive count and negativeCount the negative count, both taken before pending work is
     * drained.
     */
    public final void recordInitFinish(int positiveCount, int negativeCount) {
        if (PatchProxy.applyVoidIntInt(EveManagerMonitor.class, "3", this, positiveCount, negativeCount)) {
            return; // 如果已应用，直接返回
        }
        // Same lock PendingInstanceDelegate takes on INSTANCE for its records; on the singleton,
        // INSTANCE below is this very object.
        synchronized (this) {
            EveManagerMonitor eveManagerMonitor = INSTANCE;
            eveManagerMonitor.getReporter().put("init_finish_ts", System.currentTimeMillis());
            eveManagerMonitor.getReporter().put("positive_runnable_count_when_init_finish", positiveCount);
            eveManagerMonitor.getReporter().put("negative_runnable_count_when_init_finish", negativeCount);
            Log.print("EveManagerWrapperMonitor", "recordInitFinish, positive:" + positiveCount + ", negative:" + negativeCount);
            Unit unit = Unit.INSTANCE;
        }
    }
}
