/*
 * Holds the login page's shared parameters and wires the title bar. doInject reads the page info,
 * the fragment, an entry-point flag and an optional phone-validity subject. doBindView finds the
 * title bar and the phone, login-name and country-code views, and onBind sets the left and right
 * title buttons. PhoneValidConsumer keeps phoneValid current while the subject emits.
 */
package app.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import loginbase.BaseLoginPresenter;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import loginmodel.LoginPageInfo;

public class LoginParamsPresenter extends BaseLoginPresenter {
    /**
     * May be null, since it comes from injectOptional; onBind checks for null before subscribing.
     */
    public io.reactivex.subjects.PublishSubject<Boolean> phoneValidSubject;
    public EditText phoneEditText;
    public EditText loginNameEditText;
    public String phone;
    public String password;
    public boolean phoneValid;
    public TextView countryCodeView;
    public LoginFragment loginFragment;
    public KwaiActionBar titleBar;
    public LoginPageInfo loginParams;
    public boolean fromOneKeyLoginPage;
    public callback.ActivityResultListener pageListener;

    /**
     * Starts phone and password as empty strings and phoneValid as false, the state before any
     * input or validity signal arrives.
     */
    public LoginParamsPresenter() {
        if (PatchProxy.applyVoid(this, LoginParamsPresenter.class, "1")) {
            return;
        }
        this.phone = "";
        this.password = "";
        this.phoneValid = false;
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, LoginParamsPresenter.class, "2")) {
            return;
        }
        // Runs the base class injection before this presenter's own lookups.
        super.doInject();
        this.phoneValidSubject = (io.reactivex.subjects.PublishSubject) injectOptional("KEY_IS_INPUT_PHONE_ELEGAL");
        this.loginParams = (LoginPageInfo) inject("LOGIN_PAGE_PARAMS");
        this.loginFragment = (LoginFragment) inject("FRAGMENT");
        // Unboxing throws NullPointerException if the injected flag is null.
        this.fromOneKeyLoginPage = ((Boolean) inject("FROM_ONE_KEY_LOGIN_PAGE")).booleanValue();
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginParamsPresenter.class, "4")) {
            return;
        }
        // The left button is set only when the fragment is a SheetConfigProvider and the
        // PatchProxy check for "5" does not take over. A page opened from the one-key page shows a
        // close icon; any other page shows a back icon.
        if (!PatchProxy.applyVoid(this, LoginParamsPresenter.class, "5") && (this.loginFragment instanceof backhandler.SheetConfigProvider)) {
            titleBar.setLeftButton(this.fromOneKeyLoginPage ? R.drawable.login_title_close : R.drawable.login_title_back).setLeftButtonClickListener(new ActionBarBackListener(this));
        }
        if (!PatchProxy.applyVoid(this, LoginParamsPresenter.class, "6")) {
            // A logged-in user gets no right button (-1). Otherwise a forget-password button is
            // shown and phone-validity updates are subscribed, with the subscription registered
            // through autoDispose.
            if (QCurrentUser.me().isLogined()) {
                titleBar.setRightButton(-1);
            } else {
                titleBar.setRightButton(R.string.login_title_forget_password);
                titleBar.setRightButtonClickListener(new ActionBarRightListener(this));
                io.reactivex.Observable observable = this.phoneValidSubject;
                if (observable != null) {
                    autoDispose(observable.subscribe(new PhoneValidConsumer(this)));
                }
            }
        }
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LoginParamsPresenter.class, "3")) {
            return;
        }
        super.doBindView(view);
        this.titleBar = (KwaiActionBar) util.ViewBinder.findView(view, R.id.title_root);
        this.phoneEditText = (EditText) util.ViewBinder.findView(view, R.id.phone_et);
        this.loginNameEditText = (EditText) util.ViewBinder.findView(view, R.id.login_name_et);
        this.countryCodeView = (TextView) util.ViewBinder.findView(view, R.id.country_code);
    }
}
