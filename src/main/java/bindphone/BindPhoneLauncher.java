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

    /**
     * Opens the login page (titled by the page info) from the activity, a GifshowActivity, and
     * hands its result to listener.
     */
    public void bindPhone(android.app.Activity activity, int loginSource, loginmodel.LoginPageInfo info,
            ActivityResultListener listener) {
        Intent intent = new Intent(activity, com.kwai.llmerchant.login.LLLoginActivity.class);
        intent.putExtra("login_source", loginSource);
        intent.putExtra("login_title", info.mLoginTitle);
        ((GifshowActivity) activity).startActivityForCallback(intent, LOGIN_REQUEST_CODE, listener);
    }

    /**
     * Opens the phone page to bind a phone for a login (the params say for which account); its
     * result goes to listener.
     */
    public void launch(GifshowActivity activity, com.kwai.feature.api.social.login.model.BindPhoneParams params,
            Object options, String source, ActivityResultListener listener) {
        Intent intent = new Intent(activity, com.kwai.llmerchant.login.LLLoginActivity.class);
        intent.putExtra("bind_phone_params", params);
        intent.putExtra("bind_phone_source", source);
        activity.startActivityForCallback(intent, LOGIN_REQUEST_CODE, listener);
    }

    /** The request code of the login page that bindPhone opens. */
    public static final int LOGIN_REQUEST_CODE = 1001;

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

    /**
     * A request that opens the phone page for the params (verify or bind a phone); the request code
     * and the result listener are set on it before start().
     */
    public LoginRequest createBindPhoneRequest(android.app.Activity activity,
            com.kwai.feature.api.social.login.model.BindPhoneParams params) {
        LoginRequest request = new LoginRequest((GifshowActivity) activity, LOGIN_REQUEST_CODE, null);
        request.params = params;
        return request;
    }

    public static final class LoginRequest {
        private final GifshowActivity activity;
        private int requestCode;
        private ActivityResultListener listener;
        private com.kwai.feature.api.social.login.model.BindPhoneParams params;

        LoginRequest(GifshowActivity activity, int requestCode, ActivityResultListener listener) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.listener = listener;
        }

        public LoginRequest setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public LoginRequest setResultCallback(ActivityResultListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, com.kwai.llmerchant.login.LLLoginActivity.class);
            if (params != null) {
                intent.putExtra("bind_phone_params", params);
            }
            activity.startActivityForCallback(intent, requestCode, listener);
        }
    }
}
