package postfeature;

import app.util3.PostPluginManager;
import retryupload.RetryUploadService;

/** The uploads that pages started through the post bridge; they run in the post plugin. */
public final class UploadManager {
    public static final UploadManager instance = new UploadManager();

    private UploadManager() {
    }

    /** Stops the upload of this task. Without the post plugin loaded no upload runs, so there is nothing to stop. */
    public void cancel(String taskId) {
        RetryUploadService service = PostPluginManager.getPlugin(RetryUploadService.class);
        if (service != null) {
            service.cancel(taskId);
        }
    }
}
