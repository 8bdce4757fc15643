/*
 * An IllegalStateException subtype carrying a message and an optional cause, with no added fields
 * or behavior.
 */
package com.kwai.middleware.facerecognition;

public class FaceRecognitionCaughtException extends IllegalStateException {
    public FaceRecognitionCaughtException(String message) {
        super(message);
    }

    public FaceRecognitionCaughtException(String message, Throwable cause) {
        super(message, cause);
    }
}
