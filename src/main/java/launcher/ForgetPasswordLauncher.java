package launcher;

import android.content.Intent;
import android.net.Uri;

import com.kwai.framework.model.router.RouteType;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import forget.ForgetPasswordParams;

/**
 * Opens the forgot-password page of the account host, titled with the given string, for the
 * account in the params; its result goes to the params' listener.
 */
public class ForgetPasswordLauncher {
    public static final int REQUEST_CODE = 0x1f0;

    public final Starter starter;

    public ForgetPasswordLauncher(ForgetPasswordParams params, int titleRes) {
        this.starter = activity -> {
            String url = Uri.parse(RouteType.API.getBaseUrl()).buildUpon()
                    .encodedPath("/account/forgetPassword")
                    .appendQueryParameter("account", params.mPhoneAccount ? params.mPhone : params.mMail)
                    .appendQueryParameter("title", activity.getString(titleRes))
                    .build().toString();
            Intent intent = KwaiYodaWebViewActivity.intentBuilder(activity, url).build();
            activity.startActivityForCallback(intent, REQUEST_CODE, params.mResultListener);
        };
    }

    /** Starts the flow from a screen. */
    public interface Starter {
        void start(GifshowActivity activity);
    }
}
