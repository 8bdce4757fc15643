package ksverify;

/** Stand-in for the in-house face verify SDK's result callback. */
public interface FaceVerifyResultCallback {
    void onSuccess(String result);

    void onFailed(int errorCode, String errorMessage);
}
