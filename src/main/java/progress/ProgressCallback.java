package progress;

/**
 * Told how far the post plug-in's work has come; registered through PhotoPostApi.registerCallback.
 */
public interface ProgressCallback {
}
