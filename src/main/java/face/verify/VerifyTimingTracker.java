/*
 * Times a verification and the bridge requests made inside it, then reports them together as one
 * event. startVerify logs a start event and starts the verify clock. Each markRequestStart and
 * recordBridgeResult pair adds one timed bridge entry to the shared VerifyReport. finishVerify
 * then stores the total cost and the result and sends the report.
 */
package face.verify;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

import report.FaceReporter;

import model.VerifyReport;
import model.VerifyStartEvent;

public class VerifyTimingTracker {

    /**
     * Raised by markRequestStart and lowered by recordBridgeResult, so it counts bridge requests
     * that have started but not yet been recorded.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);

    public long requestStartTime;
    public long verifyStartTime;
    public VerifyReport resultCollector;

    public VerifyTimingTracker() {
        resultCollector = new VerifyReport();
    }
    public void markRequestStart() {
        pendingCount.incrementAndGet();
        requestStartTime = SystemClock.elapsedRealtime();
    }

    public void recordBridgeResult(String type, String info) {
        // Measured only from the latest markRequestStart: requests started at 1000 and 1200 with
        // results at 1500 and 1600 record 300 and 400.
        int endTimeMs = (int) (SystemClock.elapsedRealtime() - requestStartTime);
        VerifyReport.BridgeResult bridgeResult = new VerifyReport.BridgeResult(type, endTimeMs, info);
        resultCollector.addBridgeResult(bridgeResult);
        pendingCount.decrementAndGet();
    }
    public void startVerify(String token, String bizCode) {
        // The token is stored as the report's uuid and bizCode as its url, and the same pair goes
        // into the start event.
        resultCollector.setUuid(token);
        resultCollector.setUrl(bizCode);
        this.verifyStartTime = SystemClock.elapsedRealtime();
        FaceReporter.logTaskEvent("face_recognition", "KS_ZT_VERIFY_START", new VerifyStartEvent(bizCode, token));
    }
    public void finishVerify(String errorCode, String errorMessage, int verifyResult) {
        // Cost counts from startVerify; if startVerify never ran, verifyStartTime is 0.
        int costTimeMs = (int) (SystemClock.elapsedRealtime() - verifyStartTime);
        resultCollector.setFinishResult(costTimeMs, errorCode, errorMessage, verifyResult);
        reportVerifyResult();
    }
    private void reportVerifyResult() {
        FaceReporter.logCustomEvent("face_recognition", "KS_ZT_VERIFY_END", resultCollector);
    }
}
