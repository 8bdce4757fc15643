package faceverify;

import com.velbeno.utility.Log;

import java.util.HashMap;

/**
 * The default handling of an identity check's extra values: they are only logged.
 */
public final class IdentityVerifyCallbackDefaults {

    private IdentityVerifyCallbackDefaults() {
    }

    public static void handleExtraParams(IdentityVerifyCallback callback, HashMap<String, String> params) {
        Log.d("IdentityVerify", "extra params: " + params);
    }
}
