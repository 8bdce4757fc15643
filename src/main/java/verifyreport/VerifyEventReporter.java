/*
 * Forwards biometric check events to the face reporter as one custom event kind.
 */
package verifyreport;

import report.FaceReporter;
import verifyevent.BiometricCheckEvent;

/** Reports the verification events. */
public final class VerifyEventReporter {
    private VerifyEventReporter() {
    }

    public static void report(BiometricCheckEvent event) {
        // The category and event name are fixed, and the event object goes as the payload.
        FaceReporter.logCustomEvent("face_recognition", "VERIFY_BIOMETRIC_CHECK", event);
    }
}
