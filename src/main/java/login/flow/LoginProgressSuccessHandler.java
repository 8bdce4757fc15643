/*
 * Final UI step for a third-party login response. It hides progress, completes the login through
 * LoginHelper.completeLogin, reports login stats and then calls onSuccess with the response.
 */
package login.flow;

import account.Account;
import logincallback.LoginCallback;
import com.velbeno.gifshow.activity.GifshowActivity;
import loginbase.LoginHelper;
import loginlog.LoginStatReporter;
import loginmodel.LoginResponse;
import loginmodel.LoginPageInfo;

public final class LoginProgressSuccessHandler implements io.reactivex.functions.Consumer {
    public final LoginCallback loginCallback;
    public final GifshowActivity activity;
    public final int requestCode;
    public final String loginExtra;
    public final Account account;
    public final LoginPageInfo loginPageInfo;
    public final String reportExtra;

    public LoginProgressSuccessHandler(LoginCallback loginCallback, GifshowActivity gifshowActivity, int requestCode, String loginExtra, Account account, LoginPageInfo loginPageInfo, String reportExtra) {
        this.loginCallback = loginCallback;
        this.activity = gifshowActivity;
        this.requestCode = requestCode;
        this.loginExtra = loginExtra;
        this.account = account;
        this.loginPageInfo = loginPageInfo;
        this.reportExtra = reportExtra;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LoginCallback loginCallback = this.loginCallback;
        GifshowActivity gifshowActivity = this.activity;
        int requestCode = this.requestCode;
        String loginExtra = this.loginExtra;
        Account account = this.account;
        LoginPageInfo loginPageInfo = this.loginPageInfo;
        String reportExtra = this.reportExtra;
        LoginResponse loginResponse = (LoginResponse) obj;
        loginCallback.dismissProgress();
        // pendingCategoryFor gets false here, while BindPhoneResultListener passes true for the
        // same request code after binding.
        LoginHelper.completeLogin(gifshowActivity, loginResponse, false, ThirdPartyLoginHandler.pendingCategoryFor(requestCode, false), loginExtra, false);
        // The values 0, "" and 7 are fixed arguments, and a null account reports a null name.
        LoginStatReporter.reportLogin(loginResponse, account != null ? account.getName() : null, 0, "", 7, gifshowActivity.getPageId(), loginPageInfo, reportExtra);
        // The callback runs last, after completion and reporting have finished.
        loginCallback.onSuccess(loginResponse);
    }
}
