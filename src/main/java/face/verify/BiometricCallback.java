/*
 * Receives the loading, error and result events of a biometric verification flow.
 */
package face.verify;

import model.VerifyResult;

public interface BiometricCallback {
    void showLoading();

    void onError(int errorCode, String errorMsg);

    void onResultReceived(VerifyResult response);
}
