package biometric;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import com.kuaishou.llmerchant.R;

/**
 * Asks the user to pass the device's biometric check through the system prompt.
 */
public final class BiometricHelper {
    /** The code given when the device has no system biometric prompt. */
    public static final int ERROR_UNSUPPORTED = -1;

    private BiometricHelper() {
    }

    public static void authenticate(Activity activity, BiometricCallback callback, String scene) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onLoadFailed(ERROR_UNSUPPORTED);
            return;
        }
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(activity.getString(R.string.biometric_prompt_title))
                .setNegativeButton(activity.getString(android.R.string.cancel), activity.getMainExecutor(),
                        (dialog, which) -> callback.onLoadFailed(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED))
                .build();
        prompt.authenticate(new CancellationSignal(), activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onLoadSucceed(new BiometricResult(scene));
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onLoadFailed(errorCode);
            }
        });
    }
}
