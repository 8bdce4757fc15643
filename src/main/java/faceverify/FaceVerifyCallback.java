package faceverify;

/** The outcome of one face check. */
public interface FaceVerifyCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMessage);
}
