/*
 * Runs Runnables on RxJava schedulers chosen by an integer thread type, either once after a delay
 * or repeatedly at a fixed interval. Both paths resolve the scheduler through getScheduler, which
 * reads the lazy config held by KskManager.
 */
package com.kwai.kop.pecan.service.bridge;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskMessageQueue {
  public final void post(@NotNull Runnable runnable, long delay, int threadType) {
    if (PatchProxy.isSupport(KskMessageQueue.class) && PatchProxy.applyVoidThreeRefs(runnable, Long.valueOf(delay), Integer.valueOf(threadType), this, KskMessageQueue.class, "1")) {
      return;
    }
    // The delay is in milliseconds; for example, 500 runs the runnable once, about half a second
    // later, on the chosen scheduler.
    getScheduler(threadType).scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
  }

  @SuppressLint("CheckResult")
  public final void schedule(@NotNull Runnable runnable, long intervalMs, int threadType) {
    if (PatchProxy.isSupport(KskMessageQueue.class) && PatchProxy.applyVoidThreeRefs(runnable, Long.valueOf(intervalMs), Integer.valueOf(threadType), this, KskMessageQueue.class, "2")) {
      return;
    }
    // A zero or negative interval schedules nothing, and the caller gets no error.
    if (intervalMs <= 0) {
      return;
    }

    // IntervalTask runs the runnable on each tick, with the first run one full interval after
    // subscription; errors go to the shared ErrorLogger.
    Observable.interval(intervalMs, TimeUnit.MILLISECONDS, getScheduler(threadType)).subscribe(new IntervalTask<>(runnable), ErrorLogger.instance);
  }

  public final Scheduler getScheduler(int threadType) {
    Object result = PatchProxy.applyInt(KskMessageQueue.class, "3", this, threadType);
    if (result != PatchProxyResult.class) {
      return (Scheduler) result;
    }

    // Thread type 1 maps to the config's dispatcher field; every other value, including 0 or
    // negatives, maps to getExecutor().
    return threadType != 1 ? KskManager.instance.getLazyConfig().getExecutor() : KskManager.instance.getLazyConfig().dispatcher;
  }
}
