package ksverify;

import android.app.Activity;

import ksverifymodel.FaceVerifyParams;

/**
 * Stand-in for the in-house face verify SDK (camera liveness check against its server). There is
 * no camera engine here: a request without a verify token fails with -2, any other with -1.
 */
public final class FaceVerifyManager {
    public static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

    public static final int ERROR_PARAMS = -2;
    public static final int ERROR_ENGINE = -1;

    private FaceVerifyManager() {
    }

    public void startVerify(Activity activity, FaceVerifyResultCallback callback, FaceVerifyParams params) {
        if (params.verifyToken == null || params.verifyToken.isEmpty()) {
            callback.onFailed(ERROR_PARAMS, "verifyToken is empty");
        } else {
            callback.onFailed(ERROR_ENGINE, "face engine is not available");
        }
    }
}
