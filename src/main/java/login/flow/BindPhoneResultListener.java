/*
 * Receives the result of the bind-phone screen that LoginErrorHandler opens, and finishes the
 * third-party login with the LoginResponse the screen returns. It keeps the same context values
 * the error handler captured. On an OK result it records the request code, caches and notifies
 * through the handler's recorder, and marks a new third-party user. It then completes the login,
 * reports stats and calls back. Any other result code ends the flow through the callback with -1.
 */
package login.flow;

import account.Account;
import callback.ActivityResultListener;
import android.content.Intent;
import app.feed.log.AnalyticsReporter;
import logincallback.LoginCallback;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import device.DeviceInfo;
import loginbase.LoginHelper;
import loginlog.LoginStatReporter;
import loginmodel.LoginResponse;
import loginmodel.LoginPageInfo;

import java.util.Objects;

public final class BindPhoneResultListener implements ActivityResultListener {
    public final ThirdPartyLoginHandler handler;
    public final GifshowActivity activity;
    public final Account account;
    public final int requestCode;
    public final String loginExtra;
    public final LoginCallback loginCallback;
    public final LoginPageInfo loginPageInfo;
    public final String reportExtra;

    public BindPhoneResultListener(ThirdPartyLoginHandler thirdPartyLoginHandler, GifshowActivity gifshowActivity, Account account, int requestCode, String loginExtra, LoginCallback loginCallback, LoginPageInfo loginPageInfo, String reportExtra) {
        this.handler = thirdPartyLoginHandler;
        this.activity = gifshowActivity;
        this.account = account;
        this.requestCode = requestCode;
        this.loginExtra = loginExtra;
        this.loginCallback = loginCallback;
        this.loginPageInfo = loginPageInfo;
        this.reportExtra = reportExtra;
    }

    @Override // activityresult.ActivityResultListener
    public final void onActivityResult(int activityRequestCode, int resultCode, Intent intent) {
        ThirdPartyLoginHandler thirdPartyLoginHandler = this.handler;
        GifshowActivity gifshowActivity = this.activity;
        Account account = this.account;
        int requestCode = this.requestCode;
        String loginExtra = this.loginExtra;
        LoginCallback loginCallback = this.loginCallback;
        LoginPageInfo loginPageInfo = this.loginPageInfo;
        String reportExtra = this.reportExtra;
        Objects.requireNonNull(thirdPartyLoginHandler);
        // -1 is Activity.RESULT_OK; every other result code goes to the else branch.
        if (resultCode == -1) {
            // If an OK result has no LoginResponse under "LOGIN_USER_RESULT", every step below is
            // skipped, including the callback.
            if (intent != null && (intent.getSerializableExtra("LOGIN_USER_RESULT") instanceof LoginResponse)) {
                LoginResponse loginResponse = (LoginResponse) intent.getSerializableExtra("LOGIN_USER_RESULT");
                // The body runs unless a PatchProxy patch for slot 9 is supported and reports that
                // it handled the call with all the context values plus the response.
                if (!PatchProxy.isSupport2(ThirdPartyLoginHandler.class, "9") || !PatchProxy.applyVoid(new Object[]{gifshowActivity, account, Integer.valueOf(requestCode), loginExtra, loginCallback, loginPageInfo, reportExtra, loginResponse}, thirdPartyLoginHandler, ThirdPartyLoginHandler.class, "9")) {
                    DeviceInfo.recordRequestCode(requestCode);
                    thirdPartyLoginHandler.recorder.cacheLoginResponse(loginResponse);
                    // Source 14 is set between caching and notifying; PresenterLoginSuccessHandler
                    // sets 13 at the same point.
                    loginResponse.mLoginSource = 14;
                    thirdPartyLoginHandler.recorder.notifyLoginSuccess(loginResponse);
                    thirdPartyLoginHandler.markNewThirdPartyUser(loginResponse);
                    AnalyticsReporter.report(38, 7, 11);
                    loginCallback.dismissProgress();
                    // Here pendingCategoryFor gets true, while LoginProgressSuccessHandler passes
                    // false for the same request code.
                    LoginHelper.completeLogin(gifshowActivity, loginResponse, false, ThirdPartyLoginHandler.pendingCategoryFor(requestCode, true), loginExtra, false);
                    // A null account reports a null name instead of failing.
                    LoginStatReporter.reportLogin(loginResponse, account != null ? account.getName() : null, 0, "", 7, gifshowActivity.getPageId(), loginPageInfo, reportExtra);
                    loginCallback.onSuccess(loginResponse);
                    PatchProxy.onMethodExit(ThirdPartyLoginHandler.class, "9");
                }
            }
        } else {
            // dismissProgress runs before onFinished(-1), the same order as the failure path in
            // LoginErrorHandler.
            loginCallback.dismissProgress();
            loginCallback.onFinished(-1);
        }
    }
}
