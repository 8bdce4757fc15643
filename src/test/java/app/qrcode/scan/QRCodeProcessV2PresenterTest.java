/*
 * Starts the scan from a host activity and opens the scan screen from the intent it started, with
 * camera permission granted. It then pushes a scanned link into the scan page's result subject.
 * The test expects the scan activity to set RESULT_OK with the link under "scan_result", and a web
 * view activity to be started for it.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import process.ProcessResult;
import qrcode.QRCodePluginImpl;
import testing.IocTable;
import testing.ScanScreen;

/** A scanned link on an allowed web host: the result is set and the web page opens. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeProcessV2PresenterTest {

    /**
     * An empty subclass, so that Robolectric can build a real GifshowActivity to act as the host
     * that starts the scan.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @Test
    public void scannedAllowedLinkSetsTheResultAndOpensTheWebPage() throws Exception {
        IocTable.forget(-1601389315); // the rule registry an earlier test may have left empty
        // The camera permission is granted before the screen opens, so the scan page does not stop
        // on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        new QRCodePluginImpl().startScan(null, null);
        // The scan intent is taken from the host's started activities and used to open the scan
        // screen, so the screen receives what startScan put in it.
        Intent started = shadowOf(host).getNextStartedActivity();
        QRCodeScanActivity activity = ScanScreen.open(started);
        QRScanFragmentV2 scanPage = ScanScreen.scanPage(activity);
        assertNotNull(scanPage);

        scanPage.resultSubject.onNext(new ProcessResult("https://ksurl.cn/abc"));
        Intent web = null;
        // This polls for up to 100 × 100 ms, about 10 s. It checks the application's queue of
        // started activities first and then the scan activity's, and every intent it takes off
        // either queue that is not the web view activity is discarded.
        for (int i = 0; i < 100 && web == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null && KwaiYodaWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                web = next;
            }
        }

        // The result is read from the scan activity's shadow, after the loop has given the flow
        // time to set it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://ksurl.cn/abc", shadowOf(activity).getResultIntent().getStringExtra("scan_result"));
        assertNotNull(web);
    }
}
