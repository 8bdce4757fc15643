/*
 * Receives an upload's progress as a float, plus success, error and cancellation events.
 */
package publish.task;

public interface UploadListener {
    void onCanceled();

    void onError(Throwable error);

    void onProgress(float progress);

    void onSuccess();
}
