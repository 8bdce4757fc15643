package loginutil;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Helpers of the login requests. */
public final class LoginHelper {

    private LoginHelper() {
    }

    /** The mobile number as the account requests send it: Base64 of its text, or "" for none. */
    public static String encodeMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(mobile.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
