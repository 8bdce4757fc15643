package com.velbeno.plugin.qrcode.api.commoditysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.FeatureInfo;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

import fj3.PictureData;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testing.ScanScreen;

/** Commodity search on the scan screen: the strip swiped on to it, its page takes the camera's frames as pictures. */
@RunWith(RobolectricTestRunner.class)
public class QRCommoditySearchFragmentTest {

    @Test
    public void swipingTheStripOnToCommoditySearchHandsItsPageTheCameraFrames() throws Exception {
        ScanScreen.allowBackCamera();
        FeatureInfo flash = new FeatureInfo(); // the flash switch looks for it on the first frame
        flash.name = "android.hardware.camera.flash";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
        QRCodeScanActivity activity = ScanScreen.open();
        QRCodeManagerFragment manager = (QRCodeManagerFragment) activity.contentFragment;
        RecyclerView strip = manager.getView().findViewById(R.id.recycler_view);

        // A finger drags the strip one item to the left, rests, and lifts: the strip snaps to the nearest item.
        long down = SystemClock.uptimeMillis();
        touch(strip, down, down, MotionEvent.ACTION_DOWN, 160);
        touch(strip, down, down + 10, MotionEvent.ACTION_MOVE, 150);
        touch(strip, down, down + 20, MotionEvent.ACTION_MOVE, 80);
        touch(strip, down, down + 1000, MotionEvent.ACTION_UP, 80);
        ShadowLooper.idleMainLooper();

        assertTrue(manager.currentFragment instanceof QRCommoditySearchFragment);
        TestObserver<PictureData> pictures = ((QRCommoditySearchFragment) manager.currentFragment).resultSubject.test();
        Camera.Size size = manager.getCamera().getParameters().getPreviewSize();
        for (int i = 0; i < 50 && pictures.valueCount() == 0; i++) {
            Thread.sleep(100); // the page's preview presenter asks the camera for a frame every 100 ms
            ShadowLooper.idleMainLooper();
            shadowOf(manager.getCamera()).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        }
        assertEquals(1, pictures.valueCount());
    }

    private static void touch(RecyclerView strip, long down, long time, int action, float x) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, strip.getHeight() / 2f, 0);
        strip.dispatchTouchEvent(event);
        event.recycle();
    }
}
