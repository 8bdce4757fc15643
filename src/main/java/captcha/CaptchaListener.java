package captcha;

import java.util.HashMap;

/** Result of a captcha page. */
public interface CaptchaListener {
    void onCaptchaData(HashMap dataMap);

    void onCaptchaPassed(String sessionId, String token);

    void onFailed(int errorCode);
}
