package faceverify;

import java.util.HashMap;

/** The outcome of one identity check, and any extra values the service hands back. */
public interface IdentityVerifyCallback {
    void onSuccess(String faceId, String token);

    void onFailed(int errorCode);

    void onExtraParams(HashMap<String, String> params);
}
