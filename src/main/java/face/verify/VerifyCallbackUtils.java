/*
 * Static forwarders onto a VerifyCallback. notifyVerifyStart calls sendVerifyRequest, and
 * notifyVerifyFailure calls onVerifyFailure with a null message. Neither method passes on the
 * result or the time it receives.
 */
package face.verify;

import androidx.annotation.NonNull;

import model.VerifyResult;

public final class VerifyCallbackUtils {
    public static void notifyVerifyFailure(VerifyCallback verifyCallback, @NonNull int errorType, VerifyResult verifyResult, long endTime) {
        verifyCallback.onVerifyFailure(errorType, null);
    }

    public static void notifyVerifyStart(@NonNull VerifyCallback verifyCallback, VerifyResult verifyResult, long startTime) {
        verifyCallback.sendVerifyRequest();
    }
}
