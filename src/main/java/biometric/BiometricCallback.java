package biometric;

/**
 * Told how a biometric authentication ended: with its result, or with the prompt's error code.
 */
public interface BiometricCallback {
    void onLoadSucceed(BiometricResult biometricResult);

    void onLoadFailed(int errorCode);
}
