/*
 * Writes each task's recorded cost from both schedulers to a text file under the app's files
 * directory, one name:cost line per task. The worker map is added after the UI map, so a name
 * present in both keeps the worker value. Any Throwable inside the try block, including I/O
 * errors, is wrapped in a failure Result that is discarded, so a failed write throws nothing out
 * of this task.
 */
package obtalor;

import task.scheduler.DefaultTaskScheduler;
import task.scheduler.ObtaLorManager;
import task.scheduler.WorkerTaskScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.io.FilesKt;

import core.ResultCompat;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTaskCostTask implements Runnable {

  public static final ReportTaskCostTask INSTANCE = new ReportTaskCostTask();

  @Override
  public final void run() {
    ObtaLorScheduler obtaLorScheduler = ObtaLorScheduler.INSTANCE;
    HashMap costs = new HashMap<>();
    costs.putAll(DefaultTaskScheduler.instance.getTaskCosts());
    costs.putAll(WorkerTaskScheduler.instance.getTaskCosts());
    Objects.requireNonNull(SchedulerLock.INSTANCE);
    Intrinsics.checkNotNullParameter(costs, "map");
    try {
      kotlin.Result.Companion companion = kotlin.Result.Companion;
      // One "name:cost" line per task.
      StringBuilder builder = new StringBuilder();
      for (Map.Entry entry : (Set<Map.Entry>) costs.entrySet()) {
        builder.append((String) entry.getKey() + ":" + ((Number) entry.getValue()).longValue() + "\n");
      }

      // The path is relative to Context.getFilesDir(). mkdirs creates any missing parent folders,
      // and writeText replaces any existing file contents in UTF-8.
      File file =
          new File(
              ObtaLorManager.INSTANCE.getConfig().getContext().getFilesDir(),
              "performance/dynamic_balance_scheduler/taskCost.properties");
      File parentFile = file.getParentFile();
      if (parentFile != null) {
        parentFile.mkdirs();
      }

      String content = builder.toString();
      Intrinsics.checkNotNullExpressionValue(content, "it.toString()");
      FilesKt.writeText(file, content, kotlin.text.Charsets.UTF_8);
    } catch (Throwable t) {
      kotlin.Result.Companion companion = kotlin.Result.Companion;
      ResultCompat.constructor_impl(ResultKt.createFailure(t));
    }
  }
}
