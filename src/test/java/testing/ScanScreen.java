package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import androidx.fragment.app.Fragment;

import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import params.ScanParam;

/** The QR scan screen for tests: opened with a plain ScanParam or a given intent, and its scan page. */
public final class ScanScreen {
    private ScanScreen() {
    }

    /** The device has a back camera, and the app may use it. */
    public static void allowBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    public static QRCodeScanActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class);
        intent.putExtra("KEY_SCAN_PARAM", new ScanParam());
        return open(intent);
    }

    public static QRCodeScanActivity open(Intent intent) {
        QRCodeScanActivity activity = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The scan page that the screen's manager fragment holds, or null. */
    public static QRScanFragmentV2 scanPage(QRCodeScanActivity activity) {
        for (Fragment child : ((QRCodeManagerFragment) activity.contentFragment).getChildFragmentManager().getFragments()) {
            if (child instanceof QRScanFragmentV2) {
                return (QRScanFragmentV2) child;
            }
        }
        return null;
    }
}
