/*
 * Consumer that starts the third-party login through ThirdPartyLoginHandler.login when an
 * ApiResponse arrives. It uses the captured activity, request code, extras, callback and page
 * info. Afterwards it logs a successful platform login for the request code.
 */
package login.flow;

import logincallback.LoginCallback;
import com.velbeno.gifshow.activity.GifshowActivity;
import logging.LoginLogger;
import response.ApiResponse;
import loginmodel.LoginPageInfo;

public final class LoginPresenterAction implements io.reactivex.functions.Consumer {
    public final ThirdPartyLoginHandler handler;
    public final GifshowActivity activity;
    public final int requestCode;
    public final String loginExtra;
    public final LoginCallback loginCallback;
    public final LoginPageInfo loginPageInfo;
    public final String reportExtra;

    public LoginPresenterAction(ThirdPartyLoginHandler thirdPartyLoginHandler, GifshowActivity gifshowActivity, int requestCode, String loginExtra, LoginCallback loginCallback, LoginPageInfo loginPageInfo, String reportExtra) {
        this.handler = thirdPartyLoginHandler;
        this.activity = gifshowActivity;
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
        int requestCode = this.requestCode;
        String loginExtra = this.loginExtra;
        LoginCallback loginCallback = this.loginCallback;
        LoginPageInfo loginPageInfo = this.loginPageInfo;
        String reportExtra = this.reportExtra;
        ApiResponse apiResponse = (ApiResponse) obj;
        thirdPartyLoginHandler.login(gifshowActivity, requestCode, loginExtra, loginCallback, loginPageInfo, reportExtra);
        // The log call comes after login returns, so an exception thrown by login skips this
        // entry.
        LoginLogger.logPlatformLogin(requestCode, true, null);
    }
}
