package signin;

import callback.LoginResultCallback;

/** Hands the partner app's authorisation result to a login callback. */
public class AuthResultListener {
    private final LoginResultCallback mCallback;

    public AuthResultListener(LoginResultCallback callback) {
        mCallback = callback;
    }

    public void onSuccess() {
        mCallback.onSuccess();
    }

    public void onFailed(String message) {
        mCallback.onFailure(message, Boolean.FALSE);
    }

    public void onCancel() {
        mCallback.onCancel();
    }
}
