/*
 * Collects StatEventListener workers in insertion order, and adding the same worker twice keeps
 * only one entry.
 */
package video.stat;

import com.kwai.robust.PatchProxy;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StatWorkerRegistry {

    public StatWorkerRegistry() {
        // When PatchProxy.applyVoid returns true, the rest of the body is skipped; addWorker does
        // the same.
        if (PatchProxy.applyVoid(this, StatWorkerRegistry.class, "1")) {
            return;
        }
        workers = new LinkedHashSet<>();
    }

    @NotNull
    public LinkedHashSet<StatEventListener> workers;

    public final void addWorker(@NotNull StatEventListener worker) {
        if (PatchProxy.applyVoidOneRefs(worker, this, StatWorkerRegistry.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(worker, "worker");

        this.workers.add(worker);
    }


}
