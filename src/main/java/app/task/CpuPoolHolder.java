/*
 * Supplies the executor behind the lazy CPU pool in TaskExecutors: the executor in
 * TaskExecutors.cpuExecutor when one is set, or else a new unbounded pool whose threads come from
 * CpuThreadFactory.
 */
package app.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class CpuPoolHolder extends Lambda<ExecutorService> implements kotlin.jvm.functions.Function0<ExecutorService> {
    public static final CpuPoolHolder INSTANCE = new CpuPoolHolder();

    public CpuPoolHolder() {
        super(0);
    }

    @Override
    @NotNull
    public final ExecutorService invoke() {
        Object apply = PatchProxy.apply(this, CpuPoolHolder.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ExecutorService) apply;
        }
        ExecutorService executorService = TaskExecutors.cpuExecutor;
        // Core size 0 with a SynchronousQueue means no task waits in a queue. Each submit goes to
        // an idle thread or starts a new one, up to Integer.MAX_VALUE threads, and a thread idle
        // for 30 seconds exits.
        return executorService == null ? new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new CpuThreadFactory()) : executorService;
    }
}
