/*
 * Runs the password login form. doBindView finds the name, password, switch, confirm button and
 * loading views. onInitialize injects the page params, the fragment, the failure flag and an
 * optional password-login subject. onBind disables the confirm button and routes its taps to
 * ShowPopupClickListener. submitLogin checks the name against an e-mail pattern, shows the loading
 * animation and starts the login with a LoginResultCallback that reports back here. Each emission
 * on the password-login subject dismisses any set popup through PasswordLoginSubscriber.
 */
package login.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import animation.AnimationUrlProvider;

import io.reactivex.subjects.PublishSubject;
import app.toast.KsToast;

import loginbase.BaseLoginPresenter;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import holder.Reference;

import java.util.regex.Pattern;

import model.LoginAccountParams;

import loginmodel.LoginPageInfo;

import io.reactivex.Observable;

import util.ActivityUtils;
import util.StringUtils;
import util.ViewBinder;

public class PasswordLoginPresenter extends BaseLoginPresenter {
    public LottieAnimationView loadingView;
    public TextView confirmText;
    /**
     * Page info shared through injection. onBind fills it with a fresh LoginPageInfo when it is
     * empty, and submitLogin passes it to startLogin.
     */
    public Reference<LoginPageInfo> loginParams;
    public LoginFragment loginFragment;
    /**
     * Set to TRUE by submitLogin on an invalid name, and by LoginResultCallback on an error or an
     * input error.
     */
    public Reference<Boolean> loginFailed;
    /**
     * In the code shown, only PasswordLoginSubscriber reads this, dismissing it when it is
     * non-null.
     */
    public com.kwai.library.widget.popup.common.Popup popup;
    public PublishSubject<Boolean> passwordLoginFlag;
    public EditText loginNameEdit;
    public EditText loginPasswordEdit;
    public Switch showPasswordSwitch;
    public RelativeLayout confirmButton;
    /**
     * Created in the constructor; it supplies the loading animation URL used in submitLogin.
     */
    public AnimationUrlProvider animationHelper;

    public void showProgress() {
        if (!PatchProxy.applyVoid(this, PasswordLoginPresenter.class, "9")) {
            // The button text gives way to the loading view.
            this.confirmText.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInitialize() {
        if (!PatchProxy.applyVoid(this, PasswordLoginPresenter.class, "2")) {
            super.onInitialize();
            // Only KEY_IS_PASSWORD_LOGIN is injected as optional, so passwordLoginFlag may be
            // null, which onBind checks before subscribing.
            this.loginParams = injectReference("LOGIN_PAGE_PARAMS");
            Object obj = inject("FRAGMENT");
            this.loginFragment = (LoginFragment) obj;
            this.loginFailed = injectReference("KEY_WAS_USER_LOGIN_FAILED");
            this.passwordLoginFlag = (PublishSubject) injectOptional("KEY_IS_PASSWORD_LOGIN");
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, PasswordLoginPresenter.class, "4")) {
            // Guarantees a non-null LoginPageInfo before submitLogin and the agreement dialog read
            // it.
            if (this.loginParams.get() == null) {
                this.loginParams.set(new LoginPageInfo());
            }
            if (!PatchProxy.applyVoid(this, PasswordLoginPresenter.class, "5")) {
                // The confirm button starts out disabled here.
                this.confirmButton.setEnabled(false);
                this.confirmButton.setOnClickListener(new ShowPopupClickListener(this));
            }
            Observable<Boolean> observable = this.passwordLoginFlag;
            if (observable != null) {
                // The subscription is handed to addDisposable rather than kept in a field.
                addDisposable(observable.subscribe(new PasswordLoginSubscriber(this)));
            }
        }
    }

    public void submitLogin() {
        if (!PatchProxy.applyVoid(this, PasswordLoginPresenter.class, "6")) {
            // The account has to look like an e-mail address
            if (!Pattern.matches("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+", this.loginNameEdit.getText())) {
                // A rejected name marks the login failed, shows a toast and puts focus and the
                // keyboard back on the name field, and no request is sent.
                this.loginFailed.set(Boolean.TRUE);
                KsToast.makeTextRes(R.style.toast_style_alert, R.string.login_mail_invalid_toast);
                this.loginNameEdit.requestFocus();
                ActivityUtils.showSoftInput(getContext(), this.loginNameEdit, true);
                return;
            }
            if (!PatchProxy.applyVoid(this, PasswordLoginPresenter.class, "7")) {
                this.confirmText.setVisibility(View.GONE);
                // The loading view plays animation 2 from the provider in place of the button
                // text, until LoginResultCallback.showLoadingState restores the text.
                this.loadingView.setAnimationFromUrl(this.animationHelper.getAnimationUrl(2));
                this.loadingView.playAnimation();
                this.loadingView.setVisibility(View.VISIBLE);
                LoginAccountParams accountParams;
                // Patch point "8" may supply the params; otherwise they are built from the two
                // fields as a mail login with mCurrentPhoneInput false.
                Object patched = PatchProxy.apply(this, PasswordLoginPresenter.class, "8");
                if (patched != PatchProxyResult.class) {
                    accountParams = (LoginAccountParams) patched;
                } else {
                    accountParams = new LoginAccountParams();
                    accountParams.mLoginMailAccount = StringUtils.getText(this.loginNameEdit).toString();
                    accountParams.mLoginPassword = StringUtils.getText(this.loginPasswordEdit).toString();
                    accountParams.mCurrentPhoneInput = false;
                }
                // The callback is bound to this presenter, so the outcome comes back through
                // showProgress, loginFailed and the show-password switch.
                startLogin(false, accountParams, this.loginParams.get(), new LoginResultCallback(this));
            }
        }
    }

    @Override
    public void doBindView(View rootView) {
        if (!PatchProxy.applyVoidOneRefs(rootView, this, PasswordLoginPresenter.class, "3")) {
            // Calls super.doBindView first, then binds this form's six views; onBind, submitLogin
            // and LoginResultCallback use them without null checks.
            super.doBindView(rootView);
            this.loginNameEdit = (EditText) ViewBinder.bindViewById(rootView, R.id.login_name_et);
            this.loginPasswordEdit = (EditText) ViewBinder.bindViewById(rootView, R.id.login_psd_et);
            this.showPasswordSwitch = (Switch) ViewBinder.bindViewById(rootView, R.id.show_psd_btn);
            this.confirmButton = (RelativeLayout) ViewBinder.bindViewById(rootView, R.id.confirm_btn);
            this.loadingView = (LottieAnimationView) ViewBinder.bindViewById(rootView, R.id.confirm_progress_bar);
            this.confirmText = (TextView) ViewBinder.bindViewById(rootView, R.id.confirm_btn_text);
        }
    }

    public PasswordLoginPresenter() {
        if (!PatchProxy.applyVoid(this, PasswordLoginPresenter.class, "1")) {
            this.animationHelper = new AnimationUrlProvider();
        }
    }
}
