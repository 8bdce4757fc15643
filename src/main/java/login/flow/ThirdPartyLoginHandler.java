/*
 * Drives login through a third-party platform such as QQ, Sina or WeChat. login may first run a
 * server pre-check through a ProgressLoginTransformer, with LoginPresenterAction taking the
 * success; otherwise it calls loginWithPlatform directly. loginWithPlatform finds the platform
 * Account, checks that it is usable and that the network is up, then starts the platform's own
 * authorization. On success, a key pair is generated and ThirdPartyBindRequest runs, and
 * LoginProgressSuccessHandler and LoginErrorHandler receive the outcome. ThirdPartyBindRequest
 * shares the recorder helper.
 */
package login.flow;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.util.ActivityPendingLaunchUtil;
import com.velbeno.retrofit.model.KwaiException;

import java.util.Map;

import app.login5.LoginApi;
import app.toast.KsToast;
import loginmodel.LoginPageInfo;
import logging.AccountLogWriter;
import logging.LoginLogger;
import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginbase.LoginTaskUtil;
import loginbase.LoginTransformers;
import loginbase.ProgressLoginTransformer;
import auth.AccountFinder;
import response.ApiResponse;
import apimodel.ActionResponse;
import social.SocialLoginConfig;
import prefs.PrefsHolder;
import service.ServiceLocator;
import loader.LoginConfig;
import account.Account;
import util.ActivityUtils;
import util.StringUtils;
import util.WebUrlUtils;
import report.ApiErrorReporter;
import loginmodel.LoginResponse;
import errors.ProgressCallback;
import logincallback.LoginCallback;
import com.kuaishou.llmerchant.R;

public class ThirdPartyLoginHandler
implements LoginAction {
    public io.reactivex.disposables.Disposable progressListener;
    public LoginHelper recorder;

    public ThirdPartyLoginHandler() {
        // When PatchProxy handles construction, recorder stays null.
        if (PatchProxy.applyVoid(this, ThirdPartyLoginHandler.class, "1")) {
            return;
        }
        this.recorder = new LoginHelper();
    }

    /**
     * Copies the response's new-third-party-user flag onto QCurrentUser.ME in one startEdit and
     * commitChanges edit; a PatchProxy override skips it.
     */
    public final void markNewThirdPartyUser(LoginResponse loginResponse) {
        if (PatchProxy.applyVoidOneRefs(loginResponse, this, ThirdPartyLoginHandler.class, "10")) {
            return;
        }
        QCurrentUser.ME.startEdit().setIsNewThirdPartyPlatformUser(loginResponse.mIsNewThirdPlatformUser).commitChanges();
    }

    /**
     * Maps platform 8 to the QQ register categories and 6 to the WeChat ones, and withPhone picks
     * the _WITH_PHONE variant. For example, (6, true) gives
     * NEW_WECHAT_PLATFORM_REGISTER_WITH_PHONE, while any other platform, such as 7, gives null.
     */
    public static ActivityPendingLaunchUtil.PendingCategory pendingCategoryFor(int platform, boolean withPhone) {
        if (platform == 8) {
            if (!withPhone) return ActivityPendingLaunchUtil.PendingCategory.NEW_QQ_PLATFORM_REGISTER;
            return ActivityPendingLaunchUtil.PendingCategory.NEW_QQ_PLATFORM_REGISTER_WITH_PHONE;
        }
        if (platform != 6) return null;
        if (!withPhone) return ActivityPendingLaunchUtil.PendingCategory.NEW_WECHAT_PLATFORM_REGISTER;
        return ActivityPendingLaunchUtil.PendingCategory.NEW_WECHAT_PLATFORM_REGISTER_WITH_PHONE;
    }

    /**
     * Entry point for a platform login; loginCallback must not be null, since it gets onError(-1)
     * when the pre-check fails.
     */
    public void login(final GifshowActivity gifshowActivity, final int platform, final String loginEntry, @androidx.annotation.NonNull final LoginCallback loginCallback, final LoginPageInfo loginPageInfo, final String bindSource) {
        if (PatchProxy.isSupport(ThirdPartyLoginHandler.class) && PatchProxy.applyVoid(new Object[]{gifshowActivity, Integer.valueOf(platform), loginEntry, loginCallback, loginPageInfo, bindSource}, this, ThirdPartyLoginHandler.class, "2")) {
            return;
        }
        Object configResult = PatchProxy.apply(null, LoginConfig.class, "1");
        // The pre-check runs when a PatchProxy override returns true or, without one, when the
        // EnableSfAccountRequest preference is true; with no stored value the preference reads
        // false and login goes straight to loginWithPlatform.
        if (configResult != PatchProxyResult.class ? ((Boolean) configResult).booleanValue()
                : PrefsHolder.preferences.getBoolean("EnableSfAccountRequest", false)) {
            // Platform 8 gives "QQ", 7 gives "Sina" and 6 gives "WeChat"; any other number sends
            // null to preCheckLogin.
            String platformName = platform != 8 ? (platform != 7 ? (platform != 6 ? null : "WeChat") : "Sina") : "QQ";
            io.reactivex.Observable<ApiResponse<ActionResponse>> request = ((LoginApi) ServiceLocator.get(1559932927)).preCheckLogin(platformName);
            Object transformerResult = PatchProxy.applyOneRefs(gifshowActivity, null, LoginTransformers.class, "1");
            io.reactivex.ObservableTransformer transformer;
            if (transformerResult != PatchProxyResult.class) {
                transformer = (io.reactivex.ObservableTransformer) transformerResult;
            } else {
                ProgressFragment[] fragments = new ProgressFragment[1];
                io.reactivex.disposables.Disposable[] disposables = new io.reactivex.disposables.Disposable[1];
                transformer = new ProgressLoginTransformer(disposables, fragments, gifshowActivity);
            }
            // On success, LoginPresenterAction receives every login argument.
            request.compose(transformer).subscribe(new LoginPresenterAction(this, gifshowActivity, platform, loginEntry, loginCallback, loginPageInfo, bindSource), new ProgressCallback() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (PatchProxy.applyVoidOneRefs(throwable, this, getClass(), "1")) {
                        return;
                    }
                    LoginLogger.logPlatformLogin(platform, true, throwable);
                    // A server error with a non-empty message is reported through ApiErrorReporter
                    // under the ApiError tag; anything else falls back to ProgressCallback's own
                    // accept.
                    if (throwable instanceof KwaiException && StringUtils.isNotEmpty(((KwaiException) throwable).mErrorMessage)) {
                        new ApiErrorReporter("ThirdPlatformLoginApi").report(R.string.third_platform_login_failed, "ApiError");
                    } else {
                        super.accept(throwable);
                    }
                    // Runs after either branch, so the caller hears onError(-1) on every pre-check
                    // failure unless the PatchProxy check above returns early.
                    loginCallback.onError(-1);
                }
            });
            // On the pre-check path this method never calls loginWithPlatform itself.
            return;
        }
        LoginLogger.logPlatformLogin(platform, false, null);
        this.loginWithPlatform(gifshowActivity, platform, loginEntry, loginCallback, loginPageInfo, bindSource);
    }

    public final void loginWithPlatform(final GifshowActivity gifshowActivity, final int platform, final String loginEntry, final LoginCallback loginCallback, final LoginPageInfo loginPageInfo, final String bindSource) {
        boolean support = PatchProxy.isSupport(ThirdPartyLoginHandler.class);
        boolean available = false;
        if (support && PatchProxy.applyVoid(new Object[]{gifshowActivity, Integer.valueOf(platform), loginEntry, loginCallback, loginPageInfo, bindSource}, this, ThirdPartyLoginHandler.class, "4")) {
            return;
        }
        // A null account counts as unavailable unless a PatchProxy override decides otherwise.
        Account account = AccountFinder.find(gifshowActivity, platform);
        Object availableResult = PatchProxy.applyOneRefs(account, this, ThirdPartyLoginHandler.class, "3");
        if (availableResult != PatchProxyResult.class) {
            available = (Boolean) availableResult;
        } else if (account != null) {
            // && binds tighter than ||, so the test reads: the name is sina2.0, or social login is
            // enabled and the name is weixin. Such accounts count as available without asking
            // isAvailable. A weixin account with social login disabled falls back to isAvailable.
            available = "sina2.0".equals(account.getName()) || SocialLoginConfig.isEnabled() && "weixin".equals(account.getName()) ? true : account.isAvailable();
        }
        if (!available) {
            // An unavailable account ends the flow with error code 432, before any logging or
            // authorization.
            loginCallback.onError(432);
            return;
        }
        if (!PatchProxy.applyVoidInt(LoginLogger.class, "14", null, platform)) {
            AccountLogWriter.write(LoginLogger.platformName(platform) + "\u5f00\u59cb\u4e09\u65b9\u6388\u6743", "\u5e10\u53f7\u65e5\u5fd7");
        }
        // Carries the platform's authorization result back into this flow; it is created before
        // authorization starts and handed to LoginResultListener.
        PlatformLoginCallback platformLoginCallback = new PlatformLoginCallback(){

            @Override
            public void onLoginError(Throwable throwable, String message) {
                if (PatchProxy.applyVoidTwoRefs(throwable, message, this, getClass(), "1")) {
                    return;
                }
                LoginLogger.logAccountAuthResult(false, platform);
                // An authorization error reaches the caller as onCancel, not onError.
                loginCallback.onCancel();
            }

            @Override
            public void onLoginSuccess(Account loggedInAccount) {
                if (PatchProxy.applyVoidOneRefs(loggedInAccount, this, getClass(), "2")) {
                    return;
                }
                LoginLogger.logAccountAuthResult(true, platform);
                ThirdPartyLoginHandler handler = ThirdPartyLoginHandler.this;
                if (!PatchProxy.isSupport(ThirdPartyLoginHandler.class) || !PatchProxy.applyVoid(new Object[]{gifshowActivity, loggedInAccount,
                        Integer.valueOf(platform), loginEntry, loginCallback, loginPageInfo, bindSource}, handler, ThirdPartyLoginHandler.class, "6")) {
                    // The bind request starts only after the key pair is emitted;
                    // ThirdPartyBindRequest then calls onRequestStart and sends thirdPlatformLogin
                    // for the authorized account.
                    io.reactivex.Observable request = handler.recorder.generateKeyPair().flatMap(new ThirdPartyBindRequest(handler, loginCallback, loggedInAccount, platform, gifshowActivity, loginPageInfo, bindSource));
                    LoginProgressSuccessHandler resultHandler = new LoginProgressSuccessHandler(loginCallback, gifshowActivity, platform, loginEntry, loggedInAccount, loginPageInfo, bindSource);
                    LoginErrorHandler errorHandler = new LoginErrorHandler(handler, gifshowActivity, loggedInAccount, platform, loginEntry, loginCallback, loginPageInfo, bindSource);
                    // Subscribing here starts the whole chain; LoginProgressSuccessHandler
                    // receives the response and LoginErrorHandler any error.
                    request.subscribe(resultHandler, errorHandler);
                }
            }
        };
        // A PatchProxy override can replace the whole authorization start, including the network
        // check.
        if (!PatchProxy.isSupport(ThirdPartyLoginHandler.class) || !PatchProxy.applyVoidFourRefs(gifshowActivity, account, platformLoginCallback, platform, this, ThirdPartyLoginHandler.class, "5")) {
            ActivityUtils.prepareActivity(gifshowActivity);
            // With no network a toast is shown and loginCallback receives a cancel.
            if (!WebUrlUtils.isNetworkAvailable(gifshowActivity)) {
                KsToast.makeTextRes(R.style.toast_style_info, R.string.reload_network_unavailable);
                loginCallback.onCancel();
            } else {
                // Starts the platform's own authorization; its result returns through
                // LoginResultListener to platformLoginCallback.
                account.login(gifshowActivity, new LoginResultListener(platformLoginCallback, account), platform);
                if (platform == 6) {
                    SocialLoginConfig config = SocialLoginConfig.INSTANCE;
                }
            }
        }
    }

    @Override
    public int getLoginType() {
        // Fixed type for this action, independent of the platform argument given to login.
        return 6;
    }

    @Override
    public io.reactivex.Observable login(GifshowActivity gifshowActivity, Map params) {
        // The LoginAction form delegates to LoginTaskUtil, passing this handler and the map.
        return LoginTaskUtil.login(this, gifshowActivity, params);
    }

    /**
     * Receives the outcome of a platform's authorization; the implementation in loginWithPlatform
     * turns an error into onCancel and a success into the bind request.
     */
    public static interface PlatformLoginCallback {
        public void onLoginError(Throwable throwable, String message);

        public void onLoginSuccess(Account account);
    }

}
