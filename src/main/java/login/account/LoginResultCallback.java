/*
 * Receives the outcome of a password login started by PasswordLoginPresenter and drives that
 * presenter's UI and logging. The success and result paths show progress, log with type 7 and hand
 * the response to the login fragment. Errors log with type 8 plus the server code and message,
 * mark the login failed, check the show-password switch and reopen the keyboard on the focused
 * field. Cancel, phone-input and go-to-login events are passed to the LoginCallbackDefaults
 * implementations.
 */
package login.account;

import android.view.View;

import callback.LoginCallback;
import callback.LoginCallbackDefaults;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.robust.PatchProxy;

import logger.LoginLogger;
import loginmodel.LoginResponse;
import util.ActivityUtils;

public class LoginResultCallback implements LoginCallback {
    public final PasswordLoginPresenter presenter;

    public LoginResultCallback(PasswordLoginPresenter passwordLoginPresenter) {
        this.presenter = passwordLoginPresenter;
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        if (!PatchProxy.applyVoidOneRefs(loginResponse, this, LoginResultCallback.class, "3")) {
            // A null response has nothing to hand on, so the activity is finished with RESULT_OK
            // right away, with no progress view and no logging.
            if (loginResponse == null) {
                this.presenter.getActivity().setResult(-1);
                this.presenter.getActivity().finish();
                return;
            }
            this.presenter.showProgress();
            // The content package built from the response is what gets logged, along with code 0
            // and an empty message.
            ClientContent.ContentPackage contentPackage = this.presenter.loginFragment.buildContentPackage(loginResponse, null);
            PasswordLoginPresenter presenter2 = this.presenter;
            LoginLogger.logLoginResult(7, 0, "", contentPackage, presenter2.loginFragment, presenter2.loginParams.get());
            this.presenter.loginFragment.handleLoginResponse(loginResponse, false, false);
        }
    }

    @Override
    public void onLoginResult(LoginResponse loginResponse, boolean flag) {
        if (!PatchProxy.applyVoidObjectBoolean(LoginResultCallback.class, "4", this, loginResponse, flag)) {
            // The flag argument is not used: this path is onLoginSuccess without the null check,
            // with the same false flags passed to the fragment.
            this.presenter.showProgress();
            ClientContent.ContentPackage contentPackage = this.presenter.loginFragment.buildContentPackage(loginResponse, null);
            PasswordLoginPresenter presenter2 = this.presenter;
            LoginLogger.logLoginResult(7, 0, "", contentPackage, presenter2.loginFragment, presenter2.loginParams.get());
            this.presenter.loginFragment.handleLoginResponse(loginResponse, false, false);
        }
    }

    @Override
    public void onLoginError(int code, String message) {
        if (!PatchProxy.applyVoidIntObject(LoginResultCallback.class, "2", this, code, message)) {
            ClientContent.ContentPackage contentPackage = this.presenter.loginFragment.getContentPackage();
            PasswordLoginPresenter presenter2 = this.presenter;
            LoginLogger.logLoginResult(8, code, message, contentPackage, presenter2.loginFragment, presenter2.loginParams.get());
            // The failure is recorded in the injected KEY_WAS_USER_LOGIN_FAILED reference rather
            // than in this object.
            this.presenter.loginFailed.set(Boolean.TRUE);
            this.presenter.showPasswordSwitch.setChecked(true);
            // If neither field has focus, the keyboard is left as it is.
            if (this.presenter.loginNameEdit.isFocused()) {
                ActivityUtils.showSoftInput(this.presenter.getContext(), this.presenter.loginNameEdit, true);
            } else if (this.presenter.loginPasswordEdit.isFocused()) {
                ActivityUtils.showSoftInput(this.presenter.getContext(), this.presenter.loginPasswordEdit, true);
            }
        }
    }

    @Override
    public void onLoginCancel() {
        LoginCallbackDefaults.onLoginCancel(this);
    }

    @Override
    public void showInputError() {
        if (!PatchProxy.applyVoid(this, LoginResultCallback.class, "1")) {
            // An input error is marked like a failed login, but without logging or moving the
            // keyboard.
            this.presenter.loginFailed.set(Boolean.TRUE);
            this.presenter.showPasswordSwitch.setChecked(true);
        }
    }

    @Override
    public void onNeedInputPhone() {
        LoginCallbackDefaults.onNeedInputPhone(this);
    }

    @Override
    public void onNeedGoToLogin(int code, String message) {
        LoginCallbackDefaults.onNeedGoToLogin(this, code, message);
    }

    @Override
    public void showLoadingState() {
        if (!PatchProxy.applyVoid(this, LoginResultCallback.class, "5")) {
            // Restores the button text and stops and hides the loading animation, undoing what
            // showProgress and submitLogin set up.
            this.presenter.confirmText.setVisibility(View.VISIBLE);
            this.presenter.loadingView.cancelAnimation();
            this.presenter.loadingView.setVisibility(View.GONE);
        }
    }
}
