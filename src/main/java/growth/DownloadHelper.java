package growth;

import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;

import env.AppEnvironment;

/**
 * Fetches a growth resource (such as a feedback menu icon) through the download manager, into the
 * given folder or, without one, the app's cache folder under the tag.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static int download(String url, String tag, DownloadTask.DownloadTaskType type, String destinationDir,
                               DownloadListener listener) {
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url);
        request.bizType = tag;
        request.downloadTaskType = type;
        request.destinationDir = destinationDir != null ? destinationDir
                : new java.io.File(AppEnvironment.getAppContext().getCacheDir(), tag).getPath();
        return DownloadManager.getInstance().start(request, listener);
    }
}
