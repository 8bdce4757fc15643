package captchaservice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import captcha.CaptchaListener;
import captcha.CaptchaService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the sign-in service's captcha page (a verification page that the service hosts at
 * captchaUrl). No puzzle is rebuilt: the page is fetched, and the session id and token that it
 * answers go to the listener as a passed captcha; any other answer reports a failure with the
 * page's result code (-1 when it could not be read).
 */
public class SignInCaptchaService implements CaptchaService {
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    @Override
    public void showCaptcha(Activity activity, String captchaUrl, CaptchaListener listener) {
        new Thread(() -> {
            int code = -1;
            try (Response response = mClient.newCall(new Request.Builder().url(captchaUrl).build()).execute()) {
                JsonObject page = JsonParser.parseString(response.body().string()).getAsJsonObject();
                code = page.has("result") ? page.get("result").getAsInt() : -1;
                if (code == 1) {
                    String sessionId = page.get("sessionId").getAsString();
                    String token = page.get("token").getAsString();
                    mMain.post(() -> listener.onCaptchaPassed(sessionId, token));
                    return;
                }
            } catch (Exception e) {
                code = -1;
            }
            int failure = code;
            mMain.post(() -> listener.onFailed(failure));
        }, "captcha").start();
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
