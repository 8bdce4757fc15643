package webank;

import android.app.Activity;

import face.verify.VerifyCallback;
import model.JsVerifyRealNameInfoParams;
import model.VerifyResult;

/**
 * Stand-in for the WeBank cloud face verifier (the vendor's camera liveness SDK). Inputs without
 * a face id or sign fail as a bad request; with no vendor engine here every other check ends as an
 * error result of type "WeBank".
 */
public class WebankFaceVerifier {
    public final Activity activity;

    public WebankFaceVerifier(Activity activity) {
        this.activity = activity;
    }

    public void startVerify(JsVerifyRealNameInfoParams.InputData inputData, VerifyCallback callback, boolean retry) {
        if (inputData.mFaceId == null || inputData.mSign == null) {
            callback.onVerifyFailure(-1, "faceId or sign is missing");
            return;
        }
        VerifyResult result = new VerifyResult();
        result.sdkType = "WeBank";
        result.statusCode = -1;
        result.errorCode = "SDK_UNAVAILABLE";
        callback.onVerifyError(-1, result, android.os.SystemClock.elapsedRealtime());
    }
}
