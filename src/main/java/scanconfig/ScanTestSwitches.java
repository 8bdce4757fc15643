package scanconfig;

import prefs.AnalyticsHub;

/** Whether the scanner's test switches (set on the test page, in prefs.AnalyticsHub) replace the remote ones. */
public final class ScanTestSwitches {

    private ScanTestSwitches() {
    }

    public static boolean isTestEnabled() {
        return AnalyticsHub.getBoolean("QRCODE_TEST_ENABLE", false);
    }
}
