/*
 * Drives the scanned login link qr.example.com/l/abc through the registry the program builds. The
 * token after /l/ is posted to a local server's scan endpoint, and the server's loginText is shown
 * in an AlertDialog for confirmation. JsonServer.asApiHost points the app's API calls at the local
 * server. IOC entry 618677128 is forgotten before the scan and again after the test.
 */
package app.qrcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import qrresult.QrScanResult;
import com.velbeno.plugin.qrcode.api.QRCodeConfigUpdater;
import service.ServiceLocator;
import rules.QRCodeRuleRegistry;
import testing.IocTable;
import testing.JsonServer;

/** A scanned PC login link, through the scan screens' handlers, the program's IOC table and a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OAuthQrHandlerTest {

    public static class ScanningActivity extends GifshowActivity {
    }

    @After
    public void tearDown() throws Exception {
        // Forgotten again after the test, so whatever the scan left under this id does not carry
        // over.
        IocTable.forget(618677128);
    }

    @Test
    public void scannedLoginLinkSendsItsCodeAndAsksToConfirm() throws Exception {
        try (JsonServer server = new JsonServer()
                .answer("/rest/n/user/login/qrcode/scan", "{\"result\":1,\"loginText\":\"Log in on the PC?\"}").asApiHost()) {
            IocTable.install();
            IocTable.forget(618677128);
            GifshowActivity activity = Robolectric.buildActivity(ScanningActivity.class).setup().get();
            // The scan screens' handlers, as the QR plugin fills them when a scan starts.
            QRCodeConfigUpdater.INSTANCE.accept(0);
            // The id yields the program's QRCodeRuleRegistry, already filled by the updater call
            // above.
            QRCodeRuleRegistry registry = (QRCodeRuleRegistry) ServiceLocator.get(-1601389315);

            assertTrue(registry.scan(activity, new QrScanResult().setQRCodeResult("http://qr.example.com/l/abc"))
                    .blockingFirst().isConsumed());
            // The request and the dialog come asynchronously, so await polls for a dialog before
            // the server's request log is read.
            assertTrue(JsonServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
            // The request is a POST with os=android in the query and the link's token abc as
            // qrLoginToken in the body.
            assertEquals("POST /rest/n/user/login/qrcode/scan?os=android qrLoginToken=abc", server.requests.get(0));
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog shows the server's loginText unchanged.
            assertEquals("Log in on the PC?", Shadows.shadowOf(confirm).getMessage().toString());
        }
    }
}
