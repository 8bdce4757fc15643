/*
 * Drives a login panel with a row of third-party and phone login icons. The constructor makes a
 * progress dialog and a LoginCallback that shows it while a third-party request runs; onCreate
 * registers a keyboard listener on the window. onBind creates the ThirdPartyLoginHandler, sets
 * each icon's visibility from platform availability, sizes the padding and shadows from the screen
 * width and attaches the click listeners. bindWithProtocolCheck gates a bind on the agreement
 * checkbox before bindThirdPartyPlatform logs the bind and starts login, and
 * launchPhoneOneKeyLogin opens the one-key page. loginType decides whether the mail icon shows and
 * which host page type keyboard events are reported for.
 */
package loginpanel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.login.util.LoginPageLauncher;

import account.Account;

import app.feed.log.AnalyticsReporter;

import env.AppEnvironment;

import app.util3.JsonObjectBuilder;
import app.util3.ResUtil;
import app.util3.SimCardUtil;

import event.ClickEventBuilder;

import experiment.LoginExperiment;

import app.factory.FactoryHolder;

import popup.window.KeyboardListenerRegistry;

import kwailogin.KwaiLoginChecker;

import login.LoginActionFactory;

import loginmodel.LoginResponse;

import loginbase.BaseLoginPresenter;

import logincallback.LoginCallback;
import logincallback.LoginCallbackDefaults;

import loginhost.LoginPageHost;

import loginlog.KeyboardStateLogger;
import loginlog.ThirdPartyBindLogger;

import loginmodel.LoginPageInfo;

import onekeylogin.OneKeyLoginSupport;

import app.host.HomeFeedHost;
import app.host.ToolbarHost;

import app.dialog.DialogStateListener;

import app.login.common.ProtocolDialogs;

import app.login.dialog.ProtocolDialogParams;

import login.flow.ThirdPartyLoginHandler;

import thirdparty.ThirdPartyPlatforms;
import auth.AccountFinder;

import util.ActivityUtils;
import util.ViewBinder;
import util.WebUrlUtils;

public class LoginPanelPresenter extends BaseLoginPresenter {
    /**
     * Injected through inject in doInject; passed to every login and launch this panel starts.
     */
    public LoginPageInfo loginParams;
    /**
     * Shown by thirdLoginCallback.onRequestStart under the tag thirdloginloading and closed by its
     * dismissProgress.
     */
    public ProgressFragment progressFragment;
    /**
     * Created in onCreate; forwards keyboard open and close to reportKeyboardState.
     */
    public KeyboardListenerRegistry.KeyboardHeightListener keyboardListener;
    /**
     * Passed to pageLogger.login; error, success and cancel fall back to LoginCallbackDefaults.
     */
    public LoginCallback thirdLoginCallback;
    /**
     * Injected FRAGMENT whose buildContentPackage supplies the content for the bind logs and the
     * listeners' click logs.
     */
    public LoginFragment loginFragment;
    public KwaiImageView wechatLoginView;
    public KwaiImageView qqLoginView;
    public KwaiImageView kwaiAppLoginView;
    public KwaiImageView sinaLoginView;
    public KwaiImageView mailLoginView;
    public Button switchLoginWayButton;
    /**
     * Page type this panel serves; 2 shows the mail icon, and it must equal the host's
     * getLoginPageType for keyboard events to be logged.
     */
    public int loginType;
    public KwaiImageView phoneOneKeyLoginView;
    /**
     * Row of login icons; onBind computes its horizontal padding and the left margin of every
     * child after the first.
     */
    public ViewGroup loginContainer;
    public View leftShadow;
    public View rightShadow;
    /**
     * Created in onBind, so bindThirdPartyPlatform can only run after onBind.
     */
    public ThirdPartyLoginHandler pageLogger;

    /**
     * The whole body, including the progress dialog and callback, is skipped when PatchProxy
     * returns true.
     */
    public LoginPanelPresenter(int loginType) {
        super();
        if (PatchProxy.applyVoidInt(LoginPanelPresenter.class, "1", this, loginType)) {
            return;
        }
        this.progressFragment = new ProgressFragment();
        this.thirdLoginCallback = new LoginCallback() {
            @Override
            public void dismissProgress() {
                if (PatchProxy.applyVoid(this, getClass(), "2")) {
                    return;
                }
                LoginPanelPresenter.this.progressFragment.dismiss();
            }

            @Override
            public void onRequestStart() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                LoginPanelPresenter loginPanelPresenter = LoginPanelPresenter.this;
                // Casts the activity to FragmentActivity to reach the support fragment manager, so
                // the host must be one.
                loginPanelPresenter.progressFragment.showDialog(((FragmentActivity) loginPanelPresenter.getActivity()).getSupportFragmentManager(), "thirdloginloading");
            }

            @Override
            public void onError(int status) {
                LoginCallbackDefaults.onStatusChanged(this, status);
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                LoginCallbackDefaults.onLoginSuccess(this, loginResponse);
            }

            @Override
            public void onCancel() {
                LoginCallbackDefaults.onCancel(this);
            }
        };
        // The argument replaces the default 2 straight away.
        this.loginType = 2;
        this.loginType = loginType;
    }

    /**
     * Opens the PHONE_ONE_KEY_V4_LOGIN page marked as coming from PHONE_MAIL_LOGIN, with the
     * AnimationIntentConfigurer extras and request code 0. PhoneOneKeyLoginClickListener calls it
     * directly when OneKeyLoginManager already has a prefetch result.
     */
    public final void launchPhoneOneKeyLogin() {
        if (PatchProxy.applyVoid(this, LoginPanelPresenter.class, "15")) {
            return;
        }
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_ONE_KEY_V4_LOGIN);
        launcher.setContext(getActivity());
        LoginPageLauncher fromPageLauncher = launcher.fromPage(LoginPageLauncher.FromPage.PHONE_MAIL_LOGIN);
        fromPageLauncher.setIntentDecorator(AnimationIntentConfigurer.instance);
        fromPageLauncher.setLoginParams(this.loginParams);
        fromPageLauncher.launch(0);
        // The result listener is set after launch is called; on result -1
        // LoginSwitchResultFinisher sets that result and finishes this activity.
        fromPageLauncher.setResultListener(new LoginSwitchResultFinisher(this));
    }

    /**
     * Binds the platform at once when the agreement is checked. Otherwise it hides the soft
     * keyboard and shows the protocol dialog, and on dismiss it binds only if the agreement is now
     * checked, so closing the dialog unchecked starts nothing.
     */
    public final void bindWithProtocolCheck(int platform) {
        if (PatchProxy.applyVoidInt(LoginPanelPresenter.class, "12", this, platform)) {
            return;
        }
        if (!isAgreementChecked()) {
            ActivityUtils.hideSoftInput(getActivity().getWindow());
            ProtocolDialogs.showDialog(getActivity(), new ProtocolDialogParams(false, this.loginParams, new DialogStateListener() {
                @Override
                public void onDismiss() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // Same order as in LoginPopupDismissListener: hideDialog runs before the
                    // agreement is read again.
                    ProtocolDialogs.hideDialog(LoginPanelPresenter.this.agreementView);
                    if (LoginPanelPresenter.this.isAgreementChecked()) {
                        LoginPanelPresenter.this.bindThirdPartyPlatform(platform);
                    }
                }

                @Override
                public void onShow() {
                }
            }));
            return;
        }
        bindThirdPartyPlatform(platform);
    }

    /**
     * Turns the bind platform code into a login platform, logs a bind event with action 826 and
     * starts login through pageLogger. For example, 6 becomes 8, 5 becomes 6, 7 stays 7 and any
     * other code becomes 0. The login starts even when PatchProxy skips the logging.
     */
    public void bindThirdPartyPlatform(int platform) {
        if (PatchProxy.applyVoidInt(LoginPanelPresenter.class, "13", this, platform)) {
            return;
        }
        // Maps the bind platform to the platform id used for login
        int loginPlatform;
        if (platform == 6) {
            loginPlatform = 8;
        } else if (platform == 5) {
            loginPlatform = 6;
        } else if (platform == 7) {
            loginPlatform = 7;
        } else {
            loginPlatform = 0;
        }
        Account account = AccountFinder.find(getActivity(), loginPlatform);
        // With the new style and a found account, the log also records the account's availability
        // as thirty_app_install TRUE or FALSE; otherwise a plain element event is logged.
        if (LoginExperiment.isNewStyle() && account != null) {
            ClientContent.ContentPackage contentPackage = this.loginFragment.buildContentPackage();
            boolean isAvailable = account.isAvailable();
            if (!PatchProxy.applyVoidObjectIntBoolean(ThirdPartyBindLogger.class, "4", null, contentPackage, platform, isAvailable)) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                ClientContent.ThirdPartyBindPackage thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage();
                thirdPartyBindPackage.platform = platform;
                elementPackage.action = 826;
                contentPackage.thirdPartyBindPackage = thirdPartyBindPackage;
                JsonObjectBuilder create = JsonObjectBuilder.create();
                create.putString("thirty_app_install", isAvailable ? "TRUE" : "FALSE");
                elementPackage.params = create.toJson();
                AnalyticsReporter.logEvent(new ClickEventBuilder().setType(1).setElementPackage(elementPackage).setContentPackage(contentPackage));
            }
        } else {
            ClientContent.ContentPackage contentPackage = this.loginFragment.buildContentPackage();
            if (!PatchProxy.applyVoidObjectInt(ThirdPartyBindLogger.class, "3", null, contentPackage, platform)) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                ClientContent.ThirdPartyBindPackage thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage();
                thirdPartyBindPackage.platform = platform;
                elementPackage.action = 826;
                contentPackage.thirdPartyBindPackage = thirdPartyBindPackage;
                AnalyticsReporter.logElementEvent(1, elementPackage, contentPackage);
            }
        }
        // Uses loginPlatform rather than the bind code, so an unmapped code logs in with platform
        // 0.
        this.pageLogger.login((GifshowActivity) getActivity(), loginPlatform, null, this.thirdLoginCallback, this.loginParams, "");
    }

    /**
     * Both values use inject, unlike LoginEntryPresenter, which treats the page params as
     * nullable.
     */
    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, LoginPanelPresenter.class, "3")) {
            return;
        }
        super.doInject();
        this.loginFragment = (LoginFragment) inject("FRAGMENT");
        this.loginParams = (LoginPageInfo) inject("LOGIN_PAGE_PARAMS");
    }

    /**
     * Attaches a keyboard height listener to the activity window; an opening reports false and a
     * closing reports true, since reportKeyboardState's flag means closed.
     */
    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, LoginPanelPresenter.class, "2")) {
            return;
        }
        this.keyboardListener = new KeyboardListenerRegistry.KeyboardHeightListener() {
            @Override
            public void onKeyboardOpen(int height) {
                if (PatchProxy.applyVoidInt(getClass(), "2", this, height)) {
                    return;
                }
                LoginPanelPresenter.this.reportKeyboardState(false);
            }

            @Override
            public void onKeyboardClose(int height) {
                if (PatchProxy.applyVoidInt(getClass(), "1", this, height)) {
                    return;
                }
                LoginPanelPresenter.this.reportKeyboardState(true);
            }
        };
        KeyboardListenerRegistry.attachToWindow(getActivity().getWindow(), this.keyboardListener);
    }

    /**
     * Runs three PatchProxy-guarded stages, each skippable on its own: visibility, sizing and
     * click listeners. pageLogger is created before them, so it is set even when every stage is
     * skipped.
     */
    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginPanelPresenter.class, "5")) {
            return;
        }
        this.pageLogger = (ThirdPartyLoginHandler) LoginActionFactory.createAction(6);
        if (!PatchProxy.applyVoid(this, LoginPanelPresenter.class, "6")) {
            // Each third-party icon shows only when its platform is available; GONE removes it
            // from the row so the other icons close up.
            this.qqLoginView.setVisibility(ThirdPartyPlatforms.isQqAvailable(getActivity()) ? View.VISIBLE : View.GONE);
            this.wechatLoginView.setVisibility(ThirdPartyPlatforms.isWechatAvailable(getActivity()) ? View.VISIBLE : View.GONE);
            // The wechat icon is forced visible while the HomeFeedHost from FactoryHolder reports
            // loading, overriding the availability check above.
            if (((HomeFeedHost) FactoryHolder.get(-908290672)).isLoading()) {
                this.wechatLoginView.setVisibility(View.VISIBLE);
            }
            this.sinaLoginView.setVisibility(ThirdPartyPlatforms.isSinaAvailable(getActivity()) ? View.VISIBLE : View.GONE);
            this.kwaiAppLoginView.setVisibility(KwaiLoginChecker.isKwaiLoginAvailable(getActivity(), this.loginParams) ? View.VISIBLE : View.GONE);
            this.kwaiAppLoginView.setPlaceHolderImage(R.drawable.login_app_account_icon);
            ((ToolbarHost) FactoryHolder.get(949313157)).isVisibleToUser();
            // Only loginType 2 shows the mail icon.
            if (this.loginType == 2) {
                this.mailLoginView.setVisibility(View.VISIBLE);
            } else {
                this.mailLoginView.setVisibility(View.GONE);
            }
            // One-key login needs all three: OneKeyLoginSupport, WebUrlUtils availability and a
            // SIM card.
            if (OneKeyLoginSupport.isSupported(getContext()) && WebUrlUtils.isAvailable(getContext()) && SimCardUtil.hasSimCard(getContext())) {
                this.phoneOneKeyLoginView.setVisibility(View.VISIBLE);
            } else {
                this.phoneOneKeyLoginView.setVisibility(View.GONE);
            }
        }
        if (!PatchProxy.applyVoid(this, LoginPanelPresenter.class, "7")) {
            // Each side space is 13.8% of the screen width: on a 1080 px screen, 0.276 * 1080 / 2
            // = 149.04, truncated to 149 px, used as the container padding and as each shadow's
            // width.
            int screenWidth = ActivityUtils.getScreenWidth(AppEnvironment.appContext);
            double width = screenWidth;
            int spaceSize = (int) (0.276 * width / 2.0);
            this.loginContainer.setPadding(spaceSize, 0, spaceSize, 0);
            ViewGroup.LayoutParams layoutParams = this.leftShadow.getLayoutParams();
            layoutParams.width = spaceSize;
            this.leftShadow.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = this.rightShadow.getLayoutParams();
            layoutParams2.width = spaceSize;
            this.rightShadow.setLayoutParams(layoutParams2);
            // In the old style, the remaining 72.4% of the width minus 247 dp is split into four
            // gaps, set as the left margin of every icon after the first, with a 5 dp floor. For
            // example, at 1080 px and 3 px per dp, (781.92 - 741) / 4 = 10.23 gives 10 px, below
            // 15 px, so 15 px is used.
            if (!PatchProxy.applyVoidInt(LoginPanelPresenter.class, "8", this, screenWidth) && !LoginExperiment.isNewStyle()) {
                int margin = (int) ((width * 0.724 - ResUtil.dpToPx(247.0F)) / 4.0);
                if (margin < ResUtil.dpToPx(5.0F)) {
                    margin = ResUtil.dpToPx(5.0F);
                }
                for (int i = 1; i < this.loginContainer.getChildCount(); i++) {
                    ((LinearLayout.LayoutParams) this.loginContainer.getChildAt(i).getLayoutParams()).leftMargin = margin;
                }
            }
        }
        // The mail icon switches login way through SwitchLoginClickListener, and kwaiAppLoginView
        // starts startKwaiLogin through PhoneMailLoginClickListener; hidden icons still get their
        // listeners.
        if (!PatchProxy.applyVoid(this, LoginPanelPresenter.class, "9")) {
            this.mailLoginView.setOnClickListener(new SwitchLoginClickListener(this));
            this.kwaiAppLoginView.setOnClickListener(new PhoneMailLoginClickListener(this));
            this.qqLoginView.setOnClickListener(new QqLoginClickListener(this));
            this.wechatLoginView.setOnClickListener(new WechatLoginClickListener(this));
            this.sinaLoginView.setOnClickListener(new SinaLoginClickListener(this));
            this.phoneOneKeyLoginView.setOnClickListener(new PhoneOneKeyLoginClickListener(this));
        }
    }

    /**
     * Logs a keyboard close when the flag is true and an open otherwise, but only if the activity
     * is a LoginPageHost whose current page type equals loginType, so panels for other page types
     * log nothing.
     */
    public void reportKeyboardState(boolean keyboardClosed) {
        if (PatchProxy.applyVoidBoolean(LoginPanelPresenter.class, "16", this, keyboardClosed)) {
            return;
        }
        if (getActivity() != null && (getActivity() instanceof LoginPageHost) && ((LoginPageHost) getActivity()).getLoginPageType() == this.loginType) {
            if (keyboardClosed) {
                KeyboardStateLogger.logKeyboardClose();
            } else {
                KeyboardStateLogger.logKeyboardOpen();
            }
        }
    }

    /**
     * Assigns the views that onBind and the click listeners use, so it must run before onBind.
     */
    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LoginPanelPresenter.class, "4")) {
            return;
        }
        super.doBindView(view);
        this.wechatLoginView = (KwaiImageView) ViewBinder.findView(view, R.id.wechat_login_view);
        this.qqLoginView = (KwaiImageView) ViewBinder.findView(view, R.id.qq_login_view);
        this.kwaiAppLoginView = (KwaiImageView) ViewBinder.findView(view, R.id.kwai_app_login_view);
        this.sinaLoginView = (KwaiImageView) ViewBinder.findView(view, R.id.sina_login_view);
        this.mailLoginView = (KwaiImageView) ViewBinder.findView(view, R.id.mail_login_view);
        this.switchLoginWayButton = (Button) ViewBinder.findView(view, R.id.switch_login_way);
        this.phoneOneKeyLoginView = (KwaiImageView) ViewBinder.findView(view, R.id.phone_one_key_login_view);
        this.loginContainer = (ViewGroup) ViewBinder.findView(view, R.id.login_container);
        this.leftShadow = ViewBinder.findView(view, R.id.left_shadow);
        this.rightShadow = ViewBinder.findView(view, R.id.right_shadow);
    }
}
