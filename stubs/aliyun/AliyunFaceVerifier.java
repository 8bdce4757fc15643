package aliyun;

import android.app.Activity;

import face.verify.VerifyCallback;
import model.VerifyResult;

/**
 * Stand-in for the Aliyun face verifier (the vendor's camera liveness SDK). With no vendor engine
 * here every check ends as an error result of type "Aliyun" whose reason names the certify id.
 */
public class AliyunFaceVerifier {
    public final Activity activity;

    public AliyunFaceVerifier(Activity activity) {
        this.activity = activity;
    }

    public void startVerify(String certifyId, boolean useVideo, VerifyCallback callback, boolean retry) {
        VerifyResult result = new VerifyResult();
        result.sdkType = "Aliyun";
        result.statusCode = -1;
        result.errorReason = "engine not available for " + certifyId;
        callback.onVerifyError(-1, result, android.os.SystemClock.elapsedRealtime());
    }
}
