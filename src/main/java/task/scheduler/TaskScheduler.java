/*
 * Keeps tasks in two phases. Before configure, enqueueTask only buffers them in pendingTasks.
 * configure applies page matching and manual priorities, then moves them into a PriorityQueue that
 * uses the tasks' natural ordering. pollTask and switchPage work on that queue, and every queue
 * access synchronizes on the instance. Separately, recordTiming appends (name, CPU cost, cost)
 * entries under a lock on timings, which getTaskCosts and summarizeTimings read, and the suspended
 * flag turns recording off.
 */
package task.scheduler;

import kotlin.ranges.RangesKt;

import dynamic.balance.ObtaLorTask;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ManualPriority;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import obtalor.ObtaLorLogger;

public class TaskScheduler {
    @NotNull
    public final String tag = "Tasks";

    /**
     * Set only by configure and never cleared here; it switches enqueueTask and removeTasks from
     * pendingTasks to the queue.
     */
    public boolean configured;
    public boolean whiteListEnabled;

    /**
     * Null until configure runs; no comparator is given, so tasks are ordered by their natural
     * ordering.
     */
    @Nullable
    public PriorityQueue<ObtaLorTask> priorityTasks;

    @NotNull
    public final ArrayList<ObtaLorTask> pendingTasks = new ArrayList<>(64);

    /**
     * Holds (name, CPU cost ms, cost ms) entries and is also the lock for every read and write of
     * itself.
     */
    @NotNull
    public final ArrayList<Triple<String, Long, Long>> timings = new ArrayList<>();

    /**
     * Volatile so recordTiming can read it without the lock as a fast path.
     */
    public volatile boolean suspended;

    public volatile long timestamp;

    @Nullable
    public String page;

    @Nullable
    public Map<String, Long> taskCostMap;

    @Nullable
    public Map<String, ManualPriority> priorityMap;

    @Nullable
    public Set<String> whiteList;

    /**
     * Also true before configure, when no queue exists, even if tasks are waiting in pendingTasks.
     */
    public final synchronized boolean isQueueEmpty() {
        PriorityQueue<ObtaLorTask> priorityQueue = priorityTasks;
        return priorityQueue == null || priorityQueue.isEmpty();
    }

    public final boolean getSuspended() {
        return suspended;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @NotNull
    public final Map<String, Long> getTaskCosts() {
        Map<String, Long> map;
        synchronized (timings) {
            ArrayList<Triple<String, Long, Long>> entries = timings;
            // Capacity comes from the entry count so the map need not rehash, with a floor of 16.
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
            map = new LinkedHashMap<>(capacity);
            // task name -> recorded cost
            for (Triple<String, Long, Long> timing : entries) {
                Pair<String, Long> pair = new Pair<>(timing.getFirst(), timing.getThird());
                // A later entry with the same name overwrites the cost but keeps the first
                // position, e.g. ("a",1,5) then ("a",2,7) gives {a=7}.
                map.put(pair.getFirst(), pair.getSecond());
            }
        }
        return map;
    }

    @NotNull
    public final Triple<Integer, Long, Long> summarizeTimings() {
        Triple<Integer, Long, Long> summary;
        synchronized (timings) {
            // Returns (count, CPU cost sum, cost sum); entries (x,3,10) and (y,2,4) give (2,5,14),
            // and an empty list gives (0,0,0).
            Integer count = timings.size();
            Iterator<Triple<String, Long, Long>> iterator = timings.iterator();
            long totalCost = 0L;
            long totalCpuCost = 0L;
            while (iterator.hasNext()) {
                totalCpuCost += iterator.next().getSecond().longValue();
            }
            Long cpuCost = totalCpuCost;
            Iterator<Triple<String, Long, Long>> costIterator = timings.iterator();
            while (costIterator.hasNext()) {
                totalCost += costIterator.next().getThird().longValue();
            }
            Long cost = totalCost;
            summary = new Triple<>(count, cpuCost, cost);
        }
        return summary;
    }

    @Nullable
    public final synchronized ObtaLorTask pollTask() {
        ObtaLorTask element;
        // Without whitelist mode it takes the queue head, or null when no queue exists yet or it
        // is empty.
        if (!whiteListEnabled) {
            PriorityQueue<ObtaLorTask> priorityQueue = priorityTasks;
            element = priorityQueue == null ? null : priorityQueue.poll();
        } else if (!(whiteList == null || whiteList.isEmpty())) {
            element = null;
            PriorityQueue<ObtaLorTask> priorityQueue = priorityTasks;
            if (priorityQueue != null) {
                // A PriorityQueue iterator follows heap layout, not priority order, so the task
                // taken is the first whitelisted one found, not necessarily the highest-priority
                // one.
                Iterator<ObtaLorTask> iterator = priorityQueue.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ObtaLorTask next = iterator.next();
                    Set<String> whiteList = this.whiteList;
                    if (whiteList != null ? whiteList.contains(next.getName()) : false) {
                        // Removing through the iterator keeps the heap valid.
                        iterator.remove();
                        element = next;
                        break;
                    }
                }
            }
        } else {
            element = null;
        }
        return element;
    }

    public final synchronized void removeTasks(Function1<? super ObtaLorTask, Boolean> predicate) {
        // Before configure the predicate filters the pending list; after it, the queue.
        if (!configured) {
            CollectionsKt.removeAll(pendingTasks, predicate);
            return;
        }

        PriorityQueue<ObtaLorTask> priorityQueue = priorityTasks;
        if (priorityQueue == null) {
            return;
        }

        CollectionsKt.removeAll(priorityQueue, predicate);
    }

    public final void setSuspended(boolean isSuspended) {
        suspended = isSuspended;
    }

    public final void setTimestamp(long newTimestamp) {
        timestamp = newTimestamp;
    }

    public final void recordTiming(@NotNull ObtaLorTask obtaLorTask) {
        // Skips the lock while suspended; the check inside the lock catches a suspend that arrives
        // between the two reads.
        if (suspended) {
            return;
        }
        synchronized (timings) {
            if (!getSuspended()) {
                timings.add(new Triple<>(obtaLorTask.getName(),
                        Long.valueOf(obtaLorTask.getCpuCostMillis()),
                        Long.valueOf(obtaLorTask.getCostMillis())));
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final synchronized void switchPage(@Nullable String page) {
        String logTag = tag;
        // Logged on every call, even before configure, when the page is not stored.
        ObtaLorLogger.INSTANCE.info(logTag, Intrinsics.stringPlus("applyPage ", page));
        if (!configured) {
            return;
        }

        this.page = page;

        // tasks whose page match changed are taken out and re-added so the queue reorders them
        ArrayList<ObtaLorTask> changedList = new ArrayList<>();
        PriorityQueue<ObtaLorTask> priorityQueue = priorityTasks;
        if (priorityQueue != null) {
            // matchPage runs on every queued task; only tasks for which it returns true are
            // removed and collected.
            CollectionsKt.removeAll(priorityQueue, obtaLorTask -> {
                boolean matched = obtaLorTask.matchPage(page);
                if (matched) {
                    changedList.add(obtaLorTask);
                }
                return matched;
            });
        }
        PriorityQueue<ObtaLorTask> currentQueue = priorityTasks;
        if (currentQueue != null) {
            // addAll sifts each collected task into its new position; the other tasks keep their
            // place.
            currentQueue.addAll(changedList);
        }
    }

    public final synchronized void enqueueTask(@NotNull ObtaLorTask obtaLorTask) {
        ObtaLorLogger.INSTANCE.debug(tag, Intrinsics.stringPlus("addTask ", obtaLorTask));
        // Buffered tasks get page and priority later from configure.
        if (!configured) {
            pendingTasks.add(obtaLorTask);
        } else {
            // Page and priority must be set before the add, because the queue places a task only
            // when it is inserted.
            obtaLorTask.matchPage(page);

            Map<String, Long> taskCostMap = this.taskCostMap;
            Long costMillis = taskCostMap == null ? null : taskCostMap.get(obtaLorTask.getName());
            // A null map or a missing name yields Long.MAX_VALUE.
            obtaLorTask.enqueueTime = costMillis == null ? Long.MAX_VALUE : costMillis.longValue();

            Map<String, ManualPriority> priorityMap = this.priorityMap;
            obtaLorTask.applyPriority(priorityMap == null ? null : priorityMap.get(obtaLorTask.getName()), page);

            PriorityQueue<ObtaLorTask> priorityQueue = priorityTasks;
            if (priorityQueue != null) {
                priorityQueue.add(obtaLorTask);
            }
        }
    }

    /**
     * A second call builds the queue from the now-empty pending list, replacing any tasks already
     * queued.
     */
    public final synchronized void configure(@Nullable Map<String, ManualPriority> priorityMap, @Nullable List<String> whiteListNames, @Nullable String page) {
        configured = true;
        this.priorityMap = priorityMap;
        // A HashSet gives constant-time lookups in pollTask; a null list leaves the whitelist
        // null.
        whiteList = whiteListNames == null ? null : CollectionsKt.toHashSet(whiteListNames);
        this.page = page;

        // Pending tasks are touched only with a non-empty map or a page, and unlike enqueueTask,
        // applyPriority runs only when a manual priority exists.
        if (!(priorityMap == null || priorityMap.isEmpty()) || page != null) {
            for (ObtaLorTask pendingTask : pendingTasks) {
                pendingTask.matchPage(page);
                ManualPriority priority = priorityMap == null ? null : priorityMap.get(pendingTask.getName());
                if (priority == null) {
                    continue;
                }
                pendingTask.applyPriority(priority, page);
            }
        }

        // Building from the list heapifies all pending tasks; the list stays empty afterwards
        // because configured is now true.
        priorityTasks = new PriorityQueue<>(pendingTasks);
        pendingTasks.clear();
    }

}
