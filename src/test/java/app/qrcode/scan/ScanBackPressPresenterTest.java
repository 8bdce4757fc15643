/*
 * Opens the scan screen, reads its page's session id and clears the log, then presses back. The
 * test expects one AccountLogger line starting with QRCODE_SCAN_DECODE_EVENT, containing the
 * session id and the action field, and expects the activity to be finishing.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import testing.ScanScreen;

/** Back on the scan screen: the exit is logged with the page's session id and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ScanBackPressPresenterTest {

    @Test
    public void backLogsTheExitWithTheSessionIdAndClosesThePage() {
        QRCodeScanActivity activity = ScanScreen.open();
        QRScanFragmentV2 scanPage = ScanScreen.scanPage(activity);
        assertNotNull(scanPage);
        // The session id is read before back is pressed, so it is the one the exit log should
        // carry.
        String sessionId = scanPage.scanConfig.getSessionId();
        // The log is cleared here so that only lines written by the back press are counted.
        ShadowLog.clear();

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        List<String> exits = new ArrayList<>();
        // Only lines under the AccountLogger tag whose message starts with the event name count,
        // and exactly one is expected.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AccountLogger")) {
            if (item.msg.startsWith("QRCODE_SCAN_DECODE_EVENT")) {
                exits.add(item.msg);
            }
        }
        assertEquals(1, exits.size());
        // The log line itself is passed as the assertion message, so a failure prints what was
        // actually logged.
        assertTrue(exits.get(0), exits.get(0).contains(sessionId));
        assertTrue(exits.get(0), exits.get(0).contains("\"action\":9"));
        assertTrue(activity.isFinishing());
    }
}
