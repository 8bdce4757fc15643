package jsfunction;

import android.app.Activity;

import face.verify.VerifyTimingTracker;

/** Kwai.EvaluateBiometry: checks the user's fingerprint or face on this phone. */
public class EvaluateBiometryFunction extends BiometryFunction {
    public EvaluateBiometryFunction(Activity activity, VerifyTimingTracker tracker) {
        super(activity, tracker, 2);
    }
}
