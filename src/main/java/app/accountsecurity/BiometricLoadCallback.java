/*
 * Receives the result of biometric authentication started from the settings screen. On success it
 * resolves the configured biometric URL into an intent for the activity and opens it in a web
 * view. On failure it logs the failure code and shows an alert toast. An empty URL ends the
 * success path with the same toast, and nothing is opened.
 */
package app.accountsecurity;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.login.userlogin.presenter.accountsecurity.BiometricPresenter;
import com.velbeno.utility.Log;

import app.toast.KsToast;
import biometric.BiometricCallback;
import biometric.BiometricResult;
import config.UrlConfig;
import locator.ServiceLocator;
import scheme.SchemeIntentResolver;
import util.StringUtils;
import util.UriUtils;
import com.kuaishou.llmerchant.R;

public class BiometricLoadCallback implements BiometricCallback {
    public final BiometricPresenter presenter;
    /**
     * Used both to resolve the URL into an intent and to launch the web view.
     */
    public final Activity activity;

    public BiometricLoadCallback(BiometricPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onLoadSucceed(BiometricResult biometricResult) {
        // A true result from PatchProxy means a patch has handled the call, and the method returns
        // at once.
        if (PatchProxy.applyVoidOneRefs(biometricResult, this, BiometricLoadCallback.class, "1")) {
            return;
        }
        String biometricUrl = UrlConfig.getBiometricUrl();
        // This check runs before any intent is resolved, so an empty URL gives the same alert
        // toast as onLoadFailed.
        if (StringUtils.isEmpty(biometricUrl)) {
            Log.record("BiometricPresenter", "onLoadSucceed url empty: " + biometricUrl);
            KsToast.showToast(R.style.toast_style_alert, R.string.biometric_open_failed);
            return;
        }
        Log.record("BiometricPresenter", "onLoadSucceed: " + biometricResult);
        // The resolver is fetched from ServiceLocator and turns the parsed URL into an intent for
        // this activity.
        Intent intent = ((SchemeIntentResolver) ServiceLocator.get(1725753642)).resolve(activity, UriUtils.parseUri(biometricUrl));
        // A null intent opens nothing and shows no toast; only the earlier log line records the
        // call.
        if (intent != null) {
            WebViewLauncher.open(activity, intent);
        }
    }

    @Override
    public void onLoadFailed(int i) {
        if (PatchProxy.applyVoidInt(BiometricLoadCallback.class, "2", this, i)) {
            return;
        }
        // Only the numeric code is logged; the user sees the same generic failure toast for every
        // code.
        Log.record("BiometricPresenter", "onLoadFailed: " + i);
        KsToast.showToast(R.style.toast_style_alert, R.string.biometric_open_failed);
    }
}
