package face.verify;

import biometric.BiometricResult;

public final class BiometricCallbackUtils {
    /**
     * Static helpers that pass a result or a cancellation to any BiometricCallback.
     */
    public static void notifyResult(BiometricCallback biometricCallback, BiometricResult response) {
    }

    public static void notifyCancel(BiometricCallback biometricCallback) {
    }
}
