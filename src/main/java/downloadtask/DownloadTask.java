/*
 * Base of photo downloads. A subclass supplies the address and the target file, and start hands
 * them to the shared download manager, passing its completion or error on to the stored callback.
 * A missing address fails at once without a request.
 */
package downloadtask;

import android.app.Activity;

import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.File;

import downloadcallback.DownloadCallback;
import downloadsource.DownloadSource;

/** Downloads one file of a photo into the camera folder through the download engine. */
public abstract class DownloadTask {
    public final Activity activity;
    public final QPhoto photo;
    public final DownloadSource source;
    public final DownloadCallback callback;

    protected DownloadTask(Activity activity, QPhoto photo, DownloadSource source, DownloadCallback callback) {
        this.activity = activity;
        this.photo = photo;
        this.source = source;
        this.callback = callback;
    }

    /** The address to fetch, or null when the photo has none. */
    protected abstract String getUrl();

    /** Where the file is saved. */
    protected abstract File getFile();

    /**
     * getUrl and getFile are each called once per start, after construction, when the subclass
     * fields are set.
     */
    public void start() {
        String url = getUrl();
        if (url == null) {
            // The failure is reported synchronously on the calling thread, so callback must not be
            // null.
            callback.onDownloadFailed(new IllegalStateException("no address to download for " + photo.getPhotoId()));
            return;
        }
        // Kept final so the listener can hand it back; the manager only receives its folder and
        // name.
        final File file = getFile();
        // Tags the request with the business type and the share source name, for the download log.
        com.velbeno.download.DownloadTask.DownloadRequest request = new com.velbeno.download.DownloadTask.DownloadRequest(url)
                .setDestinationDir(file.getParent())
                .setDestinationFileName(file.getName())
                .setBizInfo("photo_download", source.mSource, null);
        DownloadManager.getInstance().start(request, new DownloadListener() {
            @Override
            public void onCompleted(com.velbeno.download.DownloadTask task) {
                // Reports the planned file rather than a path read from the finished task.
                callback.onDownloadCompleted(file);
            }

            @Override
            public void onError(com.velbeno.download.DownloadTask task, Throwable error) {
                callback.onDownloadFailed(error);
            }
        });
    }
}
