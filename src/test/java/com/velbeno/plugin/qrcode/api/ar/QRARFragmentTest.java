/*
 * Drives the scan screen under Robolectric with a stored tab config whose single AR entry has a
 * start and end time, then checks the AR tab. Each test writes the config through storeArTab
 * before opening the screen, and forgetTabConfig removes it afterwards so the next test starts
 * without one. openAndTapAr opens the screen with a window around the current time, clicks the
 * parent of the view showing "AR" and returns the manager fragment. The tests then read from it
 * the page state, camera frame requests counted from the log, and the request the AR page sends to
 * a local JSON server.
 */
package com.velbeno.plugin.qrcode.api.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.llmerchant.R;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import appconfig.AppConfig;
import testing.IocTable;
import testing.JsonServer;
import testing.ScanScreen;
import testing.Views;

/** The AR tab of the scan screen, shown while the start-up tab config holds an AR entry in its time window. */
@RunWith(RobolectricTestRunner.class)
public class QRARFragmentTest {
    /**
     * One hour in milliseconds, the same unit as System.currentTimeMillis, so windows can be built
     * as now plus or minus HOUR.
     */
    private static final long HOUR = 3_600_000L;

    /**
     * Runs after each test so a tab config stored by one test cannot make the AR tab appear, or
     * vanish, in the next.
     */
    @After
    public void forgetTabConfig() {
        AppConfig.preferences.edit().remove("QRCodeScanTabConfig").commit();
    }

    /** Stores the scan tab config as the start-up config store keeps it. */
    private static void storeArTab(long startTime, long endTime) {
        AppConfig.preferences.edit().putString("QRCodeScanTabConfig", "{\"configs\":[{\"type\":\"ar\",\"startTime\":"
                + startTime + ",\"endTime\":" + endTime + "}]}").commit();
    }

    /**
     * The window runs from an hour before to an hour after now, so the AR entry is live. The click
     * lands on the label's parent, and idling the main looper lets the tab switch and fragment
     * change finish before the manager is read.
     */
    private static QRCodeManagerFragment openAndTapAr() {
        long now = System.currentTimeMillis();
        storeArTab(now - HOUR, now + HOUR);
        QRCodeScanActivity activity = ScanScreen.open();
        ((View) Views.text(activity.getWindow().getDecorView(), "AR").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        return (QRCodeManagerFragment) activity.contentFragment;
    }

    @Test
    public void arTabInItsTimeWindowShowsAnItemThatSwitchesThePagerToTheArPage() {
        long now = System.currentTimeMillis();
        // This window ended an hour ago, so the screen opened next must show no "AR" text at all.
        storeArTab(now - 2 * HOUR, now - HOUR);
        assertNull(Views.text(ScanScreen.open().getWindow().getDecorView(), "AR"));

        QRCodeManagerFragment manager = openAndTapAr();

        assertEquals(QRCodePage.AR, manager.getScanState().page);
        assertTrue(manager.currentFragment instanceof QRARFragment);
        assertEquals(2, ((ViewPager) manager.getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aFrameWithoutAMarkerOnTheArPageAsksForOneMoreFrame() throws Exception {
        ScanScreen.allowBackCamera();
        QRCodeManagerFragment manager = openAndTapAr();
        CameraPreviewV2 preview = manager.getPreview();
        preview.surfaceCreated(preview.getHolder()); // the device's preview surface is ready
        // Baseline count, so the check below looks only at requests made after this frame.
        long asked = frameRequests();

        Camera.Size size = manager.getCamera().getParameters().getPreviewSize();
        // The buffer is sized as a YUV 4:2:0 frame, width × height × 3/2 bytes; a 640×480 preview
        // would give 460800. Its bytes are all zero, so it holds no marker.
        shadowOf(manager.getCamera()).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // Polls up to 50 times at 100 ms, about five seconds, and stops as soon as the count
        // moves.
        for (int i = 0; i < 50 && frameRequests() == asked; i++) {
            Thread.sleep(100); // decoded off the main thread
        }

        // Exactly one new request: the empty frame leads to one more frame being asked for, not
        // several.
        assertEquals(asked + 1, frameRequests());
    }

    @Test
    public void theArPageAsksTheApiHostForItsResource() throws Exception {
        try (JsonServer server = new JsonServer().answerRest("{\"result\":1}").asApiHost()) {
            IocTable.forget(618677128); // the search API an earlier test may have built for another host
            openAndTapAr();

            // Waits for any request to the scan resource path; the test does nothing after the tap
            // to trigger it.
            assertTrue(JsonServer.await(() -> !server.requestsTo("/rest/n/search/scan/resource").isEmpty()));
        } finally {
            // Dropped again so later tests do not reuse an entry built against this local server.
            IocTable.forget(618677128);
        }
    }

    /**
     * Counts log entries under the ARScanManager tag whose message is setOneShotPreviewCallback,
     * each taken as one request for a single frame.
     */
    private static long frameRequests() {
        return ShadowLog.getLogsForTag("ARScanManager").stream()
                .filter(l -> l.msg.equals("setOneShotPreviewCallback")).count();
    }
}
