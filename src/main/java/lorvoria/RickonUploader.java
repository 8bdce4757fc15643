package lorvoria;

/**
 * The Rx uploader of pre-issued-token uploads. Its upload without resume is built inline by its
 * callers (see TokenUploadMapper), which name this class for their patch hooks.
 */
public final class RickonUploader {
    private RickonUploader() {
    }
}
