package downloadtask;

import android.app.Activity;

import com.velbeno.gifshow.entity.QPhoto;

import downloadcallback.DownloadCallback;
import downloadsource.DownloadSource;

/** Downloads a sung song: its video, as a video item is. */
public class KtvDownloadTask extends VideoDownloadTask {
    public KtvDownloadTask(Activity activity, QPhoto photo, DownloadSource source, DownloadCallback callback) {
        super(activity, photo, source, callback);
    }
}
