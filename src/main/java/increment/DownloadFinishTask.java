/*
 * Runs when a download ends. Unless a hook under DownloadFinishListener key "6" handles the call,
 * it verifies the downloaded patch when asked, records a failure in the shared error holder,
 * reports the result, and finally unlocks the mutex. All inputs arrive through the constructor.
 * The error holder is written before the unlock, so code that acquires completion afterwards sees
 * the error.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.velbeno.download.DownloadTask;

import java.io.IOException;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DownloadFinishTask implements Runnable {
    public final DownloadTask task;
    public final IncrementManager manager;
    public final String pluginName;
    public final String version;
    public final boolean checkRequired;
    public final String path;
    public final String extra;
    public final Ref.ObjectRef errorHolder;
    public final DownloadReporter callback;
    public final String key;
    public final kotlinx.coroutines.sync.Mutex completion;

    @Override
    public final void run() {
       DownloadTask task = this.task;
       IncrementManager manager = this.manager;
       String pluginName = this.pluginName;
       String version = this.version;
       boolean checkRequired = this.checkRequired;
       String path = this.path;
       String extra = this.extra;
       Ref.ObjectRef errorHolder = this.errorHolder;
       DownloadReporter callback = this.callback;
       String key = this.key;
       kotlinx.coroutines.sync.Mutex completion = this.completion;
       // When the hook is supported and handles the call, the whole body is skipped, including the
       // unlock of completion.
       if (PatchProxy.isSupport2(IncrementManager.DownloadFinishListener.class, "6") && PatchProxy.applyVoid(new Object[]{task, manager, pluginName, version, checkRequired, path, extra, errorHolder, callback, key, completion}, null, IncrementManager.DownloadFinishListener.class, "6")) {
          return;
       } else {
          // A null task, or a task key already marked completed, skips verification and reporting,
          // but completion is still unlocked below.
          if (task != null && !manager.isTaskCompleted(manager.getTaskKey(pluginName, version))) {
             boolean success;
             String errorMsg;
             if (checkRequired) {
                // verifyPatch returns a success flag and an error message. On failure the message
                // is wrapped in an IOException and placed in the shared holder.
                Pair verified = manager.verifyPatch(pluginName, version, path);
                success = ((Boolean)verified.getFirst()).booleanValue();
                errorMsg = (String)verified.getSecond();
                if (!success) {
                   errorHolder.element = new IOException(errorMsg);
                }
             } else {
                errorMsg = null;
                success = true;
             }

             String url = task.getUrl();
             Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
             long costTime = task.getCostTime();
             DownloadTask.DownloadTaskType taskType = task.getDownloadTaskType();
             String name = taskType != null ? taskType.name() : null;

             // Goes through the defaults bridge with mask 8, so the 0.0F passed here is replaced:
             // fullDownload is true, which gives a patch rate of 1.0F. A null task type falls back
             // to "PRE_DOWNLOAD".
             DownloadReporter.DownloadReporterDefaults.reportDownloadResult(callback, key, url, true, 0.0F, success, costTime, errorMsg, name != null ? name : "PRE_DOWNLOAD", 8, null);
          }

          // Runs whether or not a report was sent, so a coroutine waiting to lock completion can
          // continue.
          completion.unlock(null);
          PatchProxy.onMethodExit(IncrementManager.DownloadFinishListener.class, "6");
       }
    }

    public DownloadFinishTask(DownloadTask task, IncrementManager manager, String pluginName, String version, boolean checkRequired, String path, String extra, Ref.ObjectRef errorHolder, DownloadReporter callback, String key, kotlinx.coroutines.sync.Mutex completion) {
       this.task = task;
       this.manager = manager;
       this.pluginName = pluginName;
       this.version = version;
       this.checkRequired = checkRequired;
       this.path = path;
       this.extra = extra;
       this.errorHolder = errorHolder;
       this.callback = callback;
       this.key = key;
       this.completion = completion;
    }
}
