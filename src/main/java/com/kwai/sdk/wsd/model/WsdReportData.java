package com.kwai.sdk.wsd.model;

/**
 * Report of one white-screen check. Only the capture cancel reasons are read: each is a bit flag
 * that callers OR into a long.
 */
public class WsdReportData {

    public enum ShotCancelReason {
        CAPTURE_ROOT_DRAW_ERROR(1L);

        private final long reason;

        ShotCancelReason(long reason) {
            this.reason = reason;
        }

        public long getReason() {
            return reason;
        }
    }
}
