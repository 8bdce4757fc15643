/*
 * Starts biometric verification in one of three modes and routes every outcome to a
 * BiometricDialogPresenter. start forwards to startBiometricCheck with no extra strings. In modes
 * 2 and 1, that method shows loading, reads the device biometric state from BiometricHelper, and
 * runs the helper operation when the state is 0. Any other state is reported to the presenter as
 * an error, and a BiometricCheckEvent is recorded. Each mode can be taken over by a PatchProxy
 * hook before any of this runs.
 */
package facerecognition.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import biometric.BiometricHelper;
import biometric.EnableAuthenticationCallback;

import face.verify.BiometricDialogPresenter;
import face.verify.BridgeFactory;

import verifyevent.BiometricCheckEvent;

import verifyreport.VerifyEventReporter;

public class FaceRecognitionManager {
    public BridgeFactory session;

    /**
     * There is no cached instance. Unless a hook supplies one, each call builds a new manager, so
     * instance fields are not shared between callers.
     */
    public static FaceRecognitionManager getInstance() {
        Object apply = PatchProxy.apply(null, FaceRecognitionManager.class, "1");
        if (apply != PatchProxyResult.class) {
            return (FaceRecognitionManager) apply;
        }
        return new FaceRecognitionManager();
    }

    public void start(String bizType, String token, int mode, @androidx.annotation.NonNull androidx.fragment.app.FragmentActivity host, BiometricDialogPresenter biometricDialogPresenter) {
        // isSupport is checked first, so the argument array is allocated only when a hook could
        // handle the call.
        if (PatchProxy.isSupport(FaceRecognitionManager.class) && PatchProxy.applyVoid(new Object[]{bizType, token, Integer.valueOf(mode), host, biometricDialogPresenter}, this, FaceRecognitionManager.class, "3")) {
            return;
        }
        // The evaluate and enable paths receive null for their extra strings when entered through
        // start.
        startBiometricCheck(bizType, token, mode, host, null, null, biometricDialogPresenter);
    }

    public void startBiometricCheck(String bizType, String token, int mode, @androidx.annotation.NonNull androidx.fragment.app.FragmentActivity host, String evaluateExtra, String enableExtra, BiometricDialogPresenter biometricDialogPresenter) {
        if (PatchProxy.isSupport(FaceRecognitionManager.class) && PatchProxy.applyVoid(new Object[]{bizType, token, Integer.valueOf(mode), host, evaluateExtra, enableExtra, biometricDialogPresenter}, this, FaceRecognitionManager.class, "4")) {
            return;
        }
        FaceRecognitionLog.logDebug("start biometric check");
        // mode 2 evaluates, mode 1 enables, any other mode disables local authentication
        if (mode == 2) {
            // BiometricHelper hook ids 7, 5 and 6 let each mode be replaced as a whole, before
            // loading is shown.
            if (!PatchProxy.isSupport(BiometricHelper.class)
                    || !PatchProxy.applyVoid(new Object[]{bizType, token, host, evaluateExtra, biometricDialogPresenter}, null, BiometricHelper.class, "7")) {
                biometricDialogPresenter.showLoading();
                FaceRecognitionLog.logDebug("evaluateLocalAuthentication start");
                int state = BiometricHelper.getBiometricState(host);
                // Only state 0 lets evaluation run. Any other state goes unchanged to
                // dispatchResult as its code, so state 11 arrives as 11 here, unlike in mode 1.
                if (state == 0) {
                    BiometricHelper.evaluateLocalAuthentication(host, bizType, token, false, evaluateExtra, biometricDialogPresenter, 2);
                } else {
                    FaceRecognitionLog.logDebug("Biometric state error: " + state);
                    BiometricHelper.dispatchResult(bizType, token, "", 2, 2, state, biometricDialogPresenter);
                }
                // The event records the raw state, because this path never remaps it.
                VerifyEventReporter.report(new BiometricCheckEvent(token, 2, state));
            }
        } else if (mode == 1) {
            if (!PatchProxy.applyVoidFourRefs(host, token, enableExtra, biometricDialogPresenter, null, BiometricHelper.class, "5")) {
                biometricDialogPresenter.showLoading();
                int state = BiometricHelper.getBiometricState(host);
                if (state == 0) {
                    FaceRecognitionLog.logDebug("enableLocalAuthentication start");
                    BiometricHelper.setLocalAuthentication(token, 1, new EnableAuthenticationCallback(host, token, enableExtra, biometricDialogPresenter));
                } else {
                    // Non-zero states are remapped before reaching the presenter: 1 becomes 10004,
                    // 11 becomes 10001, and anything else becomes 10000. For example, state 5
                    // yields onError(10000, "Biometric state error: 10000").
                    if (state != 1) {
                        if (state != 11) {
                            state = 10000;
                        } else {
                            state = 10001;
                        }
                    } else {
                        state = 10004;
                    }
                    biometricDialogPresenter.onError(state, "Biometric state error: " + state);
                }
                // Because state is reassigned above, the event logs 0 on success and the remapped
                // code (10004, 10001 or 10000) on error.
                VerifyEventReporter.report(new BiometricCheckEvent(token, 1, state));
            }
        } else if (!PatchProxy.applyVoidTwoRefs(token, biometricDialogPresenter, null, BiometricHelper.class, "6")) {
            biometricDialogPresenter.showLoading();
            FaceRecognitionLog.logDebug("disableLocalAuthentication start");
            // This path makes no state check and records no event. The presenter itself is the
            // callback for the request with value 2.
            BiometricHelper.setLocalAuthentication(token, 2, biometricDialogPresenter);
        }
    }
}
