/*
 * Turns each KSK download call into a DownloadRequest and gives it to the KOP task factory with a
 * listener. That listener reports the end of the download to the KSK callback: a path on success,
 * or a KskError with code -2 on cancel and -1 on failure.
 */
package serviceadapter;

import com.kwai.kop.model.KopDownloadPriority;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.service.bridge.ServiceCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import kop.download.DownloadListener;
import kop.download.DownloadRequest;
import kop.download.DownloadTaskFactory;
import ksk.service.KskDownloadService2;

import org.json.JSONObject;

/**
 * Runs the KSK asset manager's downloads as KOP download tasks (three retries, high priority, the
 * extra info as JSON); the saved file's path or the failure goes to the callback.
 */
public final class DownloadServiceAdapter implements KskDownloadService2 {
    public final DownloadTaskFactory factory;

    public DownloadServiceAdapter(DownloadTaskFactory factory) {
        this.factory = factory;
    }

    @Override
    public void download(String bizType, String assetId, List<String> urls, String savePath, int threadCount,
            Map<String, String> extraInfo, ServiceCallback callback) {
        // Wraps the save path in a File and always sets 3 retries and HIGH priority. The extra
        // info is sent as a JSON object string, so a map {k=v} becomes {"k":"v"}.
        DownloadRequest request = new DownloadRequest(bizType, assetId, urls, new File(savePath), 3,
                KopDownloadPriority.HIGH, new JSONObject(extraInfo).toString(), 0, null);
        factory.createTask(request, new DownloadListener() {
            // Start is not reported, so the callback only ever gets the final outcome.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File next) {
                // Reports the absolute path of the file the task returns, not the savePath string
                // that was passed in.
                callback.onCompleted(next.getAbsolutePath(), null);
            }

            @Override
            public void onCanceled() {
                // Code -2 lets the KSK side tell a cancel apart from a failure, which uses -1.
                callback.onCompleted(null, new KskError(-2, "download canceled: " + assetId));
            }

            @Override
            public void onError(Throwable error) {
                // String.valueOf turns a null error into the text "null" instead of throwing.
                callback.onCompleted(null, new KskError(-1, String.valueOf(error)));
            }
        });
    }
}
