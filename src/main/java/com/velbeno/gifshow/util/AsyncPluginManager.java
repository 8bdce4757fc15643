/*
 * Chooses how a named dynamic plugin module is made available, then looks up plugin instances in
 * it. The manager caches Dva and a LoadDelegate. Without Dva, a pending delegate retries
 * resolution on every call. An installed module gets a delegate that looks plugins up at once.
 * Otherwise a not-installed delegate installs silently or through a dialog according to
 * LoadPolicy; once installed, it swaps in the installed delegate and fires its queued
 * DoneCallbacks. Subclasses supply findPlugin, and the companion reports load metrics as JSON
 * analytics events.
 */
package com.velbeno.gifshow.util;

import android.util.Log;

import com.kwai.framework.plugin.downloader.PluginDownloadExtension;
import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.install.error.PluginInstallException;

import app.dex2oat.PluginNameUtils;
import app.feed.log.AnalyticsReporter;
import app.util3.DoneCallback;
import app.util3.DialogConfig;
import app.util3.DvaPlugin;
import app.util3.JsonObjectBuilder;
import app.util3.Plugin;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import plugin.event.PluginInstallListener;
import plugin.install.Interceptor2;

import scheduler.RouteDefinition;

/**
 * 异步加载动态插件模块
 */
public abstract class AsyncPluginManager<T extends Plugin> {

  private static final String TAG = "AsyncPluginManager";

  /**
   * @return 找到则返回，否则为 null
   */
  @Nullable
  public abstract <S extends T> S findPlugin(@NotNull Class<S> pluginType);

  /**
   * 查询模块是否已下载
   *
   * @return 是否已下载的 {@link Single}
   */
  @NotNull
  public final Single<Boolean> isDownloadedAsync() {
    return Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // An installed or built-in module counts as downloaded. Otherwise the Dva install manager
        // is asked, and when Dva cannot be obtained the answer is false.
        return isInstalled() ||
            Optional.ofNullable(getDva()).map(dva -> dva.getPluginInstallManager()).map(manager -> manager.isDownloaded(moduleName)).orElse(false);
      }
    }).subscribeOn(RouteDefinition.ASYNC);
  }

  @NotNull
  public final String getModuleName() {
    return moduleName;
  }

  public final boolean isInstalled() {
    // Built-in modules are reported installed without consulting Dva.
    if (PluginNameUtils.isBuiltinModule(moduleName)) {
      return true;
    } else {
      // Otherwise the module counts as installed when Dva has loaded it or getPlugin returns a
      // non-null plugin for it. Without Dva the answer is false.
      return Optional.ofNullable(getDva())
          .map(dva -> dva.isLoaded(moduleName))
          .orElse(false) ||
          Optional.ofNullable(getDva())
              .map(dva -> dva.getPlugin(moduleName)).isPresent();
    }
  }

  /**
   * moduleName keys every Dva query, priority setting, log prefix and exception message in this
   * manager.
   */
  public AsyncPluginManager(@NotNull String moduleName) {
    this.moduleName = moduleName;
  }

  /**
   * 异步加载插件模块
   * <p>
   * 可用来控制插件是否需要通过对话框的形式安装。
   *
   * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
   * @see LoadPolicy
   */
  @NotNull
  public final Completable load(@NotNull LoadPolicy loadPolicy) {
    // The preload request is issued on every load call, before any delegate is chosen or
    // consulted.
    PluginDownloadExtension.INSTANCE.preloadPlugin(moduleName);
    // The delegate's completable is observed on RouteDefinition.MAIN, so completion and errors
    // reach callers on that scheduler.
    return getDelegate().load(loadPolicy, null).observeOn(RouteDefinition.MAIN);
  }

  public final void setDelegate(LoadDelegate<T> delegate) {
    // This only assigns and logs. Listeners registered on the previous delegate are not moved,
    // which is why resolveDelegate copies them across itself.
    this.delegate = delegate;
    logInfo("loadDelegate: " + delegate);
  }

  public final LoadDelegate<T> getDelegate() {
    // The first call picks a delegate and caches it through setDelegate. Later calls return the
    // cached one until onInstallComplete or resolveDelegate replaces it.
    final LoadDelegate<T> delegate = this.delegate;
    if (delegate != null) {
      return delegate;
    } else {
      // Selection order: no Dva gives PendingLoadDelegate, an installed module gives
      // DynamicModuleInstalledLoadDelegate, and otherwise the AsyncPluginDevUtil switch chooses
      // between the test variant and DynamicModuleNotInstallLoadDelegate. Constructing either
      // not-installed delegate registers an install listener with Dva.
      final LoadDelegate<T> loadDelegate = Optional.ofNullable(getDva()).map(dva ->
          isInstalled() ?
              new DynamicModuleInstalledLoadDelegate() :
              (AsyncPluginDevUtil.Companion.isEnabled() ?
                  new TestDynamicModuleNotInstallLoadDelegate(dva) :
                  new DynamicModuleNotInstallLoadDelegate(dva))
      ).orElseGet(() -> new PendingLoadDelegate());
      setDelegate(loadDelegate);
      return loadDelegate;
    }
  }

  /**
   * Cached Dva instance, filled lazily by getDva. It stays null for as long as Dva.instance()
   * keeps failing.
   */
  @Nullable
  public Dva dva;
  /**
   * Current strategy. It is null until getDelegate first runs.
   */
  @Nullable
  public LoadDelegate<T> delegate;
  @NotNull
  public final String moduleName;

  @Nullable
  public final Dva getDva() {
    if (dva != null) {
      return dva;
    }
    // A failed Dva.instance() is only logged. Because the field stays null, the next call tries
    // again.
    try {
      dva = Dva.instance();
    } catch (Throwable t) {
      logError("Dva.instance", t);
    }
    return dva;
  }

  /**
   * Every log line is prefixed with the module name, so entries from different managers can be
   * told apart.
   */
  public final void logInfo(String msg) {
    DvaPlugin.getInstance().info(TAG, "[module: " + moduleName + "] " + msg);
  }

  public final void logError(String msg, Throwable t) {
    DvaPlugin.getInstance().error(TAG, "[module: " + moduleName + "] " + msg, t);
  }

  /**
   * Strategy for one module state. loadClass yields a plugin after any needed install, load only
   * installs, and listeners get onDone once the module is installed.
   */
  public interface LoadDelegate<T extends Plugin> {
    /**
     * 异步加载插件
     *
     * @param clazz 插件对应的 class
     * @param <S> 插件对应的类型
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     * @return Single 转换
     */
    @NotNull
    <S extends T> Single<S> loadClass(@NotNull Class<S> clazz, @NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig);

    /**
     * 安装模块
     *
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     */
    @NotNull
    Completable load(@NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig);

    void addListener(@NotNull DoneCallback listener);

    void removeListener(@NotNull DoneCallback listener);
  }

  /**
   * Used while Dva cannot be obtained. Each call tries again to resolve a real delegate. Listeners
   * added in the meantime are held here and handed to the real delegate once it exists.
   */
  public final class PendingLoadDelegate implements LoadDelegate<T> {
    @NotNull
    public final List<DoneCallback> listeners = new ArrayList<>();

    /**
     * Returns null while Dva is still unavailable. On success, the new delegate becomes the
     * manager's delegate and receives every queued listener.
     */
    public final LoadDelegate<T> resolveDelegate() {
      return Optional.ofNullable(getDva()).map(dva ->
          isInstalled() ?
              new DynamicModuleInstalledLoadDelegate() :
              (AsyncPluginDevUtil.Companion.isEnabled() ?
                  new TestDynamicModuleNotInstallLoadDelegate(dva) :
                  new DynamicModuleNotInstallLoadDelegate(dva))
      ).map(it -> {
        setDelegate(it);
        for (DoneCallback listener : listeners) {
          it.addListener(listener);
        }
        return it;
      }).orElse(null);
    }

    /**
     * 异步加载插件
     *
     * @param clazz 插件对应的 class
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     * @param <S> 插件对应的类型
     * @return Single 转换
     */
    @NotNull
    @Override
    public <S extends T> Single<S> loadClass(@NotNull Class<S> clazz, @NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig) {
      // When resolution fails, the Single errors with "dva is null" instead of waiting for Dva to
      // appear.
      LoadDelegate<T> delegate = resolveDelegate();
      return Optional.ofNullable(delegate).map(it -> it.loadClass(clazz, loadPolicy, dialogConfig)).orElseGet(() ->
          Single.error(createLoadException("dva is null", null)));
    }

    /**
     * 安装模块
     *
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     */
    @NotNull
    @Override
    public Completable load(@NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig) {
      // Same fallback as loadClass, expressed as a failing Completable.
      LoadDelegate<T> delegate = resolveDelegate();
      return Optional.ofNullable(delegate).map(it -> it.load(loadPolicy, dialogConfig)).orElseGet(() ->
          Completable.error(createLoadException("dva is null", null)));
    }

    @Override
    public void addListener(@NotNull DoneCallback listener) {
      // Held until a later call resolves a real delegate and copies it there.
      listeners.add(listener);
    }

    @Override
    public void removeListener(@NotNull DoneCallback listener) {
      listeners.remove(listener);
    }
  }

  /**
   * Used when the module is already installed. Nothing needs installing, so load completes at once
   * and the plugin lookup happens when the Single is subscribed.
   */
  public final class DynamicModuleInstalledLoadDelegate implements LoadDelegate<T> {
    /**
     * 异步加载插件
     *
     * @param clazz 插件对应的 class
     * @param <S> 插件对应的类型
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     * @return Single 转换
     */
    @NotNull
    public <S extends T> Single<S> loadClass(@NotNull Class<S> clazz, @NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig) {
      // fromCallable defers the lookup to subscription time. A missing or not-ready plugin becomes
      // an error rather than a null value.
      return Single.fromCallable(new AsyncLoadCallable<>(AsyncPluginManager.this, clazz));
    }

    /**
     * 安装模块
     *
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     */
    @NotNull
    public Completable load(@NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig) {
      return Completable.complete();
    }

    @Override
    public void addListener(@NotNull DoneCallback listener) {
      // The module is already installed, so the callback fires immediately and is never stored.
      // removeListener accordingly has nothing to undo.
      listener.onDone();
    }

    @Override
    public void removeListener(@NotNull DoneCallback listener) {
    }
  }

  /**
   * Used while the module is not installed. It installs according to LoadPolicy and watches Dva
   * install events. On completion it switches the manager to the installed delegate and fires its
   * listeners.
   */
  public class DynamicModuleNotInstallLoadDelegate implements LoadDelegate<T> {
    @NotNull
    public final Dva dva;
    @NotNull
    public final List<DoneCallback> listeners = new ArrayList<>();
    @NotNull
    public final PluginInstallListener installListener;

    public DynamicModuleNotInstallLoadDelegate(@NotNull Dva dva) {
      this.dva = dva;
      this.installListener = new InstallStateListener(AsyncPluginManager.this, this);

      // Registration happens in the constructor, so every instance listens to Dva events until
      // onInstallComplete removes the listener.
      dva.getPluginInstallManager().addListener(installListener);
    }

    /**
     * 异步加载插件
     *
     * @param clazz 插件对应的 class
     * @param <S> 插件对应的类型
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     * @return Single 转换
     */
    @NotNull
    @Override
    public <S extends T> Single<S> loadClass(@NotNull Class<S> clazz, @NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig) {
      // Assembling the install here does not start it. SingleDelayWithCompletable subscribes to
      // the completable first and to the lookup Single only after it completes, so an install
      // error fails the result without any lookup.
      Completable completable = load(loadPolicy, dialogConfig);
      Single<S> next = Single.create(new AsyncLoadOnSubscribe<>(AsyncPluginManager.this, clazz));
      ObjectHelper.requireNonNull(next, "next is null");
      return RxJavaPlugins.onAssembly(new SingleDelayWithCompletable<>(next, completable));
    }

    @NotNull
    public final Completable installSilently() {
      // The Dva install task is started on RouteDefinition.ASYNC at subscription time, not when
      // this method is called.
      return Completable.create(new SilentInstallOnSubscribe(AsyncPluginManager.this, this)).subscribeOn(RouteDefinition.ASYNC);
    }

    public final void onInstallComplete() {
      // The listener is removed even when this delegate is no longer current, so a stale instance
      // stops reacting to install events.
      dva.getPluginInstallManager().removeListener(installListener);
      // Both the install listener and the onComplete hook in load can reach this method. After the
      // first call replaces the delegate, later calls return here, so the manager is switched and
      // the listeners are fired only once. A stale delegate cannot overwrite a newer one.
      if (!Intrinsics.areEqual(AsyncPluginManager.this.delegate, this)) {
        return;
      }
      setDelegate(new DynamicModuleInstalledLoadDelegate());
      for (DoneCallback at : listeners) {
        at.onDone();
      }
    }

    // 对话框安装重试时回调
    public void onRetry() {
    }

    @NotNull
    public final Completable installWithDialog(DialogConfig dialogConfig) {
      // The dialog config travels to InstallWithDialogOnSubscribe, which picks an Activity and
      // shows the install dialog when subscribed.
      return Completable.create(new InstallWithDialogOnSubscribe(AsyncPluginManager.this, dialogConfig, this));
    }

    /**
     * 安装模块
     *
     * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
     * @see LoadPolicy
     */
    @NotNull
    @Override
    public Completable load(@NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig) {
      logInfo("install, loadPolicy = [" + loadPolicy + "]");

      Completable completable;
      // An installed module skips the policy switch. Its completable still passes through the
      // onComplete hook below, so the delegate switch happens in that case too.
      if (isInstalled()) {
        logInfo("installed");
        completable = Completable.complete();
      } else {
        switch (loadPolicy) {
          case SILENT:
          case SILENT_IMMEDIATE:
          case SILENT_INIT:
          case SILENT_ENQUEUE:
            // Priority by policy: SILENT_IMMEDIATE 40, SILENT_INIT 30, SILENT_ENQUEUE 20, SILENT
            // 10. For example, SILENT_INIT sets 30 on the module before the silent install starts.
            final int priority;
            switch (loadPolicy) {
              case SILENT_IMMEDIATE:
                priority = 40;
                break;
              case SILENT_INIT:
                priority = 30;
                break;
              case SILENT_ENQUEUE:
                priority = 20;
                break;
              case SILENT:
              default:
                priority = 10;
                break;
            }
            logInfo("updatePluginDownloadPriority: " + priority);
            PluginDownloadExtension.INSTANCE.setPluginPriority(getModuleName(), priority);

            // For the modules named post and video, the same priority is also set on
            // tmf_ffmpeg_full.
            if (getModuleName().equals("post") || getModuleName().equals("video")) {
              PluginDownloadExtension.INSTANCE.setPluginPriority("tmf_ffmpeg_full", priority);
            }

            completable = installSilently();
            break;
          case SILENT_IF_DOWNLOADED:
            // Checks the download state first. SilentDownloadCheck turns false into a "no
            // download" error, so andThen never starts the silent install for a module that is not
            // downloaded.
            completable = isDownloadedAsync()
                .flatMapCompletable(new SilentDownloadCheck<>(AsyncPluginManager.this))
                .andThen(installSilently());
            break;
          case DIALOG:
            completable = installWithDialog(dialogConfig);
            break;
          case DIALOG_IF_DOWNLOADED:
            // The caller's dialogConfig is passed on to the dialog.
            completable = isDownloadedAsync()
                .flatMapCompletable(new DialogDownloadCheck<>(AsyncPluginManager.this))
                .andThen(installWithDialog(dialogConfig));
            break;
          case DIALOG_WITH_NEW_ACTIVITY:
            // The install logic for this policy comes from DynamicModuleInstaller, which receives
            // this manager and this delegate.
            completable = Completable.create(new DynamicModuleInstaller(AsyncPluginManager.this, this));
            break;
          default:
            // Any policy not handled above fails immediately, with the policy named in the
            // message.
            completable = Completable.error(createLoadException("unsupported load policy: " + loadPolicy, null));
            break;
        }
      }

      // 安装完成后切换到已安装的 delegate
      Action onComplete = new Action() {
        @Override
        public void run() {
          onInstallComplete();
        }
      };
      Consumer onSubscribe = Functions.emptyConsumer();
      Consumer onError = Functions.emptyConsumer();
      Action emptyAction = Functions.EMPTY_ACTION;
      ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
      ObjectHelper.requireNonNull(onError, "onError is null");
      ObjectHelper.requireNonNull(onComplete, "onComplete is null");
      ObjectHelper.requireNonNull(emptyAction, "onTerminate is null");
      ObjectHelper.requireNonNull(emptyAction, "onAfterTerminate is null");
      ObjectHelper.requireNonNull(emptyAction, "onDispose is null");
      // CompletablePeek with only onComplete set acts like doOnComplete. Errors and disposal pass
      // through untouched, and onInstallComplete runs only after the install completes
      // successfully.
      return RxJavaPlugins.onAssembly(new CompletablePeek(completable, onSubscribe, onError, onComplete, emptyAction, emptyAction, emptyAction));
    }

    @Override
    public void addListener(@NotNull DoneCallback listener) {
      // Listeners wait here until onInstallComplete fires them.
      listeners.add(listener);
    }

    @Override
    public void removeListener(@NotNull DoneCallback listener) {
      listeners.remove(listener);
    }
  }

  /**
   * Development variant chosen when AsyncPluginDevUtil is enabled. For modules named in the
   * comma-separated AsyncPluginDevUtil.mockModules, it can inject load failures that exercise the
   * dialog retry path. It also logs the call stack of each load.
   */
  public final class TestDynamicModuleNotInstallLoadDelegate extends AsyncPluginManager<T>.DynamicModuleNotInstallLoadDelegate {

    public boolean mockModule;
    public int remainingFailures;
    @NotNull
    public List<String> mockModules;

    public TestDynamicModuleNotInstallLoadDelegate(@NotNull Dva dva) {
      super(dva);
      // Example: mockModules "a,b" splits to [a, b], so a manager for module b sets mockModule to
      // true.
      List<String> strings = StringsKt.split(AsyncPluginDevUtil.mockModules, new String[]{","}, false, 0);
      this.mockModules = strings;
      this.mockModule = strings.contains(getModuleName());
      this.remainingFailures = AsyncPluginDevUtil.mockFailCount;
      if (mockModule) {
        // The interceptor is added to the shared install manager. It checks the name being loaded
        // against the whole mock list, not only this module.
        dva.getPluginInstallManager().addInterceptor(new Interceptor2() {
          @Override
          public void beforeLoad(@NotNull String name) {
            if (!mockModules.contains(name)) {
              return;
            }
            // Throws before the load while mock failures are enabled and the counter is positive.
            // With mockFailCount 2, the first attempt throws and onRetry drops the counter to 1.
            // The next attempt throws and a second onRetry drops it to 0. The third attempt then
            // proceeds.
            if (AsyncPluginDevUtil.mockFailEnabled && remainingFailures > 0) {
              throw new AsyncPluginDevUtil.MockFailException("[module: " + getModuleName() + "] 模拟模块加载异常");
            }
          }
        });
      }
    }

    @Override
    public void onRetry() {
      remainingFailures--;
    }

    @NotNull
    @Override
    public Completable load(@NotNull LoadPolicy loadPolicy, @Nullable DialogConfig dialogConfig) {
      // The Throwable is created only to capture the current stack for the log. It is never
      // thrown.
      logInfo(Log.getStackTraceString(new Throwable("安装插件调用栈")));
      return super.load(loadPolicy, dialogConfig);
    }
  }

  @NotNull
  public final AsyncPluginLoadException createLoadException(String msg, Throwable t) {
    // Prefixes the message with the module name, matching the log format.
    return new AsyncPluginLoadException("[module: " + moduleName + "] " + msg, t);
  }

  // 默认参数版本，cause 始终为 null
  public static AsyncPluginLoadException createLoadException$default(AsyncPluginManager manager, String msg, Throwable t, int mask, Object marker) {
    return manager.createLoadException(msg, null);
  }

  @NotNull
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Mask bits choose defaults: 16 resets retryCount to 0, 32 resets downloaded to false, and 64
     * resets exception to null. For example, mask 96 keeps retryCount but clears downloaded and
     * exception. Other bits have no effect.
     */
    public static void reportLoadMetrics$default(Companion companion, String module, String loadType, long loadStartTime, boolean loadSuccess, int retryCount, boolean downloaded, Throwable exception, int mask, Object marker) {
      if ((mask & 16) != 0) {
        retryCount = 0;
      }

      if ((mask & 32) != 0) {
        downloaded = false;
      }

      if ((mask & 64) != 0) {
        exception = null;
      }

      companion.reportLoadMetrics(module, loadType, loadStartTime, loadSuccess, retryCount, downloaded, exception);
    }

    private void reportLoadMetrics(@NotNull String module, @NotNull String load_type, long loadStartTime, boolean load_success, int retry_count, boolean downloaded, @Nullable Throwable exception) {
      // Cost is measured from the caller-supplied start time to the moment of reporting.
      long time_cost = System.currentTimeMillis() - loadStartTime;
      // error_code stays -1 unless the exception carries its own code. An AsyncPluginLoadException
      // or a PluginInstallException supplies that code.
      int errorCode = -1;

      if (exception instanceof AsyncPluginLoadException) {
        errorCode = ((AsyncPluginLoadException) exception).getCode();
      }
      if (exception instanceof PluginInstallException) {
        errorCode = ((PluginInstallException) exception).getCode();
      }
      JsonObjectBuilder json = JsonObjectBuilder.create();
      json.putString("module", module);
      json.putNumber("time_cost", time_cost);
      json.putBoolean("downloaded", downloaded);
      json.putString("type", load_type);
      json.putNumber("retry_count", retry_count);
      // result is "success" on success. On failure, a null exception is reported as "cancel" and a
      // non-null one as "error".
      json.putString("result", load_success ? "success" : (
          exception == null ? "cancel" : "error"
      ));
      json.putNumber("error_code", errorCode);
      // A missing exception or message is reported as an empty string, never as null.
      json.putString("error_message", exception == null || exception.getMessage() == null ? "" : exception.getMessage());
      AnalyticsReporter.report("POST_CLIENT_ANDROID_PLUGIN_METRIX", json.toJson(), 2);
    }
  }

  /**
   * 异步加载插件
   *
   * @param manager 插件模块管理器
   * @param clazz 插件对应的 class
   * @param loadPolicy 控制下载 dialog 策略，静默加载下载优先级
   * @see LoadPolicy
   * @return Single 转换
   */
  @NotNull
  public static Single loadClass$default(AsyncPluginManager manager, Class clazz, LoadPolicy loadPolicy, DialogConfig dialogConfig, int mask, Object marker) {
    // mask is ignored and dialogConfig is passed on as given. The result is observed on
    // RouteDefinition.MAIN.
    return manager.getDelegate().loadClass(clazz, loadPolicy, dialogConfig).observeOn(RouteDefinition.MAIN);
  }
}
