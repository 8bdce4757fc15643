/*
 * Wraps a Runnable as a schedulable task with a priority, a UI-thread flag and related pages, and
 * orders it against other tasks. run() times the wrapped work in wall-clock and thread CPU
 * milliseconds and tells the manager's TaskListeners before and after. It then records the timing
 * with the UI or background scheduler chosen by uiThread, and in the background case calls
 * runNextTask. Last, when the option is on, it records in ConsumeInfoUtils the run's start
 * relative to the manager's start time. applyPriority and matchPage set pageMatched, which
 * compareTo reads according to ObtaLorManager.priorityOrder.
 */
package dynamic.balance;

import android.os.SystemClock;

import consume.ConsumeInfoUtils;

import task.scheduler.BackgroundScheduler;
import task.scheduler.ObtaLorManager;
import task.scheduler.TaskListener;
import task.scheduler.UiThreadScheduler;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ManualPriority;
import com.kwai.performance.fluency.dynamic.balance.scheduler.consume.ConsumeInfo;

import obtalor.ObtaLorLogger;
import obtalor.ObtaLorScheduler;

import fluency.FluencyExecutor;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import collections.ListUtils;

public final class ObtaLorTask implements Runnable, Comparable {

    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * The work to run; run() calls it on the current thread without catching, so if it throws, the
     * finish notice, timing records and consume info are all skipped.
     */
    @NotNull
    public Runnable task;

    @NotNull
    public String name;

    /**
     * Chooses which scheduler records this task's timing, and whether FluencyExecutor is notified
     * and runNextTask is called after the run.
     */
    public boolean uiThread;

    /**
     * Under compareTo rule 2 a larger value sorts first; applyPriority copies it from a
     * ManualPriority.
     */
    public int priority;

    public final boolean isUiThread() {
        return this.uiThread;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final int getPriority() {
        return priority;
    }

    @Nullable
    public final List<String> getRelatePages() {
        return relatePages;
    }

    /**
     * Pages this task is tied to; any entry equal to "all", in any letter case, makes
     * applyPriority set relateAllPages.
     */
    @Nullable
    public List<String> relatePages;

    /**
     * Whether the last page checked is related to this task; compareTo rule 1 sorts matched tasks
     * ahead.
     */
    public boolean pageMatched;

    public boolean relateAllPages;

    /**
     * Last tiebreaker in compareTo: the smaller value sorts first.
     */
    public long enqueueTime;

    /**
     * Start of the latest run from elapsedRealtime; volatile, so other threads see the newest
     * value.
     */
    public volatile long startTime;

    /**
     * Wall time of the latest run, measured from startTime, so it includes the start listeners and
     * logging as well as the task itself.
     */
    public volatile long costMillis;

    public final long getCostMillis() {
        return costMillis;
    }

    /**
     * Thread CPU time over the same span, counting only time this thread was running.
     */
    public volatile long cpuCostMillis;

    public final long getCpuCostMillis() {
        return cpuCostMillis;
    }

    @Override
    @NotNull
    public String toString() {
        return "ObtaLorTask(name='" + name + "', uiThread=" + uiThread + ", priority=" + priority + ", relatePages=" + relatePages + ")";
    }


    @Override
    public void run() {
        // Both clocks are read before the start notice, so the costs below include listener and
        // logging time.
        long startTime = SystemClock.elapsedRealtime();
        long startCPUTime = SystemClock.currentThreadTimeMillis();
        this.startTime = startTime;
        ObtaLorLogger mInstance = ObtaLorLogger.INSTANCE;
        mInstance.info("ObtaLorTask", Intrinsics.stringPlus("begin schedule ", this));
        notifyListeners(true);
        this.task.run();
        mInstance.info("ObtaLorTask", Intrinsics.stringPlus("after schedule ", this));
        costMillis = SystemClock.elapsedRealtime() - startTime;
        cpuCostMillis = SystemClock.currentThreadTimeMillis() - startCPUTime;
        // Told after the costs are set, so the finish notice carries this run's costs.
        notifyListeners(false);
        // Both branches record timing and report the task; the background branch also tells
        // FluencyExecutor the task finished and then calls runNextTask on the background
        // scheduler.
        if (uiThread) {
            Objects.requireNonNull(UiThreadScheduler.instance);
            Intrinsics.checkNotNullParameter(this, "task");
            UiThreadScheduler mContext = UiThreadScheduler.instance;
            mContext.getScheduler().recordTiming(this);
            ObtaLorScheduler.INSTANCE.reportTask(this);
        } else {
            Objects.requireNonNull(BackgroundScheduler.instance);
            Intrinsics.checkNotNullParameter(this, "task");
            BackgroundScheduler mBackContext = BackgroundScheduler.instance;
            mBackContext.getScheduler().recordTiming(this);
            ObtaLorScheduler.INSTANCE.reportTask(this);
            FluencyExecutor.instance.onTaskFinished();
            mBackContext.runNextTask();
        }
        ConsumeInfoUtils mContext = ConsumeInfoUtils.instance;
        String taskName = this.name;
        // Offset from the manager's start; e.g. a manager start of 1000 ms and a run start of 1750
        // ms give 750.
        long scheduledTime = startTime - ObtaLorManager.INSTANCE.getStartTime();
        Objects.requireNonNull(mContext);
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        // When recording is off, nothing is recorded. Without the map, the offset goes to
        // recordStart with the start flag and the method returns.
        if (ObtaLorManager.INSTANCE.getConfig().getOptions().getEnableRecordTaskConsumeInfo()) {
            ObtaLorLogger.INSTANCE.debug("ConsumeInfoUtils", Intrinsics.stringPlus("markTaskScheduled: ", taskName));
            if (!ConsumeInfoUtils.useMap) {
                mContext.recordStart(ConsumeInfoUtils.startFlag, taskName, scheduledTime);
                return;
            }
            Map<String, ConsumeInfo> infoMap = ConsumeInfoUtils.consumeInfoMap;
            ConsumeInfo info = infoMap.get(taskName);
            if (info == null) {
                info = new ConsumeInfo();
                infoMap.put(taskName, info);
            }
            // Only an entry whose start is still -1 takes this offset, so a start already stored
            // for this name is kept on later runs.
            if (info.getStartTime() == -1) {
                info.setStartTime(scheduledTime);
            }
        }
    }


    /**
     * Rules from priorityOrder apply in turn. Rule 1 puts page-matched tasks first and rule 2 puts
     * higher priority first, e.g. 5 against 3 gives 3-5 = -2, so the 5 sorts ahead. Unknown rules
     * are skipped, and ties fall back to the earlier enqueueTime. A non-ObtaLorTask
     * argument throws ClassCastException.
     */
    @Override
    public int compareTo(@Nullable Object other) {
        ObtaLorTask obtaLorTask = (ObtaLorTask) other;
        // The cast accepts null, so this check is what rejects a null argument.
        Intrinsics.checkNotNullParameter(obtaLorTask, "other");
        Objects.requireNonNull(ObtaLorManager.INSTANCE);

        // The rule array is read on every comparison, so a change to priorityOrder takes effect at
        // the next compare.
        Integer[] order = ObtaLorManager.priorityOrder;
        int length = order.length;
        int index = 0;
        // 按配置的顺序依次比较：1 为页面匹配，2 为优先级
        while (index < length) {
            int rule = order[index];
            index++;
            if (rule != 1) {
                if (rule == 2) {
                    int thisPriority = this.priority;
                    int otherPriority = obtaLorTask.priority;
                    if (thisPriority != otherPriority) {
                        return otherPriority - thisPriority;
                    }
                } else {
                    continue;
                }
            } else {
                boolean matched = this.pageMatched;
                boolean otherMatched = obtaLorTask.pageMatched;
                if (matched != otherMatched) {
                    return matched ? -1 : 1;
                }
            }
        }
        return (int) (this.enqueueTime - obtaLorTask.enqueueTime);
    }

    /**
     * Recomputes pageMatched for page and returns true only when its value flipped. With
     * relateAllPages set, every page matches, null included.
     */
    public final boolean matchPage(@Nullable String page) {
        boolean matched = false;
        boolean oldMatched = this.pageMatched;
        if (this.relateAllPages) {
            matched = true;
        } else {
            List<String> list = this.relatePages;
            if (list != null && ListUtils.contains(list, page)) {
                matched = true;
            }
        }
        this.pageMatched = matched;
        return oldMatched != matched;
    }


    /**
     * Listeners are called on the current thread in the collection's order; the finish pass
     * reports the costs of the latest run.
     */
    public final void notifyListeners(boolean start) {
        if (start) {
            Iterator<TaskListener> it = ObtaLorManager.INSTANCE.getListeners().iterator();
            while (it.hasNext()) {
                it.next().onStart(getName(), isUiThread(), getPriority(), getRelatePages());
            }
            return;
        }
        Iterator<TaskListener> finishIterator = ObtaLorManager.INSTANCE.getListeners().iterator();
        while (finishIterator.hasNext()) {
            finishIterator.next().onFinish(getName(), isUiThread(), getPriority(), getRelatePages(), getCostMillis(), getCpuCostMillis());
        }
    }


    /**
     * A null ManualPriority changes nothing. Otherwise priority is always replaced, but pages,
     * relateAllPages and pageMatched change only if the ManualPriority has a non-null page list;
     * e.g. [feed, ALL] sets relateAllPages and matches any page, while an empty list clears it.
     */
    public final void applyPriority(@Nullable ManualPriority priority, @Nullable String page) {

        if (priority == null) {
            return;
        }
        this.priority = priority.getPriority();
        if (priority.getRelatePages() != null) {
            List<String> list = priority.getRelatePages();
            this.relatePages = list;
            boolean allPages = false;
            if (list != null && !list.isEmpty()) {
                Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (StringsKt.equals(iterator.next(), "all", true)) {
                        allPages = true;
                        break;
                    }
                }
            }
            this.relateAllPages = allPages;
            this.pageMatched = this.relateAllPages || (relatePages != null && ListUtils.contains(relatePages, page));
        }

    }

    /**
     * Holds no state; both constructors do nothing, and the marker one is called with null for the
     * static field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }


}
