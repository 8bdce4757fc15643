/*
 * Two checks that the loaded plugin runs from an activity, each reporting its outcome through its
 * own callback.
 */
package faceverify;

import android.app.Activity;

import facedata.FaceVerifyData;

/** The face verification plugin's service. */
public interface FaceVerifyService {
    void startFaceVerify(Activity activity, FaceVerifyData.VerifyParams params, FaceVerifyCallback callback);

    void startIdentityVerify(Activity activity, String bizNo, IdentityVerifyCallback callback);
}
