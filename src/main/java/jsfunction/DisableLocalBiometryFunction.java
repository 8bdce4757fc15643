package jsfunction;

import android.app.Activity;

import face.verify.VerifyTimingTracker;

/** Kwai.DisableLocalBiometry: turns off the local biometric check for the page's token. */
public class DisableLocalBiometryFunction extends BiometryFunction {
    public DisableLocalBiometryFunction(Activity activity, VerifyTimingTracker tracker) {
        super(activity, tracker, 3);
    }
}
