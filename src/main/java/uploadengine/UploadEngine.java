package uploadengine;

/** The file upload engine: a started upload reports to its Listener. */
public final class UploadEngine {
    private UploadEngine() {
    }

    public interface Listener {
        /** Progress of the upload, 0 to 100 (100 only once it succeeded). */
        void onProgress(int progress);

        /** The upload made with this token finished successfully. */
        void onComplete(String token);
    }
}
