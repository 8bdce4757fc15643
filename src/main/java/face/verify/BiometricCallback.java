package face.verify;

import biometric.BiometricResult;

public interface BiometricCallback {
    /**
     * Call this first; the presenter measures its reported duration from here.
     */
    void showLoading();

    void onError(int errorCode, String errorMsg);

    void onResultReceived(BiometricResult response);
}
