/*
 * Sends face-recognition logging to KLogger under one fixed tag. It reports caught exceptions
 * through a reflective call into the app's exception handler. reportIfFailed builds a
 * FaceRecognitionCaughtException from the message when the given tracker is still unfinished, then
 * logs and reports it. Every method first offers the call to PatchProxy and stops there if that
 * handles it.
 */
package facerecognition.bridge;

import com.kwai.middleware.facerecognition.FaceRecognitionCaughtException;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import face.verify.VerifyTimingTracker;

import reflection.DevToolsBridge;

public class FaceRecognitionLog {
    public static void logDebug(String message) {
        if (!PatchProxy.applyVoidOneRefs(message, null, FaceRecognitionLog.class, "1")) {
            KLogger.d("face_recognition", message);
        }
    }

    public static void logError(String message, Throwable throwable) {
        if (!PatchProxy.applyVoidTwoRefs(message, throwable, null, FaceRecognitionLog.class, "2")) {
            KLogger.e("face_recognition", message, throwable);
        }
    }

    public static void reportCaughtException(Exception exception) {
        if (!PatchProxy.applyVoidOneRefs(exception, null, FaceRecognitionLog.class, "3")) {
            try {
                // Reflection avoids a compile-time reference to the handler class. Any failure,
                // including a missing class or method, is swallowed, so this method never throws.
                DevToolsBridge.invoke("com.velbeno.gifshow.log.utils.ExceptionHandler", "handleCaughtException", exception);
            } catch (Throwable unused) {
            }
        }
    }

    public static void reportIfFailed(@androidx.annotation.NonNull String message, VerifyTimingTracker verifyTimingTracker) {
        if (PatchProxy.applyVoidTwoRefs(message, verifyTimingTracker, null, FaceRecognitionLog.class, "4")) {
            return;
        }
        // With a null tracker, nothing is checked, logged or reported.
        if (verifyTimingTracker != null) {
            // the tracker's own patchable check; otherwise a non-zero status means unfinished
            Object result = PatchProxy.apply(verifyTimingTracker, VerifyTimingTracker.class, "7");
            if (result != PatchProxyResult.class ? !((Boolean) result).booleanValue() : verifyTimingTracker.pendingCount.get() != 0) {
                FaceRecognitionCaughtException faceRecognitionCaughtException = new FaceRecognitionCaughtException(message);
                logError(message, faceRecognitionCaughtException);
                reportCaughtException(faceRecognitionCaughtException);
            }
        }
    }
}
