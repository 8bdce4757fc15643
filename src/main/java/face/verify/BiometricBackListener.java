/*
 * Callback for a biometric check that also receives a back press.
 */
package face.verify;

public interface BiometricBackListener extends BiometricCallback {
    void onBackPressed();
}
