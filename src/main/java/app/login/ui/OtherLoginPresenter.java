/*
 * Drives a single alternative-login entry view. On bind it sets mIsPasswordLogin on the injected
 * page parameters. On click it reports the tap, publishes true on otherLoginClickSubject and
 * starts one of three flows chosen by loginType. The static helpers build a LoginPageLauncher with
 * the page parameters and request code 0, and hand otherLoginClickCallback to a result callback.
 */
package app.login.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import carrier.CarrierAuth;
import app.login.config.LoginConfigHolder;
import app.login.config.LoginState;
import app.login.helper.LoginModeDecider;
import app.login.log.LoginClickReporter;
import loginmodel.LoginPageInfo;
import io.reactivex.subjects.PublishSubject;
import app.util.StringUtils;
import util.ViewBinder;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.SafeClickListener;
import com.velbeno.login.util.LoginPageLauncher;

public class OtherLoginPresenter extends PresenterV2 {
    public PublishSubject<Boolean> otherLoginClickCallback;

    public LoginPageInfo loginParams;

    public PublishSubject<Boolean> otherLoginClickSubject;

    public View otherLoginView;
    /**
     * Fixed by the constructor and read on every click. The comparisons use >=, so loginType 5
     * still takes the carrier branch, and the default 0 opens phone login.
     */
    public int loginType = 0;
    /**
     * Only a number that StringUtils.isEmpty rejects as empty skips the click report.
     */
    public String phoneNumber;

    public OtherLoginPresenter(int type, String phoneStr) {
        if (PatchProxy.applyVoidIntObject(OtherLoginPresenter.class, "1", this, type, phoneStr)) {
            return;
        }
        loginType = type;
        phoneNumber = phoneStr;
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, OtherLoginPresenter.class, "2")) {
            return;
        }
        loginParams = (LoginPageInfo) inject("LOGIN_PAGE_PARAMS");
        otherLoginClickSubject = (PublishSubject<Boolean>) inject("KEY_OTHER_LOGIN_BTN_CLICK");
        otherLoginClickCallback = (PublishSubject<Boolean>) inject("KEY_OTHER_LOGIN_BTN_CLICK_CALLBACK");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, OtherLoginPresenter.class, "4")) {
            return;
        }
        if (loginParams != null) {
            // Password login is flagged only when one-key login is not disabled in
            // LoginConfigHolder and LoginState.getLoginType() returns 2, so type 1 gives false.
            // This is skipped when no page parameters were injected.
            loginParams.mIsPasswordLogin = !LoginConfigHolder.isOneKeyDisabled() && (LoginState.getLoginType() == 2);
        }

        otherLoginView.setOnClickListener(new DialogHost() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                if (!StringUtils.isEmpty(phoneNumber)) {
                    // The reported label assumes otherLoginView is a TextView; the cast throws
                    // otherwise.
                    LoginClickReporter.reportLogin(
                            phoneNumber, loginParams, ((TextView) otherLoginView).getText().toString());
                }

                if (otherLoginClickSubject != null) {
                    otherLoginClickSubject.onNext(true);
                }
                // 3 and above: carrier one-key auth; 2: app login if available; otherwise phone login
                if (loginType >= 3) {
                    // Here this is the DialogHost click listener, not the presenter;
                    // OneKeyLoginCallback reaches the presenter through its presenter field.
                    CarrierAuth.startOneKeyAuth(getContext(), new OneKeyLoginCallback(this), 1);
                } else if (loginType >= 2) {
                    // launchLogin then picks app login or phone login through LoginModeDecider.
                    launchLogin(getContext(), LoginPageLauncher.FromPage.DIALOG_PHONE_ONE_KEY, loginParams, otherLoginClickCallback);
                } else {
                    launchPhoneLogin(getContext(), LoginPageLauncher.FromPage.UNIDENTIFIED, loginParams, otherLoginClickCallback);
                }
            }
        });
        otherLoginView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Object ret = PatchProxy.applyTwoRefs(v, event, this, getClass(), "1");
                if (ret != PatchProxyResult.class) {
                    return (Boolean) ret;
                }
                // Dims the view on press and restores it on release or cancel.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    otherLoginView.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    otherLoginView.setAlpha(1f);
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, OtherLoginPresenter.class, "3")) {
            return;
        }
        // Only this view is bound, and onBind dereferences it without a check.
        otherLoginView = ViewBinder.bind(rootView, R.id.other_login_view);
    }

    /**
     * Builds a KWAI_APP_LOGIN launcher. It differs from launchPhoneLogin only in its intent
     * decorator, EnterAnimIntentConfig, and its result callback, CompletionResultCallback.
     */
    public static void launchAppLogin(
            Context context,
            LoginPageLauncher.FromPage page, LoginPageInfo model, PublishSubject<Boolean> callback) {
        if (PatchProxy.applyVoidFourRefs(context, page, model, callback, null, OtherLoginPresenter.class, "6")) {
            return;
        }
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.KWAI_APP_LOGIN);
        launcher.setContext(context);
        LoginPageLauncher pageLauncher = launcher.fromPage(page);
        pageLauncher.setLoginParams(model);
        pageLauncher.setIntentDecorator(EnterAnimIntentConfig.INSTANCE);
        pageLauncher.setRequestCode(0);
        pageLauncher.launch(new CompletionResultCallback(callback));
    }

    /**
     * Builds a PHONE_LOGIN launcher with DefaultAnimIntentConfig and wraps the callback in
     * ResultSignalCallback.
     */
    public static void launchPhoneLogin(
            Context context,
            LoginPageLauncher.FromPage page, LoginPageInfo model, PublishSubject<Boolean> callback) {
        if (PatchProxy.applyVoidFourRefs(context, page, model, callback, null, OtherLoginPresenter.class, "7")) {
            return;
        }
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN);
        launcher.setContext(context);
        LoginPageLauncher pageLauncher = launcher.fromPage(page);
        pageLauncher.setLoginParams(model);
        pageLauncher.setRequestCode(0);
        pageLauncher.setIntentDecorator(DefaultAnimIntentConfig.INSTANCE);
        pageLauncher.launch(new ResultSignalCallback(callback));
    }

    /**
     * Chooses the helper by LoginModeDecider.isAppLoginEnabled(context, model) and passes the same
     * arguments on unchanged.
     */
    public static void launchLogin(Context context,
                                   LoginPageLauncher.FromPage page, LoginPageInfo model, PublishSubject<Boolean> callback) {
        if (PatchProxy.applyVoidFourRefs(context, page, model, callback, null, OtherLoginPresenter.class, "5")) {
            return;
        }
        if (LoginModeDecider.isAppLoginEnabled(context, model)) {
            launchAppLogin(context, page, model, callback);
        } else
            launchPhoneLogin(context, page, model, callback);
    }

    /** The entry's click handler; the one-key result reaches this presenter through it. */
    public abstract class DialogHost extends SafeClickListener {
        /**
         * Captures the enclosing presenter when the listener is built, so code that receives only
         * the listener can still reach the presenter.
         */
        public final OtherLoginPresenter presenter = OtherLoginPresenter.this;
    }
}
