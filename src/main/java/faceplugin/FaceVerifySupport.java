package faceplugin;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device can verify a face: it needs a front camera.
 */
public final class FaceVerifySupport {

    private FaceVerifySupport() {
    }

    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }
}
