/*
 * Gates callers' runnables on an init signal. execute queues POSITIVE and NEGATIVE work by key
 * until a value reaches pendingSubject; PendingSubscriber then drains both multimaps under lock,
 * records counts through EveManagerMonitor and sets drained. While both are still queued, a
 * POSITIVE and a NEGATIVE for the same key cancel each other. The run mode from EveKitConfig
 * decides where the drain runs (mode 2 observes on RouteDefinition.scheduler) and how each
 * runnable is dispatched. recordInitStart snapshots the queue totals before init.
 */
package eve.kit.wrapper;

import com.kuaishou.eve.kit.api.init.Op;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import util.FeatureUtil;

import route.RouteDefinition;

import logging.DebugLogger;

/**
 * Holds work that arrives before init finishes. While pendingSubject.hasValue() is false, runnables wait
 * per key as positive or negative. The first onNext drains both queues, and once that drain has run
 * callers run inline.
 */
@SourceDebugExtension("SMAP\nPendingInstanceDelegate.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PendingInstanceDelegate.kt\ncom/kuaishou/eve/kit/api/init/PendingInstanceDelegate\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,132:1\n774#2:133\n865#2,2:134\n1863#2,2:136\n774#2:138\n865#2,2:139\n1863#2,2:141\n*S KotlinDebug\n*F\n+ 1 PendingInstanceDelegate.kt\ncom/kuaishou/eve/kit/api/init/PendingInstanceDelegate\n*L\n92#1:133\n92#1:134,2\n92#1:136,2\n96#1:138\n96#1:139,2\n96#1:141,2\n*E\n")
public final class PendingInstanceDelegate {
    /**
     * Dispatched last in each drain. It stamps pending_runnable_execute_finish_ts on the monitor's
     * reporter under the monitor's lock, then reads eveManagerWrapperMonitorReportRatio (default
     * 0.01) and logs when FeatureUtil.selectByRatio does not select that ratio.
     */
    public static final class PendingFinishTask implements Runnable {
        public static final PendingFinishTask INSTANCE = new PendingFinishTask();

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, PendingFinishTask.class, "1")) {
                return;
            }
            EveManagerMonitor monitor = EveManagerMonitor.INSTANCE;
            Objects.requireNonNull(monitor);
            // Each of the two record steps is skipped on its own when PatchProxy reports true for
            // its key, "4" or "5".
            if (!PatchProxy.applyVoid(monitor, EveManagerMonitor.class, "4")) {
                synchronized (monitor) {
                    monitor.getReporter().put("pending_runnable_execute_finish_ts", System.currentTimeMillis());
                    Log.print("EveManagerWrapperMonitor", "recordPendingRunnableExecuteFinish");
                    Unit unit = Unit.INSTANCE;
                }
            }
            Objects.requireNonNull(monitor);
            if (!PatchProxy.applyVoid(monitor, EveManagerMonitor.class, "5")) {
                Float ratio = SwitchConfigManager.getInstance().getValue("eveManagerWrapperMonitorReportRatio", float.class, 0.01F);
                if (!FeatureUtil.selectByRatio(ratio)) {
                    Log.print("EveManagerWrapperMonitor", "not select by ratio:" + ratio + ", ignore report");
                }
            }
        }
    }
    /**
     * Subscribed once in the constructor; each value reaching pendingSubject runs a full drain.
     */
    private final class PendingSubscriber extends BaseObserver<Object> {

        public PendingSubscriber() {
        }
        
        @Override
        public void onNext(Object value) {
            if (PatchProxy.applyVoidOneRefs(value, this, PendingSubscriber.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(value, "t");
            super.onNext(value);
                // Holding lock keeps execute from queuing during the drain. A runnable run here
                // that calls execute on this same thread sees holdsLock true and runs inline,
                // instead of adding to maps that are being iterated and then cleared.
                synchronized (PendingInstanceDelegate.this.lock) {
                    // size() counts runnables over all keys: key a with 2 and key b with 1 gives
                    // 3. Both counts are taken before any clear.
                    EveManagerMonitor.INSTANCE.recordInitFinish(positiveRunnables.size(), negativeRunnables.size());
                    Map<String, Collection<Runnable>> positiveByKey = positiveRunnables.asMap();
                    Intrinsics.checkNotNullExpressionValue(positiveByKey, "asMap(...)");
                    for (Map.Entry<String, Collection<Runnable>> entry : positiveByKey.entrySet()) {
                        Collection<Runnable> queuedRunnables = entry.getValue();
                        Intrinsics.checkNotNullExpressionValue(queuedRunnables, "<get-value>(...)");
                        // Runnables of one key run in the order they were queued; the order across
                        // keys follows the multimap's key iteration.
                        for (Object next : (Iterable)queuedRunnables) {
                            Runnable pendingRunnable = (Runnable)next;
                            Intrinsics.checkNotNull(pendingRunnable);
                            dispatch(pendingRunnable);
                        }
                    }
                    // Every positive is dispatched and cleared before any negative runs.
                    positiveRunnables.clear();
                    Map<String, Collection<Runnable>> negativeByKey = negativeRunnables.asMap();
                    Intrinsics.checkNotNullExpressionValue(negativeByKey, "asMap(...)");
                    for (Map.Entry<String, Collection<Runnable>> entry : negativeByKey.entrySet()) {
                        Collection<Runnable> queuedRunnables = entry.getValue();
                        Intrinsics.checkNotNullExpressionValue(queuedRunnables, "<get-value>(...)");
                        for (Object next : (Iterable)queuedRunnables) {
                            Runnable pendingRunnable = (Runnable)next;
                            Intrinsics.checkNotNull(pendingRunnable);
                            dispatch(pendingRunnable);
                        }
                    }
                    // Dispatched after every queued runnable, so when dispatch runs inline its
                    // finish timestamp follows all of them.
                    dispatch(PendingFinishTask.INSTANCE);
                    DebugLogger.logger.debug(
                        new StringBuilder().append("PendingInstanceDelegate#runnable run in async ? ").append(EveKitConfig.instance.getRunMode() == 1 + 1).toString()
                    );
                    negativeRunnables.clear();
                    // Set last and inside the lock, so execute's unlocked check lets callers skip
                    // the queue only once both maps are empty. A later value on pendingSubject
                    // repeats the drain over empty maps, recording counts of 0 and 0 and
                    // dispatching PendingFinishTask again.
                    drained = true;
                    Unit unit = Unit.INSTANCE;
                }
        }

        public final void dispatch(Runnable runnable) {
            if (PatchProxy.applyVoidOneRefs(runnable, this, PendingSubscriber.class, "2")) {
                return;
            }
            // run mode 1 posts to the main thread, any other mode runs inline
            if (EveKitConfig.instance.getRunMode() == 1) {
               FeatureUtil.postDelayed(runnable, 0L);
            } else {
                // Inline runs happen on the drain's thread while lock is still held.
                runnable.run();
            }
        }
    }
    /**
     * Guards both multimaps and the switch of drained to true; execute and the drain both
     * synchronize on it.
     */
    @NotNull
    public Object lock;
    /**
     * Volatile so execute can read it without the lock; in this code it is only ever set to true.
     */
    private volatile boolean drained;
    @NotNull
    public io.reactivex.subjects.BehaviorSubject<Object> pendingSubject;
    /**
     * ArrayListMultimap keeps duplicate runnables under one key, in the order they were added.
     */
    public com.google.common.collect.ArrayListMultimap<String, Runnable> positiveRunnables;
    public com.google.common.collect.ArrayListMultimap<String, Runnable> negativeRunnables;

    public PendingInstanceDelegate() {
        if (PatchProxy.applyVoid(this, PendingInstanceDelegate.class, "1")) {
            return;
        }
        this.lock = new Object();
        // The subject starts with no value, so subscribing below does not start a drain before the
        // multimaps are created.
        io.reactivex.subjects.BehaviorSubject<Object> subject = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        pendingSubject = subject;
        // Run mode is read once here to pick the drain's thread, while dispatch reads it again for
        // every runnable.
        if(EveKitConfig.instance.getRunMode() == 2) {
            DebugLogger.logger.debug("PendingInstanceDelegate#observeOn async");
            subject.observeOn(RouteDefinition.scheduler).subscribe(new PendingSubscriber());
        }else{
            DebugLogger.logger.debug("PendingInstanceDelegate#observeOn main");
             subject.subscribe(new PendingSubscriber());
        }
        positiveRunnables = com.google.common.collect.ArrayListMultimap.create();
        negativeRunnables = com.google.common.collect.ArrayListMultimap.create();
    }
    public final void recordInitStart() {
            if (PatchProxy.applyVoid(this, PendingInstanceDelegate.class, "3")) {
                return;
            }
            EveManagerMonitor monitor = EveManagerMonitor.INSTANCE;
            // Totals over all keys at the time init starts; recordInitFinish records the same
            // totals again when the drain begins.
            int positiveCount = this.positiveRunnables.size();
            int negativeCount = this.negativeRunnables.size();
            Objects.requireNonNull(monitor);
            // Skipped when PatchProxy reports true for key "2"; otherwise writes init_start_ts and
            // both totals under the monitor's lock.
            if (!PatchProxy.applyVoidIntInt(EveManagerMonitor.class, "2", monitor, positiveCount, negativeCount)) {
                synchronized (monitor) {
                    monitor.getReporter().put("init_start_ts", System.currentTimeMillis());
                    monitor.getReporter().put("positive_runnable_count_when_init_start", positiveCount);
                    monitor.getReporter().put("negative_runnable_count_when_init_start", negativeCount);
                    Log.print("EveManagerWrapperMonitor", "recordInitStart, positive:" + positiveCount + ", negative:" + negativeCount);
                    Unit unit = Unit.INSTANCE;
                }
            }
    }
    /**
     * All arguments must be non-null. When the queues have been drained, the runnable runs at once
     * on the caller's thread. Otherwise DISCARD_NOT_READY is dropped, POSITIVE and NEGATIVE are
     * queued by key, and other ops are ignored.
     */
    public final void execute(@NotNull Op op, @NotNull String key, @NotNull Runnable runnable) {
        if (PatchProxy.applyVoidThreeRefs(op, key, runnable, this, PendingInstanceDelegate.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(op, "op");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // holdsLock is true only on the thread running the drain, so work submitted by a drained
        // runnable runs now.
        if(drained || Thread.holdsLock(this.lock)) {
            DebugLogger.logger.debug("PendingInstanceDelegate#execute direct run " + op + " " + key);
            runnable.run();
            return;
        }
        // This is checked after the drained test, so DISCARD_NOT_READY work still runs once the
        // queues have drained.
        if (op == Op.DISCARD_NOT_READY) {
            DebugLogger.logger.debug("PendingInstanceDelegate#execute " + op + " " + key + " no op");
            return;
        }
        boolean runNow;
        synchronized (this.lock) {
            // Read again under the lock: a drain that finished between the unlocked check and here
            // makes this call run the runnable after the lock is released, rather than queue it
            // into maps that are already cleared.
            runNow = drained;
            // a pending request of the opposite kind for the same key cancels this one out
            if (!runNow) switch (op) {
                case POSITIVE:
                    // Example: NEGATIVE k is queued, then POSITIVE k removes that negative and
                    // queues nothing, so neither runs at drain. With no pending negative, each
                    // repeated POSITIVE k call queues.
                    List<Runnable> cancelledNegatives = negativeRunnables.removeAll(key);
                    if (cancelledNegatives.isEmpty()) {
                        positiveRunnables.get(key).add(runnable);
                    }
                    DebugLogger.logger.debug("PendingInstanceDelegate#execute " + op + " " + key + " removed " + cancelledNegatives.size() + " " + runnable);
                    break;
                case NEGATIVE:
                    // Mirror of POSITIVE: removeAll returns every queued positive for key, and any
                    // hit drops this negative as well.
                    List<Runnable> cancelledPositives = positiveRunnables.removeAll(key);
                    if (cancelledPositives.isEmpty()) {
                        negativeRunnables.get(key).add(runnable);
                    }
                    DebugLogger.logger.debug("PendingInstanceDelegate#execute " + op + " " + key + " removed " + cancelledPositives.size() + " " + runnable);
                    break;
                default:
                    break;
            }
            Unit unit = Unit.INSTANCE;
        }
        if (runNow) {
            // Runs on the caller's thread after the lock is released.
            runnable.run();
        }
    }
}
