/*
 * Fills in the two hooks of the DownloadTask base for video items: the source address is the
 * photo's default video CDN URL, and the target is the file that PhotoDownloader assigns to that
 * photo.
 */
package downloadtask;

import android.app.Activity;

import com.velbeno.gifshow.entity.QPhoto;

import java.io.File;

import app.photo.download.PhotoDownloader;
import downloadcallback.DownloadCallback;
import downloadsource.DownloadSource;

/** Downloads a video item's first address as <photo id>.mp4. */
public class VideoDownloadTask extends DownloadTask {
    public VideoDownloadTask(Activity activity, QPhoto photo, DownloadSource source, DownloadCallback callback) {
        super(activity, photo, source, callback);
    }

    @Override
    protected String getUrl() {
        return photo.getDefaultVideoCdnUrl();
    }

    @Override
    protected File getFile() {
        return PhotoDownloader.getVideoFile(photo);
    }
}
