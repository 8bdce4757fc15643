/*
 * Accepts each face result message, which must not be null.
 */
package face.verify;

import androidx.annotation.NonNull;

import model.FaceResultMessage;

public interface ResultConsumer {
    void accept(@NonNull FaceResultMessage message);
}
