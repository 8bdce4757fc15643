/*
 * Runs DecodeResultTask against an ARScanManager built on a Robolectric camera. The manager's
 * listener collects detections into detected, and its preview callback counts frames in
 * framesAsked. After each task runs, the shadow camera fires whatever preview callback it holds. A
 * hit leads to one listener call and no counted frame; a miss leads to no listener call and one
 * counted frame.
 */
package app.qrcode.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.velbeno.plugin.qrcode.api.ar.ARScanManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** AR spotting: a detected marker goes to the listener; a miss asks the camera for one more frame. */
@RunWith(RobolectricTestRunner.class)
public class DecodeResultTaskTest {
    /**
     * JUnit creates a new instance for each test, so these start empty and at zero every time.
     */
    private final List<DecodeRet> detected = new ArrayList<>();
    private int framesAsked;

    private ARScanManager spottingManager(Camera camera) {
        // The third argument is the detection listener, so each detection passed on is appended to
        // detected.
        ARScanManager manager = new ARScanManager(camera, null, detected::add);
        manager.spotting = true;
        // The manager's preview callback is replaced by a counter. If the task hands it to the
        // camera, the shadow's invokePreviewCallback then shows up as one increment.
        manager.previewCallback = (data, c) -> framesAsked++;
        return manager;
    }

    private static DecodeRet result(boolean found) {
        // Every result is marked as an AR detection, and only the detect flag changes between a
        // hit and a miss.
        return new DecodeRet.Builder().setDetectFlag(found).setDetectType(KBarConfig.DetectType.DETECT_AR).build();
    }

    @Test
    public void markerFoundGoesToTheListenerAndAsksNoFrame() {
        Camera camera = Camera.open();
        ARScanManager manager = spottingManager(camera);
        DecodeRet hit = result(true);
        // Two hits are passed, but the test expects only the first one, by identity, to reach the
        // listener.
        new DecodeResultTask(manager, new DecodeRet[] {hit, result(true)}).run();
        // If the task left no callback with the camera, this fires nothing and framesAsked stays
        // 0.
        Shadows.shadowOf(camera).invokePreviewCallback(new byte[0]);

        assertEquals(1, detected.size());
        assertSame(hit, detected.get(0));
        assertEquals(0, framesAsked);
        // The camera is released at the end of each test, so that the next Camera.open in the
        // class starts from a released camera.
        camera.release();
    }

    @Test
    public void missAsksForOneMorePreviewFrame() {
        Camera camera = Camera.open();
        ARScanManager manager = spottingManager(camera);
        new DecodeResultTask(manager, new DecodeRet[] {result(false)}).run();
        Shadows.shadowOf(camera).invokePreviewCallback(new byte[0]);

        assertTrue(detected.isEmpty());
        assertEquals(1, framesAsked);
        camera.release();
    }
}
