/*
 * Central place for the executors the task code uses: a main-thread executor, a single-thread
 * serial executor, and CPU and I/O thread pools with coroutine dispatchers over them. The pools
 * and dispatchers are lazy. The first getter call runs the matching holder, which takes
 * cpuExecutor or ioExecutor if set or builds a fallback pool, and each scheduler getter also
 * forces its pool. After that, every call returns the same object.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class TaskExecutors {
    /**
     * Created when the class is first loaded. It posts to the main Looper, so callbacks sent
     * through it run on the main thread in posting order.
     */
    @NotNull
    @kotlin.jvm.JvmField
    public static final Executor mainExecutor = new MainThreadExecutor();

    /** Where task listeners run unless given another executor: the main thread. */
    public static final Executor DEFAULT_EXECUTOR = mainExecutor;
    /**
     * Optional replacement for the CPU pool, read once when the CPU pool's lazy value is first
     * computed. Setting it after that has no effect on getCpuPool or getCpuScheduler.
     */
    @Nullable
    public static ExecutorService cpuExecutor;
    /**
     * Same rule for the I/O pool: it must be set before the first getIoPool or getIoScheduler call
     * to be used.
     */
    @Nullable
    public static ExecutorService ioExecutor;
    /**
     * One worker thread runs submitted tasks one at a time, in submission order. Listener
     * callbacks that share unlocked counters and maps depend on this.
     */
    @NotNull
    @kotlin.jvm.JvmField
    public static final Executor serialExecutor;
    @NotNull
    public static final Lazy ioPool;
    @NotNull
    public static final Lazy cpuPool;
    @NotNull
    public static final Lazy ioScheduler;
    @NotNull
    public static final Lazy cpuScheduler;
    @NotNull
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        serialExecutor = newSingleThreadExecutor;
        // kotlin.lazy defaults to synchronized mode, so each holder's value is computed once even
        // when threads race on the first getter.
        ioPool = LazyKt.lazy(IoPoolHolder.INSTANCE);
        cpuPool = LazyKt.lazy(CpuPoolHolder.INSTANCE);
        ioScheduler = LazyKt.lazy(IoSchedulerHolder.INSTANCE);
        cpuScheduler = LazyKt.lazy(CpuSchedulerHolder.INSTANCE);
    }

    @NotNull
    public static final ExecutorService getCpuPool() {
        Object apply = PatchProxy.apply(null, TaskExecutors.class, "2");
        if (apply != PatchProxyResult.class) {
            return (ExecutorService) apply;
        }
        return (ExecutorService) cpuPool.getValue();
    }

    @NotNull
    public static final kotlinx.coroutines.CoroutineDispatcher getCpuScheduler() {
        Object apply = PatchProxy.apply(null, TaskExecutors.class, "6");
        if (apply != PatchProxyResult.class) {
            return (kotlinx.coroutines.CoroutineDispatcher) apply;
        }
        return (kotlinx.coroutines.CoroutineDispatcher) cpuScheduler.getValue();
    }

    @NotNull
    public static final ExecutorService getIoPool() {
        Object apply = PatchProxy.apply(null, TaskExecutors.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ExecutorService) apply;
        }
        return (ExecutorService) ioPool.getValue();
    }

    @NotNull
    public static final kotlinx.coroutines.CoroutineDispatcher getIoScheduler() {
        Object apply = PatchProxy.apply(null, TaskExecutors.class, "5");
        if (apply != PatchProxyResult.class) {
            return (kotlinx.coroutines.CoroutineDispatcher) apply;
        }
        return (kotlinx.coroutines.CoroutineDispatcher) ioScheduler.getValue();
    }

    /**
     * Runs the task on the calling thread before execute returns. Used with Task2.addListener,
     * callbacks then run inline, including the immediate replay during the add.
     */
    public static final class DirectExecutor implements Executor {
        @Override
        public void execute(@NotNull Runnable runnable) {
            if (PatchProxy.applyVoidOneRefs(runnable, this, DirectExecutor.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(runnable, "r");
            runnable.run();
        }
    }

    public static final class MainThreadExecutor implements Executor {
        @NotNull
        public Handler handler;

        public MainThreadExecutor() {
            if (PatchProxy.applyVoid(this, MainThreadExecutor.class, "1")) {
                return;
            }
            // Binding to the main Looper means execute works from any thread and always posts
            // rather than runs, so even a call made on the main thread returns before the task
            // runs.
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(@NotNull Runnable runnable) {
            if (PatchProxy.applyVoidOneRefs(runnable, this, MainThreadExecutor.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(runnable, "command");
            this.handler.post(runnable);
        }
    }
}
