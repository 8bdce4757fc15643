/*
 * Sends tasks to a shared thread pool sized from the scheduler's thread-count configuration. The
 * static block derives maxThreadCount and threadCount from that config and falls back to CPU-based
 * values when the config reports zero. It uses the configured ExecutorService if one is set.
 * onTaskFinished lowers a shared active-task counter.
 */
package fluency;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ThreadCountConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import scheduler.SchedulerManager;

import kotlin.jvm.internal.Intrinsics;

public final class FluencyExecutor implements TaskExecutor {
  @NotNull
  public static final FluencyExecutor instance = new FluencyExecutor();

  public static final ExecutorService executor;

  public static int activeCount;

  @NotNull
  public static final ThreadCountConfig threadCountConfig = SchedulerManager.INSTANCE.getConfig().getBalanceConfig().getThreadCountConfig();

  public static final int maxThreadCount;

  public static int threadCount;

  public final synchronized void onTaskFinished() {
    // Clamped so that extra calls never drive the count below zero.
    activeCount--;
    if (activeCount < 0) {
      activeCount = 0;
    }
  }

  @Override
  public void execute(@NotNull Runnable task) {
    Intrinsics.checkNotNullParameter(task, "task");
    executor.execute(task);
  }

  static {
    // Zero means unset. With 8 cores, 8/2 gives 4. With 1 core, 1/2 is 0, so the floor of 1
    // applies.
    maxThreadCount = threadCountConfig.getMaxThreadCount() == 0 ?
            Math.max(Runtime.getRuntime().availableProcessors() / 2, 1) : threadCountConfig.getMaxThreadCount();
    // When unset, this falls back to half the max, at least 1: a max of 4 gives 2, and a max of 1
    // gives 1.
    threadCount = threadCountConfig.getThreadCount() != 0 ?
                threadCountConfig.getThreadCount() : Math.max(maxThreadCount / 2, 1);
    // threadCountConfig is already set here because its initializer comes earlier in textual order
    // than this block.
    ExecutorService executorService = SchedulerManager.INSTANCE.getConfig().executor;
    if (executorService == null) {
      executorService = Executors.newFixedThreadPool(maxThreadCount);
    }
    executor = executorService;
  }
}
