package bindphone;

import android.content.Intent;
import android.net.Uri;

import callback.ActivityResultListener;
import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1712118428: opens an
 * authorization page for a scanned login link and hands its result to the listener.
 */
public class BindPhoneLauncher implements app.factory.Readiness {

    public void startAuth(GifshowActivity activity, String url, int requestCode, ActivityResultListener listener) {
        activity.startActivityForCallback(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode, listener);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * A request that opens the login page and hands its result to listener under requestCode.
     */
    public LoginRequest createLoginRequest(GifshowActivity activity, String title, String source, int requestCode,
            String phone, Object extra, Object options, Object callback, ActivityResultListener listener) {
        return new LoginRequest(activity, requestCode, listener);
    }

    public static final class LoginRequest {
        private final GifshowActivity activity;
        private final int requestCode;
        private final ActivityResultListener listener;

        LoginRequest(GifshowActivity activity, int requestCode, ActivityResultListener listener) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.listener = listener;
        }

        public void start() {
            activity.startActivityForCallback(
                    new Intent(activity, com.kwai.llmerchant.login.LLLoginActivity.class), requestCode, listener);
        }
    }
}
