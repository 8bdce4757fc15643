/*
 * Extends the biometric dialog presenter so that each verification outcome reaches the bridge and
 * the timing tracker. onFinish runs the base handling, then hands the verification type, check
 * token and full map to the bridge and closes the tracker with status 1. onError forwards code and
 * message to the bridge and closes the tracker with -1. onResultReceived passes the result to
 * bridge.report. Each method first offers the call to PatchProxy and skips its body when that
 * returns true.
 */
package facerecognition.bridge;

import com.kwai.robust.PatchProxy;

import face.verify.BiometricDialogPresenter;
import face.verify.VerifyTimingTracker;

import java.util.HashMap;

import model.VerifyResult;

public class FaceRecognitionCallback extends BiometricDialogPresenter {
    public final FaceRecognitionBridge bridge;
    public final FaceRecognitionManager manager;
    public final VerifyTimingTracker statsReporter;

    public FaceRecognitionCallback(FaceRecognitionManager faceRecognitionManager, String key, androidx.fragment.app.FragmentActivity host, int mode, boolean enabled, FaceRecognitionBridge faceRecognitionBridge, VerifyTimingTracker verifyTimingTracker) {
        super(key, host, mode, enabled);
        this.manager = faceRecognitionManager;
        this.bridge = faceRecognitionBridge;
        this.statsReporter = verifyTimingTracker;
    }

    @Override // face.verify.BiometricDialogPresenter
    public void onFinish(HashMap<String, String> hashMap) {
        if (PatchProxy.applyVoidOneRefs(hashMap, this, FaceRecognitionCallback.class, "1")) {
            return;
        }
        super.onFinish(hashMap);
        // A null map still closes the session. The bridge gets nulls, and the tracker gets the
        // same status 1 as a full map.
        if (hashMap == null) {
            this.bridge.setSession(null, null);
            this.bridge.setParams(null);
            this.statsReporter.finishVerify(null, null, 1);
            return;
        }
        // A missing key yields null from the map, so the bridge and tracker can receive nulls on
        // this path too.
        String verificationType = hashMap.get("ztIdentityVerificationType");
        String checkToken = hashMap.get("ztIdentityVerificationCheckToken");
        this.bridge.setSession(verificationType, checkToken);
        this.bridge.setParams(hashMap);
        this.statsReporter.finishVerify(verificationType, checkToken, 1);
    }

    @Override // face.verify.BiometricDialogPresenter
    public void onError(int code, String message) {
        if (PatchProxy.applyVoidIntObject(FaceRecognitionCallback.class, "2", this, code, message)) {
            return;
        }
        super.onError(code, message);
        this.bridge.onFailed(code, message);
        this.statsReporter.finishVerify(null, null, -1);
    }

    @Override // face.verify.BiometricDialogPresenter
    public void onResultReceived(VerifyResult result) {
        if (PatchProxy.applyVoidOneRefs(result, this, FaceRecognitionCallback.class, "3")) {
            return;
        }
        // Unlike onFinish and onError, this method does not call super and does not touch the
        // tracker.
        this.bridge.report(result);
    }
}
