package captcha;

import java.util.HashMap;

public final class CaptchaListenerDefaults {
    private CaptchaListenerDefaults() {
    }

    /** By default the captcha's extra data is not used. */
    public static void onCaptchaData(CaptchaListener listener, HashMap dataMap) {
    }
}
