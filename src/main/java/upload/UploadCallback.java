package upload;

/**
 * Receives a video upload's progress and result from the post plug-in.
 */
public interface UploadCallback {
}
