/*
 * Reports the end of a pre-download and then unlocks its mutex. Unless a hook under
 * PreDownloadReportListener key "6" handles the call, it verifies the patch when asked and stores
 * any failure in the shared error holder. It then takes the patch rate recorded under key, reports
 * a non-full download, drops the package's pending priority, and unlocks completion. Unlike
 * DownloadFinishTask, it accepts a null task and has no completed-task check.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.velbeno.download.DownloadTask;

import java.io.IOException;

import kotlin.Pair;

import kotlin.jvm.internal.Ref;

import com.kwai.framework.plugin.downloader.PluginDownloadExtension;

public final class PreDownloadReportTask implements Runnable {
    public final boolean checkRequired;
    public final IncrementManager manager;
    public final String pluginName;
    public final String version;
    public final String path;
    public final Ref.ObjectRef errorHolder;
    public final DownloadReporter callback;
    public final String packageName;
    public final DownloadTask task;
    public final String key;
    public final kotlinx.coroutines.sync.Mutex completion;

    @Override
    public final void run() {
       boolean checkRequired = this.checkRequired;
       IncrementManager manager = this.manager;
       String pluginName = this.pluginName;
       String version = this.version;
       String path = this.path;
       Ref.ObjectRef errorHolder = this.errorHolder;
       DownloadReporter callback = this.callback;
       String packageName = this.packageName;
       DownloadTask task = this.task;
       String key = this.key;
       kotlinx.coroutines.sync.Mutex completion = this.completion;
       // The body runs unless the hook is both supported and handles the call. When the hook does
       // handle it, completion is not unlocked here.
       if (!PatchProxy.isSupport2(IncrementManager.PreDownloadReportListener.class, "6") || !PatchProxy.applyVoid(new Object[]{checkRequired, manager, pluginName, version, path, errorHolder, callback, packageName, task, key, completion}, null, IncrementManager.PreDownloadReportListener.class, "6")) {
          boolean success;
          String errorMessage;
          if (checkRequired) {
             // On failure the message is stored as an IOException before the unlock below, so code
             // that acquires completion afterwards can read it.
             Pair verified = manager.verifyPatch(pluginName, version, path);
             success = ((Boolean)verified.getFirst()).booleanValue();
             errorMessage = (String)verified.getSecond();
             if (!success) {
                errorHolder.element = new IOException(errorMessage);
             }
          } else {
             errorMessage = null;
             success = true;
          }

          // A null task still produces a report, with an empty URL, a cost time of zero and the
          // "PRE_DOWNLOAD" type.
          String url = task != null ? task.getUrl() : null;
          if (url == null) {
             url = "";
          }

          // Reading the rate also removes it. A stored 0.35F is reported once, and a later report
          // for the same key finds nothing and sends 0.0F.
          Float progress = manager.getPatchRates().remove(key);
          float patchRate = progress != null ? progress.floatValue() : 0.0F;
          long costTime = task != null ? task.getCostTime() : 0L;
          DownloadTask.DownloadTaskType taskType = task != null ? task.getDownloadTaskType() : null;
          String name = taskType != null ? taskType.name() : null;

          // Calls the reporter directly, with fullDownload set to false and the recorded rate,
          // bypassing the defaults bridge.
          callback.reportDownloadResult(packageName, url, false, patchRate, success, costTime, errorMessage, name != null ? name : "PRE_DOWNLOAD");
          // The pending priority is dropped before the unlock, so code that resumes after locking
          // completion no longer finds it.
          PluginDownloadExtension.INSTANCE.removePendingPriority(packageName);
          completion.unlock(null);
          PatchProxy.onMethodExit(IncrementManager.PreDownloadReportListener.class, "6");
       }
    }

    public PreDownloadReportTask(boolean checkRequired, IncrementManager manager, String pluginName, String version, String path, Ref.ObjectRef errorHolder, DownloadReporter callback, String packageName, DownloadTask task, String key, kotlinx.coroutines.sync.Mutex completion) {
       this.checkRequired = checkRequired;
       this.manager = manager;
       this.pluginName = pluginName;
       this.version = version;
       this.path = path;
       this.errorHolder = errorHolder;
       this.callback = callback;
       this.packageName = packageName;
       this.task = task;
       this.key = key;
       this.completion = completion;
    }
}
