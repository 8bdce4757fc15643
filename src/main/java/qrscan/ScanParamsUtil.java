package qrscan;

import params.ScanParam;

/** Rules on a scan page's request. */
public final class ScanParamsUtil {

    private ScanParamsUtil() {
    }

    /** A scan opened for an activity's token (the caller set an activity type) only takes tokens. */
    public static boolean isCnyTokenScan(ScanParam scanParam) {
        return scanParam != null && scanParam.mActivityType != 0;
    }
}
