package biometric;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import com.kuaishou.llmerchant.R;

import env.AppEnvironment;
import model.VerifyResult;

/**
 * Asks the user to pass the device's biometric check through the system prompt.
 */
public final class BiometricHelper {
    /** The code given when the device has no system biometric prompt. */
    public static final int ERROR_UNSUPPORTED = -1;

    private BiometricHelper() {
    }

    /**
     * The device's biometric state as the system gives it: 0 ready, 1 hardware unavailable, 11
     * none enrolled, 12 no hardware.
     */
    public static int getBiometricState(Context context) {
        BiometricManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? context.getSystemService(BiometricManager.class) : null;
        return manager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : manager.canAuthenticate();
    }

    /** Asks the user to pass the check; a pass is dispatched as status 1, a failure is an error. */
    public static void evaluateLocalAuthentication(Activity activity, String bizType, String token, boolean silent,
            String extra, face.verify.BiometricCallback callback, int mode) {
        authenticate(activity, new BiometricCallback() {
            @Override
            public void onLoadSucceed(BiometricResult biometricResult) {
                dispatchResult(bizType, token, extra, mode, 1, 0, callback);
            }

            @Override
            public void onLoadFailed(int errorCode) {
                callback.onError(errorCode, "biometric evaluate failed: " + errorCode);
            }
        }, bizType);
    }

    /**
     * Turns local authentication on (request 1) or off (2) for the token, kept on this device; the
     * callback gets the new setting as a result.
     */
    public static void setLocalAuthentication(String token, int request, face.verify.BiometricCallback callback) {
        SharedPreferences preferences = AppEnvironment.appContext.getSharedPreferences("biometric_local_auth",
                Context.MODE_PRIVATE);
        preferences.edit().putBoolean(token, request == 1).apply();
        dispatchResult(null, token, null, request, 1, 0, callback);
    }

    /** Whether local authentication is on for the token. */
    public static boolean isLocalAuthenticationEnabled(String token) {
        return AppEnvironment.appContext.getSharedPreferences("biometric_local_auth", Context.MODE_PRIVATE)
                .getBoolean(token, false);
    }

    /** Hands a check's result, with the device's raw state, to the callback. */
    public static void dispatchResult(String bizType, String token, String extra, int mode, int status, int state,
            face.verify.BiometricCallback callback) {
        VerifyResult result = new VerifyResult();
        result.bizType = bizType;
        result.token = token;
        result.extra = extra;
        result.mode = mode;
        result.status = status;
        result.state = state;
        callback.onResultReceived(result);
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
