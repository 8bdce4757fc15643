package paycallback;

/**
 * The outcome of a payment face check.
 */
public interface FaceVerifyResultCallback {
    void onVerifySuccess();

    void onVerifyFailed(int errorCode, String errorMessage);
}
