/*
 * Checks what QrArScanPresenter.onDetected does on an active AR page. It pushes false to
 * cameraReady, resets zoomLevel to 1, and logs a decode event with action 7 under the AR_SCAN
 * scene. The presenter is assembled by hand. ActivePage always reports the scan as active, and the
 * ARScanManager takes the presenter as its third argument.
 */
package qrcode.ar;

import static org.junit.Assert.assertTrue;

import com.velbeno.plugin.qrcode.api.ar.ARScanManager;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

import app.qrcode.ar.ARScanState;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QrArScanDetectionTest {

    /** A page in front of the user, without its camera presenters. */
    public static class ActivePage extends QRARFragment {
        @Override
        public boolean isScanActive() {
            return true;
        }
    }

    @Test
    public void aDetectionReportsAction7StopsTheCameraAndResetsTheZoom() {
        QrArScanPresenter presenter = new QrArScanPresenter();
        presenter.fragment = new ActivePage();
        presenter.context = new ARScanState();
        presenter.arScanManager = new ARScanManager(null, null, presenter);
        // Both observers are attached before the detection, and each must then hold exactly one
        // value.
        TestObserver<Boolean> ready = presenter.context.cameraReady.test();
        TestObserver<Integer> zoom = presenter.context.zoomLevel.test();

        // A null result is enough, since the assertions look only at the side effects.
        presenter.onDetected(null);

        ready.assertValues(false);
        zoom.assertValues(1);
        // ShadowLog keeps the log lines. The event is matched by its prefix and by two JSON fields
        // in the message.
        assertTrue(ShadowLog.getLogsForTag("AccountLogger").stream().anyMatch(
                l -> l.msg.startsWith("QRCODE_SCAN_DECODE_EVENT") && l.msg.contains("\"action\":7")
                        && l.msg.contains("\"scene\":\"AR_SCAN\"")));
    }
}
