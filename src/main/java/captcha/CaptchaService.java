package captcha;

import android.app.Activity;
import app.factory.Readiness;

/** Shows the captcha page at a URL and reports its result. */
public interface CaptchaService extends Readiness {
    void showCaptcha(Activity activity, String captchaUrl, CaptchaListener listener);
}
