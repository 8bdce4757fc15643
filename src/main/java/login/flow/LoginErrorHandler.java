/*
 * Error path of a third-party login. A KwaiException with code 20226 opens the bind-phone flow,
 * built from the platform token info in the error's LoginResponse. A BindPhoneResultListener with
 * the same context is passed along so the login can finish after binding. Every other error
 * dismisses progress, reports onFinished(-1) and shows the error through LoginErrorUtils. A
 * PatchProxy patch for slot 7 can take over the whole method.
 */
package login.flow;

import account.Account;
import android.app.Application;
import bindphone.BindPhoneLauncher;
import logincallback.LoginCallback;
import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginErrorUtils;
import com.velbeno.retrofit.model.KwaiException;
import env.AppEnvironment;
import loginmodel.LoginResponse;
import loginmodel.PlatformTokenInfo;
import loginmodel.LoginPageInfo;
import app.factory.FactoryHolder;

import java.util.Objects;

public final class LoginErrorHandler implements io.reactivex.functions.Consumer {
    public final ThirdPartyLoginHandler handler;
    public final GifshowActivity activity;
    public final Account account;
    public final int requestCode;
    public final String loginExtra;
    public final LoginCallback loginCallback;
    public final LoginPageInfo loginPageInfo;
    public final String reportExtra;

    public LoginErrorHandler(ThirdPartyLoginHandler thirdPartyLoginHandler, GifshowActivity gifshowActivity, Account account, int requestCode, String loginExtra, LoginCallback loginCallback, LoginPageInfo loginPageInfo, String reportExtra) {
        this.handler = thirdPartyLoginHandler;
        this.activity = gifshowActivity;
        this.account = account;
        this.requestCode = requestCode;
        this.loginExtra = loginExtra;
        this.loginCallback = loginCallback;
        this.loginPageInfo = loginPageInfo;
        this.reportExtra = reportExtra;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ThirdPartyLoginHandler thirdPartyLoginHandler = this.handler;
        GifshowActivity gifshowActivity = this.activity;
        Account account = this.account;
        int requestCode = this.requestCode;
        String loginExtra = this.loginExtra;
        LoginCallback loginCallback = this.loginCallback;
        LoginPageInfo loginPageInfo = this.loginPageInfo;
        String reportExtra = this.reportExtra;
        Throwable error = (Throwable) obj;
        Objects.requireNonNull(thirdPartyLoginHandler);
        // The body runs when no patch is supported, or when the patch does not handle the call.
        if (!PatchProxy.isSupport(ThirdPartyLoginHandler.class) || !PatchProxy.applyVoid(new Object[]{gifshowActivity, account, Integer.valueOf(requestCode), loginExtra, loginCallback, loginPageInfo, reportExtra, error}, thirdPartyLoginHandler, ThirdPartyLoginHandler.class, "7")) {
            if (error instanceof KwaiException) {
                KwaiException kwaiException = (KwaiException) error;
                int errorCode = kwaiException.mErrorCode;
                // mResponse is dereferenced for every KwaiException here, before the code is
                // checked.
                LoginResponse loginResponse = (LoginResponse) kwaiException.mResponse.getData();
                if (errorCode == 20226) {
                    BindPhoneLauncher bindPhoneLauncher = (BindPhoneLauncher) FactoryHolder.get(-1712118428);
                    BindPhoneParams.Builder builder = new BindPhoneParams.Builder();
                    builder.setFrom(18);
                    // A patched result takes precedence over the switch config
                    Object patchResult = PatchProxy.apply(thirdPartyLoginHandler, ThirdPartyLoginHandler.class, "8");
                    // Without a patch, the switch "enableOneClickBindPhoneForNweUser" (default
                    // false) picks the one-key bind page first; otherwise the original bind page
                    // comes first.
                    builder.setFirstStepPageStyle(patchResult != PatchProxyResult.class ? (BindPhoneParams.FirstStepPageStyle) patchResult
                            : SwitchConfigManager.getInstance().getBooleanValue("enableOneClickBindPhoneForNweUser", false)
                            ? BindPhoneParams.FirstStepPageStyle.PHONE_ONEKEY_BIND_PAGE_FIRST
                            : BindPhoneParams.FirstStepPageStyle.ORIGIN_BIND_PAGE_FIRST);
                    // The same back action is used on both the left and the right side of the
                    // action bar.
                    BindPhoneParams.ActionBarType actionBarType = BindPhoneParams.ActionBarType.TYPE_BACK;
                    builder.setLeftAction(actionBarType);
                    builder.setRightAction(actionBarType);
                    // mPlatformTokenInfo is read without a check, so a 20226 reply must carry it.
                    PlatformTokenInfo platformTokenInfo = loginResponse.mPlatformTokenInfo;
                    builder.platformId = platformTokenInfo.mPlatformId;
                    builder.platformUserId = platformTokenInfo.mPlatformUserId;
                    builder.authToken = platformTokenInfo.mAuthToken;
                    builder.identityToken = platformTokenInfo.mIdentityToken;
                    // Returns without touching the callback; BindPhoneResultListener dismisses
                    // progress and reports once the bind-phone screen returns.
                    bindPhoneLauncher.launch(gifshowActivity, builder.build(), null, "register_force_bind_phone", new BindPhoneResultListener(thirdPartyLoginHandler, gifshowActivity, account, requestCode, loginExtra, loginCallback, loginPageInfo, reportExtra));
                    return;
                }
            }
            loginCallback.dismissProgress();
            loginCallback.onFinished(-1);
            Application application = AppEnvironment.application;
            LoginErrorUtils.showError(error);
        }
    }
}
