package retryupload;

import app.util3.PostPlugin;

/** Uploads of the post plugin that a page started; a failed one can be started again. */
public interface RetryUploadService extends PostPlugin {
    /** Starts the upload of this task again; false when the task is unknown. */
    boolean retry(String taskId);

    /** Stops the upload of this task; an unknown task is ignored. */
    void cancel(String taskId);
}
