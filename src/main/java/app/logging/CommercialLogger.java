/*
 * Holds one shared logger that forwards error, warning and info messages to a LogCallback, or
 * queues them as LogCache entries in cachedLogs while no callback is set. It also mirrors them to
 * ErrorLogger.report with a level letter. It keeps the realtime callback, the cached realtime
 * logs, the pending sessions and the flushHandler that CacheFlushHandler reads and changes during
 * a flush.
 */
package app.logging;

import android.os.Handler;
import android.text.TextUtils;

import com.kwai.adclient.kscommerciallogger.LogCache;
import com.kwai.adclient.kscommerciallogger.LogCacheBuilder;
import com.kwai.adclient.kscommerciallogger.RTLogCache;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import c30.EventTracker;
import a30.ErrorLogger;
import g30.PendingSession;
import y20.LogCallback;
import y20.RealtimeLogCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class CommercialLogger {

  public String name;

  /**
   * When true, a flushed msg containing a reserved key throws instead of being reported and sent.
   */
  public boolean strictMode;

  public LogCallback callback;

  public RealtimeLogCallback rtCallback;

  public EventTracker tracker;

  public boolean enabled;
  /**
   * callback is not ready yet, so logs are cached until it is set
   */
  public CopyOnWriteArrayList<LogCache> cachedLogs;

  /**
   * rtLog events cached while the realtime callback is not set
   */
  public CopyOnWriteArrayList<RTLogCache> cachedRtLogs;

  /**
   * Sessions waiting to be flushed; copy-on-write so that the flush loop can remove entries while
   * iterating.
   */
  public CopyOnWriteArrayList<PendingSession> pendingSessions;

  /**
   * Target of the delayed flush message; while it is null, no delayed flush is posted again.
   */
  public Handler flushHandler;

  public volatile boolean running;

  public CommercialLogger() {
    if (PatchProxy.applyVoid(this, CommercialLogger.class, "1")) {
      return;
    }
    strictMode = false;
    enabled = false;
    cachedLogs = new CopyOnWriteArrayList<>();
    cachedRtLogs = new CopyOnWriteArrayList<>();
    pendingSessions = new CopyOnWriteArrayList<>();
    running = false;
  }

  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Holder idiom: the instance is created on first access to the holder, and class initialization
   * guarantees this happens once.
   */
  public static final class InstanceHolder {
    public static final CommercialLogger instance = new CommercialLogger();
  }

  // 获取单例
  public static CommercialLogger getInstance() {
    Object applyResult = PatchProxy.apply(null, CommercialLogger.class, "2");
    if (applyResult != PatchProxyResult.class) {
      return (CommercialLogger) applyResult;
    }
    return InstanceHolder.instance;
  }

  public void error(String module, String msg, Throwable throwable) {
    if (PatchProxy.applyVoidThreeRefs(module, msg, throwable, this, CommercialLogger.class, "15")) {
      return;
    }
    if (callback != null) {
      callback.error(module, msg, throwable);
    } else {
      Object applyResult = PatchProxy.applyThreeRefs(module, msg, throwable, null, LogCacheBuilder.class, "10");
      // Cached errors use sub type CT, while the cached warnings and info entries below use CA.
      cachedLogs.add(applyResult != PatchProxyResult.class ? (LogCache) applyResult
          : new LogCache(LogCache.LogLevel.E, LogCache.SubType.CT, module, msg, throwable, null));
    }
    // Errors are reported whether they were forwarded or cached.
    ErrorLogger.report(tracker, "E", module, msg, throwable);
  }

  public void errorWithArgs(String module, String msg, Object... args) {
    if (PatchProxy.applyVoidThreeRefs(module, msg, args, this, CommercialLogger.class, "14")) {
      return;
    }
    if (callback != null) {
      callback.errorWithArgs(module, msg, args);
    } else {
      cachedLogs.add(LogCacheBuilder.errorWithArgs(module, msg, args));
    }
    ErrorLogger.report(tracker, "E", module, msg, null);
  }


  /**
   * 警告日志，module 为空时使用 unknown
   *
   * @param module 模块名
   * @param msg    日志信息
   */
  public final void warn(@androidx.annotation.NonNull String module, @androidx.annotation.NonNull String msg) {
    if (PatchProxy.applyVoidTwoRefs(module, msg, this, CommercialLogger.class, "37")) {
      return;
    }
    // TextUtils.isEmpty also treats null as empty, so a null module becomes unknown too.
    if (TextUtils.isEmpty(module)) {
      module = "unknown";
    }
    if (callback != null) {
      callback.warn(module, msg);
      // Unlike error and info, a warning is reported to ErrorLogger only when the callback is set;
      // cached warnings are not reported.
      ErrorLogger.report(tracker, "W", module, msg, null);
    } else {
      Object applyResult = PatchProxy.applyThreeRefs(module, msg, null, null, LogCacheBuilder.class, "7");
      cachedLogs.add(applyResult != PatchProxyResult.class ? (LogCache) applyResult
          : new LogCache(LogCache.LogLevel.W, LogCache.SubType.CA, module, msg, null, null));
    }
  }

  public void info(String module, String msg, Object... args) {
    if (PatchProxy.applyVoidThreeRefs(module, msg, args, this, CommercialLogger.class, "10")) {
      return;
    }
    if (callback != null) {
      callback.info(module, msg, args);
    } else {
      Object applyResult = PatchProxy.applyThreeRefs(module, msg, args, null, LogCacheBuilder.class, "5");
      cachedLogs.add(applyResult != PatchProxyResult.class ? (LogCache) applyResult
          : new LogCache(LogCache.LogLevel.I, LogCache.SubType.CA, module, msg, null, args));
    }
    ErrorLogger.report(tracker, "I", module, msg, null);
  }
}
