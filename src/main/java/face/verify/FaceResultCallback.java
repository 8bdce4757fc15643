/*
 * Receives an outcome: either a failure code with a non-null message, or a success object.
 */
package face.verify;

import androidx.annotation.NonNull;

public interface FaceResultCallback {
    void onFailure(int errorCode, @NonNull String errorMsg);

    void onSuccess(Object result);
}
