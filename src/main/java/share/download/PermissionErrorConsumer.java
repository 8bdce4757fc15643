package share.download;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** A failed download-permission query of a share is logged; the share goes on. */
public final class PermissionErrorConsumer implements Consumer<Throwable> {
    public final DownloadPermissionTask task;

    public PermissionErrorConsumer(DownloadPermissionTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable error) {
        Log.w("DownloadPermissionTask", "download permission query failed for " + task.photo.getPhotoId(), error);
    }
}
