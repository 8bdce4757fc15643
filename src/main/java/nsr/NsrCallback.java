package nsr;

/**
 * Reports either a bundle failure with its id and error code, or readiness.
 */
public interface NsrCallback {
    void onBundleError(String bundleId, int errorCode);

    void onReady();
}
