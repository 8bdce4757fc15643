package paycallback;

/**
 * The outcome of an identity check: the face id and token on success, else an error code.
 */
public interface IdentityVerifyResultCallback {
    void onVerified(String faceId, String token);

    void onFailed(int errorCode);
}
