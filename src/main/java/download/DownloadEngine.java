package download;

import android.content.Context;

import downloadservice.DownloadService;

/** Downloads a module's files through the app's download service, on the application context. */
public class DownloadEngine {
    public final Context context;
    public final DownloadService service;

    public DownloadEngine(Context context, DownloadService service) {
        this.context = context;
        this.service = service;
    }
}
