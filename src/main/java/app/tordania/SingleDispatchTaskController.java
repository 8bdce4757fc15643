/*
 * Keeps, per page id, the task ids still pending for each stage, and cancels or flushes them as
 * the dispatcher moves between stages. State tasks live in allResidualStateTasks as a stage-to-id
 * array per page, which obtainStateArray creates on demand. Normal tasks live in
 * allResidualNonStateTasks as name-to-id maps per stage, and only cancelNormalTasks reads them.
 * dispatchTasks and the public filterCancelTasks both end in the private filterCancelTasks, which
 * picks stages with stagesMatch and pairs each stage k with -k. The chosen ids go in one batch to
 * the task queue of the dispatcher context, either to be cancelled or to be flushed.
 */
package app.tordania;

import android.util.SparseArray;
import android.util.SparseLongArray;

import androidx.collection.ArrayMap;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.util5.SparseLongArrayKt;
import com.velbeno.utility.Log;

import dispatchcontext.DispatcherContext;

import dispatchlog.DispatchLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import taskdispatcher.TaskCanceler;
import taskdispatcher.TaskFlusher;
import taskdispatcher.TaskIdChecker;
import taskdispatcher.TaskType;

/**
 * 支持多pageId分发，并且缓存剩余的任务
 */
@SourceDebugExtension("SMAP\nSingleDispatchTaskController.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SingleDispatchTaskController.kt\ncom/kwai/component/taskdispatcher/slide/SingleDispatchTaskController\n+ 2 SparseArray.kt\nandroidx/core/util/SparseArrayKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 4 SparseLongArray.kt\nandroidx/core/util/SparseLongArrayKt\n*L\n1#1,241:1\n89#1,27:242\n42#1,19:269\n56#2:288\n76#2,2:289\n79#2:293\n216#3,2:291\n65#4:294\n89#4,4:295\n89#4,4:299\n65#4:303\n89#4,4:304\n69#4:308\n*S KotlinDebug\n*F\n+ 1 SingleDispatchTaskController.kt\ncom/kwai/component/taskdispatcher/slide/SingleDispatchTaskController\n*L\n35#1:242,27\n37#1:269,19\n71#1:288\n75#1:289,2\n75#1:293\n76#1:291,2\n127#1:294\n131#1:295,4\n136#1:299,4\n191#1:303\n196#1:304,4\n224#1:308\n*E\n")
public final class SingleDispatchTaskController implements TextInlineViewSpan {
    @NotNull
    public static final Companion Companion2 = new Companion(null);
    /**
     * Supplies the name used in log lines and the task dispatcher whose queue receives every
     * cancel and flush batch from this class.
     */
    @NotNull
    public final DispatcherContext dispatcherContext;

    /**
     * pageId->stageId的非状态任务
     */
    @NotNull
    public final ArrayMap<Long, SparseArray<ArrayMap<String, Long>>> allResidualNonStateTasks;

    /**
     * pageId->stageId的状态任务
     */
    @NotNull
    public final ArrayMap<Long, SparseLongArray> allResidualStateTasks;

    /**
     * The mask 6 has bits 2 and 4 set (6 & 2 = 2, 6 & 4 = 4), so both null map arguments are
     * replaced by new empty ArrayMaps.
     */
    @JvmOverloads
    public SingleDispatchTaskController(@NotNull DispatcherContext dispatcherContext) {
        this(dispatcherContext, null, null, 6, null);
        Intrinsics.checkNotNullParameter(dispatcherContext, "dispatcherContext");
    }

    // 默认参数构造：mask的第2、4位表示对应的map使用新建实例
    public SingleDispatchTaskController(DispatcherContext dispatcherContext, ArrayMap allResidualNonStateTasks, ArrayMap allResidualStateTasks, int mask, DefaultConstructorMarker marker) {
        ArrayMap<Long, SparseArray<ArrayMap<String, Long>>> nonStateTasks = allResidualNonStateTasks;
        // A set bit discards the passed map, so a caller that wants an existing map used must
        // leave that bit clear.
        if ((mask & 2) != 0) {
            nonStateTasks = new ArrayMap<>();
        }
        ArrayMap<Long, SparseLongArray> stateTasks = allResidualStateTasks;
        if ((mask & 4) != 0) {
            stateTasks = new ArrayMap<>();
        }
        // The checks run on the final values, so a null map whose mask bit is clear fails here.
        Intrinsics.checkNotNullParameter(dispatcherContext, "dispatcherContext");
        Intrinsics.checkNotNullParameter(nonStateTasks, "allResidualNonStateTasks");
        Intrinsics.checkNotNullParameter(stateTasks, "allResidualStateTasks");
        this.dispatcherContext = dispatcherContext;
        this.allResidualNonStateTasks = nonStateTasks;
        this.allResidualStateTasks = stateTasks;
    }

    @Override
    public void dispatchTasks(final long pageId, @NotNull final TaskType taskType, final boolean needCancelLowerStage) {
        // The helper calls filterCancelTasks with needFlushRemainStage false, so matching ids are
        // cancelled and the negative-stage ids that are kept back are not flushed.
        SlideDispatchHelper.dispatchWithoutCancel(this,pageId,taskType,needCancelLowerStage);
    }

    /**
     * 执行与type的stage匹配的剩余状态任务
     */
    @Override
    public void flushTasks(final long pageId, @NotNull final TaskType taskType, final boolean includeLower) {
        // When PatchProxy handles the call and returns true, the rest of the body is skipped; the
        // other methods use the same guard.
        if (PatchProxy.isSupport(SingleDispatchTaskController.class) && PatchProxy.applyVoidThreeRefs(pageId,taskType,includeLower,this,SingleDispatchTaskController.class,"10")) {
            return;
        }
        Intrinsics.checkNotNullParameter(taskType,"type");
        // Looking up the array creates and stores an empty one for an unseen page, so even a flush
        // that does nothing leaves an entry in allResidualStateTasks.
        final SparseLongArray sparseLongArray = this.obtainStateArray(pageId);
        if (PatchProxy.applyVoidObjectObjectBoolean(SingleDispatchTaskController.class,"9",this,sparseLongArray,taskType,includeLower)) {
            return;
        }
        if (sparseLongArray.size() == 0) {
            return;
        }
        final LinkedList<Long> list = (LinkedList<Long>)new LinkedList();
        // For each stored stage whose absolute value matches, the ids under that stage and under
        // its negation are both collected. For example, with type stage 2 and includeLower false,
        // keys -2 and 2 match and key 3 does not. get returns 0 for an absent key, and isValid
        // decides whether that value is kept.
        for (int i = 0; i < sparseLongArray.size(); ++i) {
            final int key = sparseLongArray.keyAt(i);
            sparseLongArray.valueAt(i);
            if (this.stagesMatch(key,taskType.getStage(),includeLower)) {
                final long value = sparseLongArray.get(key);
                if (TaskIdChecker.Companion.isValid(value)) {
                    list.add(value);
                }
                final long oppositeValue = sparseLongArray.get(-key);
                if (TaskIdChecker.Companion.isValid(oppositeValue)) {
                    list.add(oppositeValue);
                }
            }
        }
        // x ^ true is !x, so this returns when nothing was collected, and nothing is logged or
        // flushed.
        if (!(list.isEmpty() ^ true)) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(this.dispatcherContext.getName());
        sb.append(" :execute flushTasks-> ");
        sb.append(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
        DispatchLogger.log("SingleDispatchTaskController",sb.toString());
        // Flushed ids are not removed from the state array, so later cancel or flush calls can
        // still see them.
        final TaskFlusher<TaskIdChecker> flusher = this.dispatcherContext.getTaskDispatcher().getTaskQueue();
        final long[] ids = CollectionsKt.toLongArray(list);
        flusher.flush(Arrays.copyOf(ids, ids.length));
    }

    /**
     * 过滤并取消对应stage的任务
     */
    @Override
    public void filterCancelTasks(final long pageId, @NotNull final TaskType taskType, final boolean needCancelLowerStage, final boolean needFlushRemainStage) {
        if (PatchProxy.isSupport(SingleDispatchTaskController.class) && PatchProxy.applyVoidFourRefs(pageId,taskType,needCancelLowerStage,needFlushRemainStage,this,SingleDispatchTaskController.class,"8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(taskType,"type");
        // obtainStateArray gives the private overload a non-null array, creating and storing one
        // for a new page.
        this.filterCancelTasks(this.obtainStateArray(pageId),taskType,needCancelLowerStage,needFlushRemainStage);
    }

    @Override
    public void cancelNormalTasks(final long pageId) {
        if (PatchProxy.applyVoidLong(SingleDispatchTaskController.class,"4",this,pageId)) {
            return;
        }
        // Unlike the state path, a missing page is not created here; the method just returns.
        final SparseArray<ArrayMap<String, Long>> sparseArray = this.allResidualNonStateTasks.get(pageId);
        if (sparseArray == null) {
            return;
        }
        if (sparseArray.size() == 0) {
            return;
        }
        final LinkedList<Long> list = (LinkedList<Long>)new LinkedList();
        // Ids from every stage are taken with no stage filter, and each inner map is cleared as it
        // is read. The stage keys stay in the sparse array, now holding empty maps.
        for (int i = 0; i < sparseArray.size(); ++i) {
            sparseArray.keyAt(i);
            final ArrayMap<String, Long> arrayMap = sparseArray.valueAt(i);
            for (final Map.Entry<String, Long> entry : arrayMap.entrySet()) {
                // Values are added without an isValid check, so every stored id is passed to
                // cancel.
                list.add(entry.getValue());
            }
            arrayMap.clear();
        }
        // The inner maps were already cleared in the loop, so returning here still leaves them
        // empty.
        if (!(list.isEmpty() ^ true)) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(pageId);
        sb.append(" :execute cancelNormalTasks-> ");
        sb.append(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
        Log.log("BatchDispatchTaskController",sb.toString());
        final TaskCanceler canceler = this.dispatcherContext.getTaskDispatcher().getTaskQueue();
        final long[] ids = CollectionsKt.toLongArray(list);
        canceler.cancel(true, Arrays.copyOf(ids, ids.length));
    }

    // 正stage：取消自身及对应负stage的任务；负stage：仅在对应正stage也有任务时一起取消，否则保留
    private final void filterCancelTasks(final SparseLongArray sparseLongArray, final TaskType taskType, final boolean needCancelLowerStage, final boolean needFlushRemainStage) {
        if (PatchProxy.isSupport(SingleDispatchTaskController.class) && PatchProxy.applyVoidFourRefs(sparseLongArray, taskType, needCancelLowerStage, needFlushRemainStage, this, SingleDispatchTaskController.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(sparseLongArray, "residualTasks");
        Intrinsics.checkNotNullParameter(taskType, "type");
        if (sparseLongArray.size() == 0) {
            return;
        }
        // The loop walks a copy so that its indices stay stable while removeIfValueEquals changes
        // the original array.
        final SparseLongArray clone = new SparseLongArray(sparseLongArray.size());
        for (int i = 0; i < sparseLongArray.size(); ++i) {
            clone.append(sparseLongArray.keyAt(i), sparseLongArray.valueAt(i));
        }
        final ArrayList<Long> cancelIds = (ArrayList<Long>)new ArrayList();
        final ArrayList<Long> remainIds = (ArrayList<Long>)new ArrayList();
        // Example: with type stage 3 and needCancelLowerStage true, keys -4, -3 and 3 match and -2
        // is skipped. Key 3 cancels the ids at 3 and at -3. Key -4 is cancelled only if stage 4
        // holds a valid id; otherwise it goes to remainIds.
        for (int j = 0; j < clone.size(); ++j) {
            final int key = clone.keyAt(j);
            clone.valueAt(j);
            if (this.stagesMatch(key,taskType.getStage(),needCancelLowerStage)) {
                long value;
                if (key > 0) {
                    // Lookups read the live array, so a stage removed earlier in this loop reads
                    // as 0, and what happens to it then depends on isValid.
                    value = sparseLongArray.get(key);
                    if (TaskIdChecker.Companion.isValid(value)) {
                        cancelIds.add(value);
                        SparseLongArrayKt.removeIfValueEquals(sparseLongArray, key, value);
                        Log.log("SingleDispatchTaskController", this.dispatcherContext.getName() + " :addCancelTask-> stage:" + key + " , id:" + value);
                    }
                    // A positive stage takes its negative partner with it, whether or not the
                    // negative stage also matched by itself.
                    final int oppositeStage = -key;
                    value = sparseLongArray.get(oppositeStage);
                    if (TaskIdChecker.Companion.isValid(value)) {
                        cancelIds.add(value);
                        SparseLongArrayKt.removeIfValueEquals(sparseLongArray, oppositeStage, value);
                        Log.log("SingleDispatchTaskController", this.dispatcherContext.getName() + " :addCancelTask-> stage:" + oppositeStage + " , id:" + value);
                    }
                } else {
                    value = sparseLongArray.get(key);
                    if (TaskIdChecker.Companion.isValid(value)) {
                        final int pairedStage = -key;
                        // The positive partner is queued before the negative id, so each cancelled
                        // pair appears in cancelIds in that order.
                        final long pairedValue = sparseLongArray.get(pairedStage);
                        if (TaskIdChecker.Companion.isValid(pairedValue)) {
                            cancelIds.add(pairedValue);
                            SparseLongArrayKt.removeIfValueEquals(sparseLongArray, pairedStage, pairedValue);
                            Log.log("SingleDispatchTaskController", this.dispatcherContext.getName() + " :addCancelTask-> stage:" + pairedStage + " , id:" + pairedValue);
                            cancelIds.add(value);
                            SparseLongArrayKt.removeIfValueEquals(sparseLongArray, key, value);
                            Log.log("SingleDispatchTaskController", this.dispatcherContext.getName() + " :addCancelTask-> stage:" + key + " , id:" + value);
                        } else {
                            // The kept id stays in the array. It is flushed below only when needFlushRemainStage is
                            // true.
                            remainIds.add(value);
                            Log.log("SingleDispatchTaskController", this.dispatcherContext.getName() + " :addRemainTask-> stage:" + key + " , id:" + value);
                        }
                    }
                }
            }
        }
        // originSize is the size of the snapshot, and left is what remains in the stored array
        // after removals.
        Log.log("BatchDispatchTaskController", "cancelTask filter end-> originSize:" + clone.size() + " , left:" + sparseLongArray.size() + ",cancelTaskSize: " + cancelIds.size());
        // Cancelling runs before flushing, so kept ids are flushed only after the matched pairs
        // have been cancelled.
        if (!cancelIds.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(this.dispatcherContext.getName());
            sb.append(" :cancelTasks-> ");
            sb.append(CollectionsKt.joinToString((List<?>)cancelIds, ", ", "", "", -1, "...", null));
            Log.log("SingleDispatchTaskController",sb.toString());
            final TaskCanceler canceler = this.dispatcherContext.getTaskDispatcher().getTaskQueue();
            final long[] ids = CollectionsKt.toLongArray(cancelIds);
            canceler.cancel(true, Arrays.copyOf(ids, ids.length));
        }
        if (needFlushRemainStage && !remainIds.isEmpty()) {
            final StringBuilder flushMessage = new StringBuilder();
            flushMessage.append(this.dispatcherContext.getName());
            flushMessage.append(" :flashTasks-> ");
            flushMessage.append(CollectionsKt.joinToString((List<?>)remainIds, ", ", "", "", -1, "...", null));
            Log.log("SingleDispatchTaskController",flushMessage.toString());
            final TaskFlusher<TaskIdChecker> flusher = this.dispatcherContext.getTaskDispatcher().getTaskQueue();
            final long[] flushIds = CollectionsKt.toLongArray(remainIds);
            flusher.flush(Arrays.copyOf(flushIds, flushIds.length));
        }
    }

    @NotNull
    public final SparseLongArray obtainStateArray(final long pageId) {
        // Any value other than PatchProxyResult.class from applyLong is returned in place of the
        // stored array.
        final Object applyLong = PatchProxy.applyLong(SingleDispatchTaskController.class,"6",this,pageId);
        if (applyLong != PatchProxyResult.class) {
            return (SparseLongArray)applyLong;
        }
        SparseLongArray stateArray;
        // The new array is put into the map, so callers change the stored array and removals
        // persist across calls.
        if ((stateArray = this.allResidualStateTasks.get(pageId)) == null) {
            stateArray = new SparseLongArray();
            this.allResidualStateTasks.put(pageId, stateArray);
        }
        return stateArray;
    }

    @Override
    public boolean stagesMatch(final int currentStage, final int stage, final boolean needCancelLowerStage) {
        // Uses the same rule as the SlideDispatcher default: stages are compared by absolute
        // value, with >= when lower stages are included.
        return SlideDispatchHelper.stagesMatch(this,currentStage,stage,needCancelLowerStage);
    }

    public static final class Companion
    {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
