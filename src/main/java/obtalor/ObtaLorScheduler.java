/*
 * Collects and reports timing events for two schedulers, one for the UI thread and one for
 * workers. reportTask sends a per-task event with a per-name run index. scheduleReport marks a
 * scheduler suspended and timestamps it. Once both are suspended, it sends one summary through
 * reportAllFinished and writes per-task costs to a file on FluencyExecutor. The timeout path calls
 * reportAllFinished(true) instead, and the reported flag lets only the first of the two paths send
 * the summary.
 */
package obtalor;

import android.os.SystemClock;

import kotlin.reflect.KFunction;

import fluency.DirectExecutor;
import fluency.FluencyExecutor;

import dynamic.balance.ObtaLorTask;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.Triple;

import task.scheduler.DefaultTaskScheduler;
import task.scheduler.DeviceInfo;
import task.scheduler.ObtaLorManager;
import task.scheduler.EventReporter;
import task.scheduler.TaskScheduler;
import task.scheduler.WorkerTaskScheduler;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ObtaLorScheduler {

  @NotNull
  public static final EventReporter reporter;

  @NotNull
  public static final KFunction<Unit> timeoutTask;

  /**
   * Run count per task name. reportTask reads and increments it under the map's own monitor, so
   * the first run of a name gets index 0 and the second gets 1.
   */
  @NotNull
  public static final ConcurrentHashMap<String, Integer> taskCounts;

  @NotNull
  public static final ObtaLorScheduler INSTANCE = new ObtaLorScheduler();

  // Only a sampled share of devices reports.
  public static final boolean enabled =
      Math.random() < ObtaLorManager.INSTANCE.getConfig().getReportConfig().getSampleRate();

  /**
   * Set by the first reportAllFinished call inside synchronized(this); every later call returns
   * early, whether it comes from timeout or completion. It is volatile so that reads outside the
   * lock see the write.
   */
  public static volatile boolean reported;

  /**
   * The scheduling settings (suspend timeout and white list); null until the scheduler is
   * initialized.
   */
  public static volatile task.scheduler.GlobalConfig config;

  /** True while deferred work is held back; the suspend timeout task clears it and resumes. */
  public static volatile boolean suspended;

  /** Posted when scheduling is suspended, to resume once the suspend timeout elapses. */
  public static final Runnable suspendTimeoutTask =
      com.kwai.performance.fluency.dynamic.balance.scheduler.ResumeOnTimeoutTask.instance;

  public boolean isInitialized() {
    return config != null;
  }

  public task.scheduler.GlobalConfig getConfig() {
    return config;
  }

  public final void reportAllFinished(boolean isTimeout) {
    ObtaLorLogger.INSTANCE.i(
        "ObtaLorScheduler",
        Intrinsics.stringPlus("report all task finished! isTimeout:", isTimeout));

    boolean lowPhone = true;
    // The check-and-set of reported runs under the instance monitor, so a racing timeout and
    // completion send only one summary. The event itself is built after the lock is released.
    synchronized (this) {
      if (reported) {
        return;
      }
      reported = true;
    }
    // Each Triple holds (task count, CPU time, wall time) for one scheduler, and the totals add
    // the two. For example, 3 UI tasks and 5 worker tasks give taskCount 8, uiTaskCount 3 and
    // nonUiTaskCount 5.
    Triple<Integer, Long, Long> uiTimings = DefaultTaskScheduler.instance.summarizeTimings();
    Triple<Integer, Long, Long> workerTimings = WorkerTaskScheduler.instance.summarizeTimings();
    com.google.gson.JsonObject event = new com.google.gson.JsonObject();
    event.addProperty("state", isTimeout ? "timeout" : "completed");
    event.addProperty(
        "timeOutThreshold",
        ObtaLorManager.INSTANCE.getConfig().getReportConfig().getTimeoutTime());
    event.addProperty("taskCount", ((Number) uiTimings.getFirst()).intValue() + ((Number) workerTimings.getFirst()).intValue());
    event.addProperty("uiTaskCount", ((Number) uiTimings.getFirst()).intValue());
    event.addProperty("nonUiTaskCount", ((Number) workerTimings.getFirst()).intValue());
    event.addProperty("cpuTime", ((Number) uiTimings.getSecond()).longValue() + ((Number) workerTimings.getSecond()).longValue());
    event.addProperty("uiTaskCpuTime", ((Number) uiTimings.getSecond()).longValue());
    event.addProperty("nonUiTaskCpuTime", ((Number) workerTimings.getSecond()).longValue());
    event.addProperty("wallTime", ((Number) uiTimings.getThird()).longValue() + ((Number) workerTimings.getThird()).longValue());
    event.addProperty("uiTaskWallTime", ((Number) uiTimings.getThird()).longValue());
    event.addProperty("nonUiTaskWallTime", ((Number) workerTimings.getThird()).longValue());
    // endTime is the later of the two scheduler timestamps, each measured from the manager start
    // time as set in scheduleReport.
    event.addProperty("endTime", Math.max(DefaultTaskScheduler.instance.getTimestamp(), WorkerTaskScheduler.instance.getTimestamp()));
    event.addProperty("uiTaskEndTime", DefaultTaskScheduler.instance.getTimestamp());
    event.addProperty("nonUiTaskEndTime", WorkerTaskScheduler.instance.getTimestamp());
    event.addProperty("scheduleStrategy", "");
    event.addProperty(
        "cpuProcessorCount",
        Runtime.getRuntime().availableProcessors());
    DeviceInfo deviceInfo = ObtaLorManager.INSTANCE.getConfig().getDeviceInfo();
    // With no DeviceInfo, each device field falls back to -1 (false for isLowPhone). A present
    // score is boxed as a Float and the fallback as an Integer.
    event.addProperty(
        "deviceScore",
        deviceInfo == null ? (Number) Integer.valueOf(-1) : Float.valueOf(deviceInfo.getScore()));
    deviceInfo = ObtaLorManager.INSTANCE.getConfig().getDeviceInfo();
    event.addProperty(
        "devicePercent",
        deviceInfo == null ? -1 : deviceInfo.getPercent());
    deviceInfo = ObtaLorManager.INSTANCE.getConfig().getDeviceInfo();
    // lowPhone is true at this point, so the property equals the DeviceInfo flag, and is false
    // when no DeviceInfo exists.
    event.addProperty("isLowPhone", deviceInfo == null || !deviceInfo.isLowPhone() ? false : lowPhone);

    reporter.report("dynamic_balance_scheduler_task_complete_event", event.toString());
  }

  public final void reportTask(@NotNull ObtaLorTask task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // enabled is drawn once when the class loads. With a sample rate of 0.1, Math.random() falls
    // below it about one time in ten, and otherwise every report method stays off for the life of
    // the process.
    if (enabled) {
      com.google.gson.JsonObject event = new com.google.gson.JsonObject();
      event.addProperty("name", task.getName());
      event.addProperty("execType", task.isUiThread() ? "main" : "subThread");
      event.addProperty("cpuTime", task.getCpuCostMillis());
      event.addProperty("wallTime", task.getCostMillis());
      // startTime is made relative to the manager start time, so events from one launch share an
      // origin.
      event.addProperty(
          "startTime",
          task.startTime - ObtaLorManager.INSTANCE.getStartTime());
      event.addProperty("pageCode", ObtaLorManager.INSTANCE.getConfig().pageTracker.getPage());
      event.addProperty("priority", task.getPriority());
      event.addProperty(
          "cpuProcessorCount",
          Runtime.getRuntime().availableProcessors());
      DeviceInfo deviceInfo = ObtaLorManager.INSTANCE.getConfig().getDeviceInfo();
      event.addProperty(
          "deviceScore",
          deviceInfo == null ? (Number) Integer.valueOf(-1) : Float.valueOf(deviceInfo.getScore()));
      deviceInfo = ObtaLorManager.INSTANCE.getConfig().getDeviceInfo();
      event.addProperty(
          "devicePercent",
          deviceInfo == null ? -1 : deviceInfo.getPercent());
      deviceInfo = ObtaLorManager.INSTANCE.getConfig().getDeviceInfo();
      boolean lowPhone = false;
      if (deviceInfo != null && deviceInfo.isLowPhone()) {
        lowPhone = true;
      }

      event.addProperty("isLowPhone", lowPhone);
      // Per-name run counter, reported as the run index.
      String key = task.getName();
      int index;
      // The synchronized block makes the read-then-put atomic. Without it, two runs of the same
      // name could both read 0 and report the same index.
      synchronized (taskCounts) {
        Integer count = taskCounts.get(key);
        index = (count == null ? Integer.valueOf(0) : count).intValue();
        taskCounts.put(key, index + 1);
      }
      event.addProperty("index", index);
      reporter.report("dynamic_balance_scheduler_task_event", event.toString());
    }
  }

  public final void scheduleReport(boolean isUiThread) {
    if (enabled) {
      // This unlocked check is a fast path. The same test is repeated inside synchronized(this),
      // so for each scheduler only the first caller proceeds to suspend it and any repeat call
      // does nothing.
      if (!(isUiThread && DefaultTaskScheduler.instance.getSuspended())) {
        if (isUiThread || !WorkerTaskScheduler.instance.getSuspended()) {
          reportBlock:
          {
            synchronized (this) {
              if (isUiThread && DefaultTaskScheduler.instance.getSuspended() || !isUiThread && WorkerTaskScheduler.instance.getSuspended()) {
                break reportBlock;
              }

              if (isUiThread) {
                TaskScheduler uiScheduler = DefaultTaskScheduler.instance;
                uiScheduler.setSuspended(true);
                // The timestamp counts milliseconds since the manager start time, taken from
                // elapsedRealtime, which keeps counting through deep sleep.
                uiScheduler.setTimestamp(
                    SystemClock.elapsedRealtime() - ObtaLorManager.INSTANCE.getStartTime());
              } else {
                TaskScheduler workerScheduler = WorkerTaskScheduler.instance;
                workerScheduler.setSuspended(true);
                workerScheduler.setTimestamp(
                    SystemClock.elapsedRealtime() - ObtaLorManager.INSTANCE.getStartTime());
              }

              // Report only once both schedulers have finished.
              if (!DefaultTaskScheduler.instance.getSuspended() || !WorkerTaskScheduler.instance.getSuspended()) {
                return;
              }

              Unit unit = Unit.INSTANCE;
            }

            // Only the caller that suspends the second scheduler gets here, after the lock is
            // released. The summary is sent with isTimeout false, and writing the per-task costs
            // is handed off to FluencyExecutor.
            DirectExecutor.instance.getHandler().removeCallbacks(new ReportTimeoutTask(timeoutTask));
            reportAllFinished(false);
            FluencyExecutor.instance.execute(ReportTaskCostTask.INSTANCE);
            return;
          }
        }
      }
    }
  }

  static {
    // The static block, like the enabled initializer, reads ObtaLorManager's config at class load,
    // so that config must exist before this class is first used.
    ObtaLorManager manager = ObtaLorManager.INSTANCE;
    reporter = manager.getConfig().reporter;
    timeoutTask = (KFunction) new ReportTimeoutReference(INSTANCE);
    taskCounts = new ConcurrentHashMap<>();
  }

  /**
   * Kotlin-style function reference bound to a scheduler. Invoking it sends the summary with
   * isTimeout true when sampling is enabled, and the reported flag drops that summary if
   * completion already reported.
   */
  private static final class ReportTimeoutReference extends FunctionReferenceImpl implements Function0 {

    @Override
    public Object invoke() {
      this.invokeReport();
      return Unit.INSTANCE;
    }

    public final void invokeReport() {
      ObtaLorScheduler scheduler = (ObtaLorScheduler) this.receiver;
      Objects.requireNonNull(scheduler);
      if (ObtaLorScheduler.enabled) {
        scheduler.reportAllFinished(true);
      }
    }

    ReportTimeoutReference(ObtaLorScheduler scheduler) {
      // Arity 0 with the scheduler as bound receiver; the name and signature strings describe the
      // referenced function to Kotlin reflection.
      super(0, scheduler, ObtaLorScheduler.class, "reportTimeout", "reportTimeout()V", 0);
    }
  }
}
