/*
 * Checks and loads named SO plugins through Dva's plugin install manager and reports the outcome
 * to a LoadCallback. needsLoad asks Dva whether each name is loaded. asyncLoad and
 * asyncLoadWithDialog both preload the plugins, return early through onSoLoaded when nothing is
 * missing, raise the priority to 40 and then start the install. asyncLoad does so directly with an
 * anonymous task listener; asyncLoadWithDialog goes through PluginInstaller with an InstallDialog,
 * whose LoadListener turns dialog events into callbacks and analytics. rxAsyncLoad and
 * asyncLoadDefault are thin entry points over asyncLoad.
 */
package loader2;

import android.accounts.NetworkErrorException;
import android.util.Log;

import app.feed.log.AnalyticsReporter;
import androidx.annotation.NonNull;
import app.util3.JsonObjectBuilder;
import app.util3.PostApiTag;
import app.util3.ResUtil;
import debug.PageMetrics;
import installdialog.InstallDialog;
import installdialog.InstallDialogEvents;
import installdialog.PluginInstaller;
import io.reactivex.Observable;
import app.task.Task2;
import app.task.TaskExecutors;
import util.FeatureUtil;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.plugin.downloader.PluginDownloadExtension;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.Nullable;

/**
 * Loads dynamic SO plugins on demand through Dva's plugin install manager, optionally behind an
 * {@link InstallDialog}.
 */
public final class DynamicSoLoader {
  /** Default SO package list. */
  public static final List<String> REQUIRED_SOS = Arrays.asList("rickon");

  /**
   * Reports whether any requested SO is not yet loaded.
   *
   * @param sos SO plugin names
   * @return true when at least one SO is missing
   */
  public static boolean needsLoad(@NonNull List<String> sos) {
    // PatchProxy returns the PatchProxyResult.class sentinel when it has no result of its own. Any
    // other value is cast and returned, and the real check is skipped; the other public methods
    // follow the same pattern.
    Object result = PatchProxy.applyOneRefs(sos, null, DynamicSoLoader.class, "1");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    // Stops at the first name Dva does not report as loaded. An empty list therefore yields false,
    // meaning there is nothing to load.
    for (String name : sos) {
      if (!Dva.instance().isLoaded(name)) {
        return true;
      }
    }
    return false;
  }

  /** Loads on the default task executor. */
  public static boolean asyncLoadDefault(
      @NonNull List<String> sos, LoadCallback callback) {
    Object result =
        PatchProxy.applyTwoRefs(sos, callback, null, DynamicSoLoader.class, "3");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    // Uses the default task executor for the install callbacks. The result is asyncLoad's
    // already-loaded flag, not a success flag.
    return asyncLoad(sos, TaskExecutors.DEFAULT_EXECUTOR, callback);
  }

  /** Wraps {@link #asyncLoad} in a stream that emits {@code extraData} once the SOs are loaded. */
  public static <R> Observable<R> rxAsyncLoad(@NonNull List<String> sos, R extraData) {
    Object result = PatchProxy.applyTwoRefs(sos, extraData, null, DynamicSoLoader.class, "5");
    if (result != PatchProxyResult.class) {
      return (Observable<R>) result;
    }
    // The Throwable is created only to capture the calling stack for logging and is never thrown.
    PostApiTag.getInstance().logStackTrace("PostDynamicSO", Log.getStackTraceString(new Throwable(
        "rxAsyncLoad")));
    // Nothing loads until subscription: each subscriber runs SoLoadSubscriber.subscribe, which
    // calls asyncLoad on the async executor and emits extraData through CallbackAdapter.
    return Observable.create(new SoLoadSubscriber(sos, extraData));
  }

  /**
   * Loads dependencies with an install dialog.
   *
   * @param activity host of the {@link InstallDialog}
   * @param sos target SO / plugin names
   * @param callback completion callbacks
   */
  public static void asyncLoadWithDialog(
      androidx.fragment.app.FragmentActivity activity, @NonNull List<String> sos, LoadCallback callback) {
    // In this void variant, a true result from PatchProxy means nothing below runs, including any
    // callback.
    if (PatchProxy.applyVoidThreeRefs(activity, sos, callback, null, DynamicSoLoader.class, "2")) {
      return;
    }
    PostApiTag.getInstance().logStackTrace("PostDynamicSO", Log.getStackTraceString(new Throwable(
        "asyncLoadWithDialog")));
    PluginDownloadExtension pluginDownloadExtension = PluginDownloadExtension.INSTANCE;
    // Preloading is requested before the loaded check, so it happens even when every SO is already
    // present.
    pluginDownloadExtension.preloadPlugins(sos);
    // When nothing is missing, the callback gets the requested list at once and no dialog is
    // shown. callback is called here directly, so it must be non-null on this path.
    if (!needsLoad(sos)) {
      PostApiTag.getInstance().logInfo("PostDynamicSO", "don't need load PostDynamicSO");
      callback.onSoLoaded(sos);
      return;
    }
    // Under PageMetrics' simulated failure, the requested names are replaced by a single dummy
    // name. The priority, install and LoadListener below all use that list, so onSoLoaded or the
    // error text will carry it instead of the caller's names.
    if (PageMetrics.isMockSoLoadFailed()) {
      sos = Arrays.asList("MockSoLoadFailed");
    }
    pluginDownloadExtension.setPriorities(sos, 40);
    InstallDialog.Builder dialogBuilder =
        InstallDialog.create(activity)
            .setListener(new LoadListener(callback, sos));
    // From here the callback is reached only through LoadListener: onStart when the dialog starts,
    // and onSoLoaded or onError in onCompleted, depending on status.
    PluginInstaller.install(Dva.instance().getPluginInstallManager(), sos, dialogBuilder);
  }

  /**
   * Non-blocking dynamic SO load with priority tuning and progress bridging.
   *
   * @param sos SO names to prepare
   * @param executor scheduler for install callbacks
   * @param callback optional completion/progress listener
   * @return true when all SOs are already loaded
   */
  public static boolean asyncLoad(
      @NonNull List<String> sos, @NonNull Executor executor, LoadCallback callback) {
    Object result =
        PatchProxy.applyThreeRefs(sos, executor, callback, null, DynamicSoLoader.class, "4");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    PostApiTag.getInstance().logStackTrace("PostDynamicSO", Log.getStackTraceString(new Throwable(
        "asyncLoad")));
    PostApiTag.getInstance().logInfo("PostDynamicSO", "asyncLoad");
    PluginDownloadExtension pluginDownloadExtension = PluginDownloadExtension.INSTANCE;
    pluginDownloadExtension.preloadPlugins(sos);
    // When every name is already loaded, the callback (if any) gets the requested list and true is
    // returned without touching the install manager.
    if (!needsLoad(sos)) {
      PostApiTag.getInstance().logInfo("PostDynamicSO", "don't need load PostDynamicSO");
      if (callback != null) {
        callback.onSoLoaded(sos);
      }
      return true;
    }
    // Under simulated failure nothing is installed: LoadTimeoutTask reports an error to the
    // callback after 3000 ms, and false is returned immediately.
    if (PageMetrics.isMockSoLoadFailed()) {
      FeatureUtil.postDelayed(new LoadTimeoutTask(callback), 3000L);
      return false;
    }
    PostApiTag.getInstance().logInfo("PostDynamicSO", "need load PostDynamicSO");
    pluginDownloadExtension.setPriorities(sos, 40);
    // Start, progress, success and error of the started load arrive at the anonymous listener
    // below, which is registered together with the caller's executor.
    Dva.instance()
        .getPluginInstallManager()
        .loadPlugins(sos)
        .addListener(
            executor,
            new Task2.TaskListener() {
              // Guards against a second terminal event. Whichever of onSuccess or onError runs
              // first sets it, and any later terminal call only logs.
              public boolean finished = false;
              // Set once the callback asks to stop receiving updates.
              public boolean canceled;

              @Override
              public void onStart() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                  return;
                }
                PostApiTag.getInstance().logInfo("PostDynamicSO", "onStart");
                // onStart is forwarded even after cancellation, because canceled is only set
                // during progress.
                if (callback != null) {
                  callback.onStart();
                }
              }

              @Override
              public void onSuccess(@Nullable Object value) {
                // Unchecked cast of the task's payload to the list of loaded names. A non-list
                // value throws ClassCastException, while null passes through to onSoLoaded.
                List successNames = (List) value;
                if (PatchProxy.applyVoidOneRefs(successNames, this, getClass(), "3")) {
                  return;
                }
                PostApiTag.getInstance().logInfo(
                    "PostDynamicSO", "PostDynamicSO load success isFinished = " + finished);
                if (finished) {
                  return;
                }
                // Marked finished before canceled is checked, so a canceled load still swallows
                // any later error and never reaches onSoLoaded.
                finished = true;
                if (callback != null) {
                  if (!canceled) {
                    callback.onSoLoaded(successNames);
                  }
                }
              }

              @Override
              public void onProgress(float progress) {
                if (PatchProxy.applyVoidFloat(getClass(), "2", this, progress)) {
                  return;
                }
                PostApiTag.getInstance().logInfo("PostDynamicSO", "PostDynamicSO load " + progress);
                if (callback != null) {
                  // Progress is delivered first, then isCanceled is queried. Once that returns
                  // true, no further progress, success or error reaches the callback. For example,
                  // if 0.3 is delivered and isCanceled answers true, a later 0.6 and the success
                  // are both dropped.
                  if (!canceled) {
                    callback.onProgress(progress);
                    if (callback.isCanceled()) {
                      canceled = true;
                    }
                  }
                }
              }

              @Override
              public void onError(@Nullable Exception e) {
                if (PatchProxy.applyVoidOneRefs(e, this, getClass(), "4")) {
                  return;
                }
                PostApiTag.getInstance().logError(
                    "PostDynamicSO",
                    "PostDynamicSO load failed isFinished = " + finished,
                    e);
                if (finished) {
                  return;
                }
                finished = true;
                // A null exception is replaced by a generic one, because LoadCallback.onError
                // takes a non-null argument.
                if (callback != null && !canceled) {
                  Exception toReport;
                  if (e == null) {
                    toReport = new Exception("unknown");
                  } else {
                    toReport = e;
                  }
                  callback.onError(toReport);
                }
              }
            });
    // Re-checked after the load has started. true only means Dva already reports every name as
    // loaded at this point; false means the outcome arrives later through the callback, not that
    // the load failed.
    return !needsLoad(sos);
  }

  /**
   * Bridges {@link InstallDialog} user actions to {@link LoadCallback} and emits metrics for
   * failure / cancel / success paths.
   */
  public static class LoadListener implements InstallDialog.InstallDialogListener {
    /** 0 = loading, 1 = succeeded, 2 = failure dialog shown. */
    public int status;

    /**
     * Start time of the current dialog attempt, reset in onStart and on retry, and used as the
     * base for time_cost.
     */
    public long startTime;

    /**
     * May be null; every use is guarded.
     */
    public LoadCallback callback;
    /**
     * The list that was actually installed, which under simulated failure is the dummy list rather
     * than the caller's.
     */
    public List<String> soNames;

    public LoadListener(LoadCallback callback, @NonNull List<String> sos) {
      if (PatchProxy.applyVoidTwoRefs(callback, sos, this, LoadListener.class, "1")) {
        return;
      }
      this.status = 0;
      this.startTime = 0L;
      this.callback = callback;
      this.soNames = sos;
    }

    @Override
    public void onStart() {
      if (PatchProxy.applyVoid(this, LoadListener.class, "2")) {
        return;
      }
      PostApiTag.getInstance().logInfo("PluginInstallerListener", "onStart");
      status = 0;
      // Each attempt restarts the timer, so time_cost in reportPopup measures only the latest
      // attempt.
      startTime = ResUtil.getCurrentTimeMillis();
      if (callback != null) {
        callback.onStart();
      }
    }

    @Override
    public void onLoadingDialogDismiss() {
      if (PatchProxy.applyVoid(this, LoadListener.class, "3")) {
        return;
      }
      PostApiTag.getInstance().logInfo("PluginInstallerListener", "onLoadingDialogDismiss");
    }

    @Override
    public void onSucceed() {
      if (PatchProxy.applyVoid(this, LoadListener.class, "4")) {
        return;
      }
      PostApiTag.getInstance().logInfo("PluginInstallerListener", "onSucceed");
      // status 1 is the only state that makes onCompleted report success; a popup event with
      // close_type finish is sent now.
      status = 1;
      reportPopup(startTime, true, false);
    }

    @Override
    public void onShowFailDialog(Exception exception) {
      if (PatchProxy.applyVoidOneRefs(exception, this, LoadListener.class, "5")) {
        return;
      }
      PostApiTag.getInstance().logInfo("PluginInstallerListener", "onShowFailDialog");
      // status 2 marks the failure popup as shown, and only in that state does a cancel click get
      // reported.
      status = 2;
      reportPopup(startTime, false, true);
      // Note the negation: the LOAD_RESOURCE_FAIL_POPUP show event is sent only when PatchProxy
      // does not take over under key 10.
      if (!PatchProxy.applyVoid(this, LoadListener.class, "10")) {
        ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
        element.action2 = "LOAD_RESOURCE_FAIL_POPUP";
        AnalyticsReporter.reportShowEvent(4, element, null);
      }
    }

    @Override
    public void onClickCancelButton() {
      if (PatchProxy.applyVoid(this, LoadListener.class, "6")) {
        return;
      }
      PostApiTag.getInstance().logInfo("PluginInstallerListener", "onClickCancel");
      // Cancel clicks are counted only from the failure popup. A cancel while status is 0 or 1
      // sends nothing.
      if (status == 2) {
        reportClick(false);
      }
    }

    @Override
    public void onClickRetryButton() {
      if (PatchProxy.applyVoid(this, LoadListener.class, "7")) {
        return;
      }
      PostApiTag.getInstance().logInfo("PluginInstallerListener", "onClickRetry");
      // Retry returns to status 0. If onCompleted follows without onSucceed, the callback gets an
      // error and a popup event with close_type click is sent.
      status = 0;
      startTime = ResUtil.getCurrentTimeMillis();
      reportClick(true);
    }

    @Override
    public void onCompleted(boolean restart) {
      if (PatchProxy.applyVoidBoolean(LoadListener.class, "8", this, restart)) {
        return;
      }
      PostApiTag.getInstance().logInfo("PluginInstallerListener", "onComplete mStatus:" + status);
      if (callback != null) {
        // Only status 1 counts as success. Both 0 and 2 produce a NetworkErrorException whose
        // message lists soNames.
        if (status == 1) {
          callback.onSoLoaded(soNames);
        } else {
          callback.onError(new NetworkErrorException("so download error, soNames:"
              + soNames.toString()));
        }
      }
      // A completion still in status 0 means neither onSucceed nor onShowFailDialog ran, so the
      // popup is reported with close_type click.
      if (status == 0) {
        reportPopup(startTime, false, false);
      }
    }

    /**
     * Sends a LOAD_RESOURCE_POPUP show event carrying time_cost since startTime and a close_type.
     * close_type is finish when finished is true, otherwise fail when friendlyFailed is true,
     * otherwise click. For example, (t, false, true) gives fail.
     */
    public final void reportPopup(
        long startTime, boolean finished, boolean friendlyFailed) {
      if (PatchProxy.isSupport(LoadListener.class)
          && PatchProxy.applyVoidThreeRefs(startTime, finished, friendlyFailed, this,
          LoadListener.class, "9")) {
        return;
      }
      ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
      element.action2 = "LOAD_RESOURCE_POPUP";
      JsonObjectBuilder params = JsonObjectBuilder.create();
      params.putNumber("time_cost", ResUtil.elapsedSince(startTime));
      params.putString(
          "close_type",
          finished ? "finish" : (friendlyFailed ? "fail" : "click"));
      element.params = params.toJson();
      AnalyticsReporter.reportShowEvent(4, element, null);
    }

    /**
     * Sends a click event for the failure popup, with click_type set to retry or cancel.
     */
    public final void reportClick(
        boolean retry) {
      if (PatchProxy.applyVoidBoolean(LoadListener.class, "11", this, retry)) {
        return;
      }
      ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
      element.action2 = "LOAD_RESOURCE_FAIL_POPUP";
      JsonObjectBuilder params = JsonObjectBuilder.create();
      params.putString("click_type", retry ? "retry" : "cancel");
      element.params = params.toJson();
      AnalyticsReporter.reportClickEvent(1, element, null);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void dispatchResult(InstallDialog.InstallDialogResult result) {
      InstallDialogEvents.dispatchResult(this, result);
    }
  }

  /** Success/failure/progress sink for dynamic SO loads. */
  public interface LoadCallback extends
      Task2.TaskListener {
    /**
     * @param sos list of SO dynamic-link libraries that were successfully loaded
     */
    void onSoLoaded(List<String> sos);

    /**
     * @param e exception causing the load failure
     */
    @Override
    void onError(@NonNull Exception e);

    /**
     * @param value success payload from the install task
     */
    @Override
    void onSuccess(Object value);

    /**
     * @param progress current load progress
     */
    @Override
    void onProgress(float progress);

    /** Returns true to stop receiving further callbacks of the running load. */
    boolean isCanceled();
  }
}
