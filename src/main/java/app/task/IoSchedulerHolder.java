/*
 * Builds the coroutine dispatcher behind TaskExecutors' lazy ioScheduler by wrapping the I/O pool,
 * so coroutines dispatched there share threads with tasks given to getIoPool().
 */
package app.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import kotlin.jvm.internal.Lambda;

public final class IoSchedulerHolder extends Lambda<ExecutorCoroutineDispatcher> implements kotlin.jvm.functions.Function0<ExecutorCoroutineDispatcher> {
    public static final IoSchedulerHolder INSTANCE = new IoSchedulerHolder();

    public IoSchedulerHolder() {
        super(0);
    }

    @Override
    @NotNull
    public final ExecutorCoroutineDispatcher invoke() {
        Object apply = PatchProxy.apply(this, IoSchedulerHolder.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ExecutorCoroutineDispatcher) apply;
        }
        // Going through getIoPool() means the dispatcher and the pool share one executor, and
        // whichever of the two is asked for first decides when ioExecutor is read.
        return ExecutorsKt.from(TaskExecutors.getIoPool());
    }
}
