/*
 * Creates threads for the fallback I/O pool, counting them with its own AtomicInteger and logging
 * each one as a new I/O thread.
 */
package app.task;

import app.log.AppLinkLog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class IoThreadFactory implements ThreadFactory {
    @NotNull
    public AtomicInteger threadCount;

    public IoThreadFactory() {
        if (PatchProxy.applyVoid(this, IoThreadFactory.class, "1")) {
            return;
        }
        this.threadCount = new AtomicInteger();
    }

    @Override
    @NotNull
    public Thread newThread(@NotNull Runnable runnable) {
        Object applyOneRefs = PatchProxy.applyOneRefs(runnable, this, IoThreadFactory.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Thread) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(runnable, "r");
        // The first thread gets 1. Concurrent calls still get distinct numbers, and a number is
        // never handed out again after its thread exits.
        int incrementAndGet = this.threadCount.incrementAndGet();
        AppLinkLog.log(Intrinsics.stringPlus("NEW IO THREAD ", Integer.valueOf(incrementAndGet)));
        return new Thread(runnable, Intrinsics.stringPlus("dva_cpu_", Integer.valueOf(incrementAndGet)));
    }
}
