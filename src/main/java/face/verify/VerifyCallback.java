/*
 * Steps of a verification: a start request, success and error each carrying the result and a time,
 * and a failure carrying only a type and a message.
 */
package face.verify;

import androidx.annotation.NonNull;

import model.VerifyResult;

public interface VerifyCallback {
    void sendVerifyRequest();

    void onVerifySuccess(@NonNull VerifyResult verifyResult, long endTime);

    void onVerifyError(int errorType, @NonNull VerifyResult verifyResult, long endTime);

    void onVerifyFailure(int errorType, String errorMsg);
}
