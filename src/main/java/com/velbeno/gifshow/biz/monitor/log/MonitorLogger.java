/*
 * Records business error logs without blocking the caller. logError stamps an event with the
 * calling thread's time, id and name, hands it to a single background worker, and then tells the
 * optional listener on the calling thread. Subclasses provide the configuration through
 * provideOption, which is read lazily through option. Each method first offers the call to a
 * PatchProxy hook and returns early if the hook takes it.
 */
package com.velbeno.gifshow.biz.monitor.log;

import android.annotation.SuppressLint;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import aq2.BizType;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.executor.NamedThreadFactory;

import zp2.LogDispatchTask;
import zp2.LogEvent;
import zp2.OptionSupplier;

/**
 * 业务日志工具，在后台线程中记录业务异常日志
 */
@SuppressLint("ObiwanSuggestUsage")
public abstract class MonitorLogger {

  /**
   * Built once in the constructor and computed on the first getOption call, not at construction.
   */
  @NotNull
  public Lazy<LogOption> option;

  /**
   * Created on first use inside log. It is shared by later calls on this instance.
   */
  @Nullable
  public Executor executor;

  /**
   * Called synchronously on the logging thread, after the event has been queued, so it does not
   * wait for the background write.
   */
  @Nullable
  public LogListener listener;

  @NotNull
  public final LogOption getOption() {
    Object apply = PatchProxy.apply(this, MonitorLogger.class, "3");
    if (apply != PatchProxyResult.class) {
      return (LogOption) apply;
    }
    return option.getValue();
  }

  public MonitorLogger() {
    if (PatchProxy.applyVoid(this, MonitorLogger.class, "1")) {
      return;
    }

    this.option = LazyKt.lazy(new OptionSupplier(this));
  }

  /**
   * 提供的option信息
   * @return 配置
   */
  public abstract @NotNull LogOption provideOption();


  /**
   * Logs at ERROR level with an empty action and deviceCode. A null throwable is allowed; log
   * replaces it with a placeholder.
   */
  public void logError(@NotNull BizType biz, @NotNull String tag, @NotNull String msg,
      @Nullable Throwable throwable) {
    if (PatchProxy.applyVoidFourRefs(biz, tag, msg, throwable, this, MonitorLogger.class, "18")) {
      return;
    }
    if (PatchProxy.isSupport(MonitorLogger.class)
        && PatchProxy.applyVoid(new Object[]{biz, tag, msg, throwable, null}, this,
        MonitorLogger.class, "26")) {
      return;
    }
    if (PatchProxy.isSupport(MonitorLogger.class)
        && PatchProxy.applyVoid(new Object[]{biz, "", "", tag, msg, null, throwable}, this,
        MonitorLogger.class, "27")) {
      return;
    }

    LogLevel level = LogLevel.ERROR;
    log(level,
        biz,
        "",
        "",
        tag,
        msg,
        throwable);
    // Read into a local once so a concurrent change between the null check and the call cannot
    // cause a null dereference.
    LogListener logListener = listener;
    if (logListener != null) {
      logListener.onLog(level, tag, msg);
    }
  }


  public final void flushLog(LogEvent logEvent) {
    if (PatchProxy.applyVoidOneRefs(logEvent, this, MonitorLogger.class, "30")) {
      return;
    }

    SystemUtil.isDebugMode();
  }

  private void log(@NotNull LogLevel level, @NotNull BizType biz, @NotNull String action,
      @NotNull String deviceCode, @NotNull String tag, @NotNull String msg,
      @Nullable Throwable throwable) {
    if (PatchProxy.isSupport(MonitorLogger.class)
        && PatchProxy.applyVoid(
        new Object[]{level, biz, action, deviceCode, tag, msg, null, throwable}, this,
        MonitorLogger.class, "28")) {
      return;
    }

    // The data map starts empty; nothing in this method adds entries.
    final HashMap<String, String> data = new HashMap<>();

    // Time and thread details are captured here on the caller's thread, because the task runs
    // later on the worker thread, where they would be wrong.
    final String logTime = String.valueOf(System.currentTimeMillis());
    final String threadId = String.valueOf(Thread.currentThread().getId());
    final String threadName = Thread.currentThread().getName();
    // A fresh Throwable keeps the caller's stack trace even when no exception was passed.
    final Throwable logThrowable =
        throwable == null ? new Throwable("find biz custom exception") : throwable;
    final LogEvent logEvent = new LogEvent(
        level,
        biz,
        tag,
        msg,
        data,
        action,
        deviceCode,
        null,
        logTime,
        logThrowable,
        threadId,
        threadName,
        null,
        null,
        12416,
        null);
    Executor ex;
    Object apply = PatchProxy.apply(this, MonitorLogger.class, "2");
    if (apply != PatchProxyResult.class) {
      ex = (Executor) apply;
    } else {
      // 单线程、有界队列，队列满时丢弃新的日志
      if (this.executor == null) {
        // Double-checked creation under a class-wide lock. Every MonitorLogger subclass instance
        // contends on the same monitor while its executor is first created.
        synchronized (MonitorLogger.class) {
          if (this.executor == null) {
            // One thread with a 64-slot queue. When one task is running and 64 are waiting,
            // DiscardPolicy silently drops the new event instead of blocking or throwing.
            this.executor = new ThreadPoolExecutor(1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(64),
                new NamedThreadFactory("biz-monitor"),
                new ThreadPoolExecutor.DiscardPolicy());
          }
        }
      }
      ex = this.executor;
      Intrinsics.checkNotNull(ex);
    }
    ex.execute(new LogDispatchTask(this, logEvent));
  }


  public interface LogListener {
    void onLog(@NotNull LogLevel level, @NotNull String tag, @NotNull String msg);
  }
}
