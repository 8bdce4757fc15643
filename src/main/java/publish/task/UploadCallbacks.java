/*
 * Static helpers taking a listener and an event's values. Every body is empty, so these calls
 * never reach the listener and never check it for null.
 */
package publish.task;

/** No-op handlers for the {@link UploadListener} callbacks. */
public final class UploadCallbacks {

    public static void notifyProgress(UploadListener uploadListener, float progress) {}

    public static void notifySuccess(UploadListener uploadListener) {}

    public static void notifyError(UploadListener uploadListener, Throwable error) {}

    public static void notifyCanceled(UploadListener uploadListener) {}
}
