/*
 * Runs tasks from the shared DefaultTaskScheduler, one per runNextTask call, on the calling
 * thread. applyConfig should come first: it configures the queue with manual priorities, the
 * suspend whitelist and the page, adds constraint trackers chosen by the UI-thread config, and
 * then marks the scheduler started. Before applyConfig there is no queue, so runNextTask goes
 * straight to the completion path. submitTask records a task's timings and passes the task to
 * ObtaLorScheduler.reportTask.
 */
package task.scheduler;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ManualPriority;
import com.kwai.performance.fluency.dynamic.balance.scheduler.ManualPriorityConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.SuspendConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.UiThreadTaskConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.DoFrameConstraint;
import com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.JankConstraint;
import com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.ScrollConstraint;
import com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.TouchConstraint;

import app.constraint.monitor.ConstraintTracker;

import dynamic.balance.ObtaLorTask;
import obtalor.ObtaLorLogger;
import obtalor.ObtaLorScheduler;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class UiThreadScheduler extends BaseScheduler {
    @NotNull
    public static final UiThreadScheduler instance = new UiThreadScheduler();
    /**
     * This is the same object as DefaultTaskScheduler.instance, so every holder of that instance
     * shares this queue and these timings.
     */
    @NotNull
    public static final DefaultTaskScheduler scheduler = DefaultTaskScheduler.instance;

    @Override
    @NotNull
    public DefaultTaskScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public void runNextTask() {
        Runnable pollTask = getScheduler().pollTask();
        // A null poll with a non-empty queue happens in whitelist mode when no queued task is
        // whitelisted; then nothing runs and nothing stops.
        if (pollTask != null) {
            // runs directly on the calling thread
            pollTask.run();
        } else if (getScheduler().isQueueEmpty()) {
            // Reached only when nothing could be polled and the queue is missing or empty; it
            // stops, then requests a report with true.
            ObtaLorLogger.INSTANCE.info("UiThreadTaskScheduler", "uiThreadTasks completed!");
            stop();
            ObtaLorScheduler.INSTANCE.scheduleReport(true);
        }
    }

    @Override
    public void submitTask(@NotNull ObtaLorTask obtaLorTask) {
        // Timing is skipped while the scheduler is suspended, but the task is reported either way.
        getScheduler().recordTiming(obtaLorTask);
        ObtaLorScheduler.INSTANCE.reportTask(obtaLorTask);
    }

    @Override
    public void applyConfig(@NotNull GlobalConfig globalConfig, @Nullable String page) {
        TaskScheduler taskScheduler = getScheduler();
        ManualPriorityConfig manualPriorityConfig = globalConfig.getManualPriorityConfig();
        Map<String, ManualPriority> priorityMap = manualPriorityConfig == null ? null : manualPriorityConfig.getPriorityMap();
        SuspendConfig suspendConfig = globalConfig.getSuspendConfig();
        // A missing manual-priority or suspend config passes null, giving no priorities and a null
        // whitelist.
        taskScheduler.configure(priorityMap, suspendConfig != null ? suspendConfig.getWhiteList() : null, page);
        UiThreadTaskConfig uiThreadTaskConfig = globalConfig.getSchedulerConfig().getUiThreadTaskConfig();
        if (uiThreadTaskConfig.getDoFrameMonitorConfig().getEnable()) {
            List<ConstraintTracker> constraints = getConstraints();
            DoFrameConstraint doFrameConstraint = new DoFrameConstraint(uiThreadTaskConfig.getDoFrameMonitorConfig());
            doFrameConstraint.setConstraintListener(instance.getConstraintListener());
            Unit unit = Unit.INSTANCE;
            constraints.add(doFrameConstraint);
        }
        if (uiThreadTaskConfig.getJankMonitorConfig().getEnable()) {
            List<ConstraintTracker> constraints2 = getConstraints();
            JankConstraint jankConstraint = new JankConstraint(uiThreadTaskConfig.getJankMonitorConfig());
            // The constraint listener goes to the frame constraint when that is enabled, and
            // otherwise to the jank constraint, so at most one of the two gets it.
            if (!uiThreadTaskConfig.getDoFrameMonitorConfig().getEnable()) {
                jankConstraint.setConstraintListener(instance.getConstraintListener());
            }
            Unit unit2 = Unit.INSTANCE;
            constraints2.add(jankConstraint);
        }
        if (uiThreadTaskConfig.getTouchMonitorConfig().getEnable()) {
            // Touch and scroll constraints are added without a listener here.
            getConstraints().add(new TouchConstraint(uiThreadTaskConfig.getTouchMonitorConfig()));
        }
        if (uiThreadTaskConfig.getScrollMonitorConfig().getEnable()) {
            getConstraints().add(new ScrollConstraint(uiThreadTaskConfig.getScrollMonitorConfig()));
        }
        // Started is set only after the queue and every constraint are in place.
        setStarted(true);
    }
}
