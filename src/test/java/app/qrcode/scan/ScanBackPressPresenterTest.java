package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import params.ScanParam;

/** Back on the scan screen: the exit is logged with the page's session id and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ScanBackPressPresenterTest {

    @Test
    public void backLogsTheExitWithTheSessionIdAndClosesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class);
        intent.putExtra("KEY_SCAN_PARAM", new ScanParam());
        QRCodeScanActivity activity = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        QRScanFragmentV2 scanPage = null;
        for (Fragment child : ((QRCodeManagerFragment) activity.contentFragment).getChildFragmentManager().getFragments()) {
            if (child instanceof QRScanFragmentV2) {
                scanPage = (QRScanFragmentV2) child;
            }
        }
        assertNotNull(scanPage);
        String sessionId = scanPage.scanConfig.getSessionId();
        ShadowLog.clear();

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        List<String> exits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AccountLogger")) {
            if (item.msg.startsWith("QRCODE_SCAN_DECODE_EVENT")) {
                exits.add(item.msg);
            }
        }
        assertEquals(1, exits.size());
        assertTrue(exits.get(0), exits.get(0).contains(sessionId));
        assertTrue(exits.get(0), exits.get(0).contains("\"action\":9"));
        assertTrue(activity.isFinishing());
    }
}
