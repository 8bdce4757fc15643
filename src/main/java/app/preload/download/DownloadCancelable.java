/*
 * Holds the numeric task id that DownloadManager start returned, so the task can be cancelled
 * later; cancel passes that id to DownloadManager unless the PatchProxy hook handles the call.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.velbeno.download.DownloadManager;

import kop.download.DownloadTask2;

public final class DownloadCancelable implements DownloadTask2 {
    public final int taskId;

    public DownloadCancelable(int taskId) {
        this.taskId = taskId;
    }

    @Override // kop.download.DownloadTask2
    public void cancel() {
        if (PatchProxy.applyVoid(this, DownloadCancelable.class, "1")) {
            return;
        }
        DownloadManager.getInstance().cancel(this.taskId);
    }
}
