/*
 * Decides at tap time, from the stored mobile number, which page to open. An empty number starts
 * the bind page for a callback under REQUEST_BIND_PHONE, which is handled by
 * PhoneBindResultCallback. Otherwise the password launcher starts, prefilled with that number, and
 * reports to ToastResultCallback; both callbacks are built on the same presenter.
 */
package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.router.RouteType;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.accountsecurity.PhoneBindResultCallback;
import app.accountsecurity.SetPasswordPresenter;
import app.accountsecurity.ToastResultCallback;
import forget.ForgetPasswordParams;
import launcher.ForgetPasswordLauncher;
import userinfo.UserMobileInfo;
import util.StringUtils;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

/**
 * The set-password entry: with a bound mobile number it opens the account host's password page for
 * that number (a toast tells when it is set); without one it opens the bind-mobile page first.
 */
public class SetPasswordClickListener implements View.OnClickListener {
    public static final int REQUEST_BIND_PHONE = 0x1f1;

    public final SetPasswordPresenter presenter;

    public SetPasswordClickListener(SetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The bind path needs GifshowActivity's startActivityForCallback, so with any other
        // activity, or none, the tap does nothing.
        if (!(presenter.getActivity() instanceof GifshowActivity)) {
            return;
        }
        GifshowActivity activity = (GifshowActivity) presenter.getActivity();
        String mobile = UserMobileInfo.getMobile();
        if (StringUtils.isEmpty(mobile)) {
            // Keeps the API base URL's scheme and host and replaces its path with
            // /account/bindPhone.
            String url = Uri.parse(RouteType.API.getBaseUrl()).buildUpon()
                    .encodedPath("/account/bindPhone").build().toString();
            Intent intent = KwaiYodaWebViewActivity.intentBuilder(activity, url).build();
            activity.startActivityForCallback(intent, REQUEST_BIND_PHONE, new PhoneBindResultCallback(presenter));
            return;
        }
        ForgetPasswordParams params = new ForgetPasswordParams();
        // A null country code becomes an empty string here.
        params.setAccountInfo(mobile, StringUtils.emptyIfNull(UserMobileInfo.getCountryCode()), "", true);
        params.setResultListener(new ToastResultCallback(presenter));
        new ForgetPasswordLauncher(params, R.string.set_password_title).starter.start(activity);
    }
}
