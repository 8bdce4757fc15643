/*
 * Drives the process-wide worker queue. runNextTask hands the polled task to FluencyExecutor
 * unless a constraint holds it back, and once the queue is empty it logs, stops and schedules a
 * report. applyConfig sets the queue's priorities, white list and page, adds the enabled jank,
 * touch and scroll constraints, then starts; their shared listener resumes the scheduler when they
 * let go. submitTask records a finished task's timing and reports it.
 */
package task.scheduler;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ChildThreadTaskConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.ManualPriorityConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.SuspendConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.JankConstraint;
import com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.ScrollConstraint;
import com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.TouchConstraint;

import dynamic.balance.ObtaLorTask;

import fluency.FluencyExecutor;

import obtalor.ObtaLorLogger;
import obtalor.ObtaLorScheduler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs the worker tasks one after another on FluencyExecutor's pool; each finished task starts the
 * next from its own thread.
 */
public final class BackgroundScheduler extends BaseScheduler {
  @NotNull
  public static final BackgroundScheduler instance = new BackgroundScheduler();

  @Override
  @NotNull
  public WorkerTaskScheduler getScheduler() {
    // Always the same WorkerTaskScheduler instance, so every call here works on one queue.
    return WorkerTaskScheduler.instance;
  }

  @Override
  public void runNextTask() {
    if (isConstrained()) {
      return;
    }
    ObtaLorTask task = getScheduler().pollTask();
    // A null poll while the queue is not yet empty does nothing here; the scheduler waits for a
    // later call.
    if (task != null) {
      FluencyExecutor.instance.execute(task);
    } else if (getScheduler().isQueueEmpty()) {
      ObtaLorLogger.INSTANCE.info("BackgroundTaskScheduler", "workerTasks completed!");
      // stop clears started and the constraints, so a late constraint callback no longer runs
      // tasks.
      stop();
      ObtaLorScheduler.INSTANCE.scheduleReport(false);
    }
  }

  @Override
  public void submitTask(@NotNull ObtaLorTask obtaLorTask) {
    getScheduler().recordTiming(obtaLorTask);
    ObtaLorScheduler.INSTANCE.reportTask(obtaLorTask);
  }

  @Override
  public void applyConfig(@NotNull GlobalConfig globalConfig, @Nullable String page) {
    ManualPriorityConfig manualPriorityConfig = globalConfig.getManualPriorityConfig();
    SuspendConfig suspendConfig = globalConfig.getSuspendConfig();
    // A missing manual priority or suspend config passes null for its map or white list.
    getScheduler().configure(manualPriorityConfig == null ? null : manualPriorityConfig.getPriorityMap(),
        suspendConfig != null ? suspendConfig.getWhiteList() : null, page);
    ChildThreadTaskConfig childConfig = globalConfig.getSchedulerConfig().getChildThreadTaskConfig();
    if (childConfig.getJankMonitorConfig().getEnable()) {
      JankConstraint jankConstraint = new JankConstraint(childConfig.getJankMonitorConfig());
      jankConstraint.setConstraintListener(getConstraintListener());
      getConstraints().add(jankConstraint);
    }
    if (childConfig.getTouchMonitorConfig().getEnable()) {
      TouchConstraint touchConstraint = new TouchConstraint(childConfig.getTouchMonitorConfig());
      touchConstraint.setConstraintListener(getConstraintListener());
      getConstraints().add(touchConstraint);
    }
    if (childConfig.getScrollMonitorConfig().getEnable()) {
      ScrollConstraint scrollConstraint = new ScrollConstraint(childConfig.getScrollMonitorConfig());
      scrollConstraint.setConstraintListener(getConstraintListener());
      getConstraints().add(scrollConstraint);
    }
    // Starting last means setStarted also starts the constraints just added.
    setStarted(true);
  }
}
