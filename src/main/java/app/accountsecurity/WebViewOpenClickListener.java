/*
 * Opens the configured platform URL in a web view on click. It resolves the URL into an intent
 * with the presenter's activity and launches it. An empty URL, a missing activity or an unresolved
 * intent each end the click quietly, with no toast or log.
 */
package app.accountsecurity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.login.userlogin.presenter.accountsecurity.PlatformIntroPresenter;

import config.UrlConfig;
import locator.ServiceLocator;
import scheme.SchemeIntentResolver;
import util.StringUtils;
import util.UriUtils;

public final class WebViewOpenClickListener implements View.OnClickListener {
    public final PlatformIntroPresenter presenter;

    public WebViewOpenClickListener(PlatformIntroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        PlatformIntroPresenter presenter = this.presenter;
        String platformUrl = UrlConfig.getPlatformUrl();
        // An empty URL does nothing, unlike BiometricLoadCallback, which shows an alert toast in
        // that case.
        if (!StringUtils.isEmpty(platformUrl)) {
            Activity activity = presenter.getActivity();
            Intent intent = null;
            // Without an activity the intent stays null, so the launch below is skipped.
            if (activity != null) {
                intent = ((SchemeIntentResolver) ServiceLocator.get(1725753642)).resolve(activity, UriUtils.parseUri(platformUrl));
            }
            if (intent != null) {
                WebViewLauncher.open(activity, intent);
            }
        }
    }
}
