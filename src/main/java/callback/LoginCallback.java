package callback;

/** Result of a captcha check during login. */
public interface LoginCallback {
    void onVerified(String sessionId, String token);

    void onFailed(int errorCode, String errorMsg);
}
