/*
 * Static helpers that take a biometric callback, plus a verification result for notifyResult.
 */
package face.verify;

import model.VerifyResult;

public final class BiometricCallbackUtils {
    public static void notifyResult(BiometricCallback biometricCallback, VerifyResult response) {
    }

    public static void notifyCancel(BiometricCallback biometricCallback) {
    }
}
