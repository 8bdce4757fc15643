package nsr;

/**
 * Reports a downloaded file's text with its response code, or a failed download.
 */
public interface NsrCallback {
    void onSuccess(String data, int code);

    void onFailure();
}
