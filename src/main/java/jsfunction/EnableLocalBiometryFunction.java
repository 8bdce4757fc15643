package jsfunction;

import android.app.Activity;

import face.verify.VerifyTimingTracker;

/** Kwai.EnableLocalBiometry: turns on the local biometric check for the page's token. */
public class EnableLocalBiometryFunction extends BiometryFunction {
    public EnableLocalBiometryFunction(Activity activity, VerifyTimingTracker tracker) {
        super(activity, tracker, 1);
    }
}
