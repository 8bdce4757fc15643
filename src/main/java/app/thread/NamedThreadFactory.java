/*
 * Creates threads named after a ResourceType plus a per-factory counter, and tracks each one
 * through a weak reference. On each newThread call, the reference is added and then the list is
 * pruned of threads that have been collected. Both steps hold the list's lock, so concurrent calls
 * do not interleave. The priority is captured once from the thread that builds the factory.
 */
package app.thread;

import com.kuaishou.eve.packageinfo.model.ResourceType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    
    @NotNull
    public final ResourceType type;
    
    
    /**
     * Starts at 0. getAndIncrement keeps names unique within one factory even when threads are
     * created concurrently.
     */
    public AtomicInteger threadCounter;
    
    /**
     * Taken from the constructing thread and exposed through getPriority.
     */
    public int priority;

    public final int getPriority() {
        return this.priority;
    }
    
    
    public final List<@NotNull WeakReference<@Nullable Thread>> threads;

    
    @NotNull
    @Override
    public Thread newThread(@Nullable Runnable runnable) {
        Object applyOneRefs = PatchProxy.applyOneRefs(runnable, this, NamedThreadFactory.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Thread) applyOneRefs;
        }
        Thread thread = new Thread(runnable);
        // For a type whose name() is X, the first thread is named X@0, the next X@1, and so on.
        thread.setName(this.type.name() + '@' + this.threadCounter.getAndIncrement());
        synchronized (this.threads) {
            // The new thread is registered before pruning. The local variable keeps it strongly
            // reachable, so it is not dropped in the same call.
            this.threads.add(new WeakReference<>(thread));
        }
        if (!PatchProxy.applyVoid(this, NamedThreadFactory.class, "3")) {
            synchronized (this.threads) {
                List<@NotNull WeakReference<@Nullable Thread>> list = this.threads;
                
                // Drop references to threads that have already been collected.
                Iterator<WeakReference<Thread>> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().get() == null) {
                        iterator.remove();
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return thread;
    }

    public NamedThreadFactory(@NotNull ResourceType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.threadCounter = new AtomicInteger(0);
        Thread currentThread = Thread.currentThread();
        Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
        this.priority = currentThread.getPriority();
        this.threads = new ArrayList();
    }
}
