/*
 * Biometric callback that also receives integer progress updates.
 */
package face.verify;

public interface BiometricProgressListener extends BiometricCallback {
    void onProgress(int progress);
}
