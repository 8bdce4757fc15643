/*
 * Runs the login flows: SID login, SMS-code login, password login, token refresh, logout and
 * saving the signed-in user. Each request method picks its backend from the logged-in state. If
 * isLoggedIn reports true, the call goes through LoginStrategyProvider's current strategy;
 * otherwise it goes to a LoginApiProvider API. The resulting Observable is observed on
 * RouteDefinition.scheduler and handed to one of the nested consumer classes. The SMS and password
 * consumers funnel into handleLoginResponse, which saves the user on success, branches to the
 * agent list or a MultiUserHandler for multi-user answers, shows a captcha or reports failure. The
 * static cachedLoginState is the shared flag behind that backend choice.
 */
package app.login3;

import android.content.Intent;

import accountswitch.AccountSwitchTracker;

import app.login.ActivityResultFinisher;

import login3.LoginApiProvider;

import callback.LoginCallback;
import callback.LoginResultCallback;
import callback.MultiUserHandler;
import callback.ResultNotifier;

import captcha.CaptchaListener;
import captcha.CaptchaListenerDefaults;
import captcha.CaptchaService;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.kwai.llmerchant.login.LLPhoneLoginFragment;
import com.kwai.llmerchant.login.agent.LLAgentListActivity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.retrofit.model.KwaiException;

import event.LogoutEvent;

import app.factory.FactoryHolder;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import merchant.account.SharedInstance;

import accountmodel.AccountItem;

import app.login2.LoginResult;
import app.login2.SavedLoginState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.resource.ResourceApi;

import response.ApiResponse;

import route.RouteDefinition;
import loginflow.PageDurationCalculator;

import tracker.PageTrackerCache;

import util.CollectionUtils;
import util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Singleton reached through INSTANCE, as the nested consumers do. Its only state is static.
 */
public final class LoginHelper {

    @NotNull
    public static final LoginHelper INSTANCE = new LoginHelper();

    @NotNull
    public static final String loginFailedMsg = "登录失败，请稍后再试";
    @NotNull
    public static final String notInstalledMsg = "您还未安装快手APP，暂时无法登录，建议您现在下载安装";
    @NotNull
    public static final String accountProtectedMsg = "您已开启账号保护，暂时不可登录，请前往快手APP关闭账号保护";
    @NotNull
    public static final String bizName = "syvora_b";
    /**
     * Within this class only cacheLoginState writes this, and it does so only while the value is
     * still null.
     */
    @Nullable
    public static Boolean cachedLoginState;

    /** Params of the merchant login-config request made at start-up. */
    @NotNull
    public static final HashMap<String, String> loginParams = new HashMap<>();

    /**
     * Reads a static switch held by LoginStrategyProvider. Nothing in this class sets it.
     */
    public final boolean isAltLoginEnabled() {
        return LoginStrategyProvider.useAltLogin;
    }

    /** Saves the updated current user among the accounts of this device. */
    public final void onUserInfoUpdated() {
        AccountSwitchTracker.INSTANCE.track(QCurrentUser.ME.getId());
    }

    private LoginHelper() {
    }

    @NotNull
    public final String getLoginFailedMsg() { return loginFailedMsg; }

    public final List<AccountItem> getSavedAccounts() {
        // PatchProxyResult.class is the marker for "no patch applied". Any other value returned by
        // the patch hook replaces the method body. The same guard opens most methods and nested
        // callbacks below.
        Object patchResult = PatchProxy.apply(this, LoginHelper.class, "30");
        if (patchResult != PatchProxyResult.class) return (List<AccountItem>) patchResult;

        ((ResourceApi) FactoryHolder.get(2106467108)).clearCache();
        return AccountSwitchTracker.INSTANCE.getAccounts();
    }

    public final void logout(@NotNull GifshowActivity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, LoginHelper.class, "20")) return;
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The LogoutEvent is posted, then the current user's id is read to drop that account from
        // the tracker. Only after that are the user's preference values cleared.
        RxBus.INSTANCE.post(new LogoutEvent());
        AccountSwitchTracker.INSTANCE.removeAccount(QCurrentUser.ME.getId());
        QCurrentUser.ME.clearUserPreferenceValues();

        // Starts a new login screen from the given activity with the given launch flags. The
        // calling activity itself is not finished here.
        Intent intent = new Intent(activity, LLLoginActivity.class);
        intent.setFlags(268468224);
        activity.startActivity(intent);
    }

    public final boolean isLoggedIn(@Nullable Boolean requireValidBid) {
        Object patchResult = PatchProxy.applyOneRefs(requireValidBid, this, LoginHelper.class, "3");
        if (patchResult != PatchProxyResult.class) return (Boolean) patchResult;

        // Only a TRUE argument with a logged-in user is answered from the user's bid check. For
        // example, logged in with an invalid bid gives false, without touching the cache.
        if (Intrinsics.areEqual(requireValidBid, Boolean.TRUE)
            && QCurrentUser.ME.isLogined()) {
            return QCurrentUser.ME.isValidBid();
        }

        // Every other case goes through the cache. If it is still null it becomes FALSE, so the
        // answer is false unless something earlier stored TRUE.
        cacheLoginState(Boolean.FALSE);
        return Intrinsics.areEqual(cachedLoginState, Boolean.TRUE);
    }

    public final void cacheLoginState(Boolean loginState) {
        // Keeps the first value written while the cache is null. For example,
        // cacheLoginState(TRUE) then cacheLoginState(FALSE) leaves TRUE; cacheLoginState(null)
        // leaves null and changes nothing.
        if (cachedLoginState == null) {
            cachedLoginState = loginState;
        }
    }

    // Default-argument bridge for isLoggedIn: bit 1 of the mask selects Boolean.FALSE.
    public static boolean isLoggedIn$default(LoginHelper instance, Boolean requireValidBid, int mask, Object callback) {
        if (PatchProxy.isSupport(LoginHelper.class)) {
            Object patchResult = PatchProxy.applyFourRefs(instance, null, mask, null, null, LoginHelper.class, "4");
            if (patchResult != PatchProxyResult.class) return (Boolean) patchResult;
        }
        // The requireValidBid argument is ignored. Mask 1 passes FALSE and mask 0 passes null, and
        // both reach the cache path of isLoggedIn. The login methods below call this with mask 1,
        // so their backend choice follows cachedLoginState.
        return instance.isLoggedIn((mask & 1) != 0 ? Boolean.FALSE : null);
    }

    /**
     * A null result is ignored. Tokens (the user token is the answer's auth token), user id and bid
     * are written through one editor and applied together by commitChanges.
     */
    public final void saveUserInfo(@Nullable LoginResult result, @Nullable String detailErrorMsg) {
        if (PatchProxy.applyVoidTwoRefs(result, detailErrorMsg, this, LoginHelper.class, "27")) return;

        // The patch hook runs first, so a patch sees even a null result.
        if (result == null) return;

        QCurrentUser user = QCurrentUser.ME.startEdit();
        Intrinsics.checkNotNullExpressionValue(user, "startEdit(...)");
        // Each setter returns the editor, so tokens, ids and the name and avatar below all go into
        // the object obtained from startEdit.
        QCurrentUser withIds = user.setPassToken(result.getPassToken())
            .setApiServiceToken(result.getApiServiceToken())
            .setToken(result.getKsAuthToken())
            .setId(result.getUserId())
            .setBid(result.getBUserId());

        List<LoginResult.UserInfo2> userInfos = result.getUserInfos();
        LoginResult.UserInfo2 firstInfo;
        // Null when the list is null, empty or its first entry is null; otherwise the first
        // entry's name.
        String name = (userInfos != null && !userInfos.isEmpty() && (firstInfo = userInfos.get(0)) != null) ? firstInfo.mName : null;

        // The first user's name wins over the passed-in one when present.
        if (!StringUtils.isEmpty(name)) {
            List<LoginResult.UserInfo2> userInfos2 = result.getUserInfos();
            LoginResult.UserInfo2 secondInfo;
            detailErrorMsg = (userInfos2 != null && (secondInfo = userInfos2.get(0)) != null) ? secondInfo.mName : null;
        }

        // For example, detailErrorMsg "A" with a first user named "B" gives "B". An empty or
        // missing first name keeps "A", and a null detailErrorMsg then sets a null name.
        QCurrentUser updated = withIds.setName(detailErrorMsg);

        List<LoginResult.UserInfo2> userInfos3 = result.getUserInfos();
        LoginResult.UserInfo2 avatarInfo;
        // Taken from the first user entry only. It is null when that entry is missing, and
        // setAvatar is still called with it.
        String avatar = (userInfos3 != null && !userInfos3.isEmpty() && (avatarInfo = userInfos3.get(0)) != null) ? avatarInfo.mHeadUrl : null;
        updated.setAvatar(avatar);

        // Commits on the object returned by startEdit, not on the end of the setter chain, so
        // every write above is applied in this one call.
        user.commitChanges();
        // As after every other write of the user: the account is saved among this device's.
        onUserInfoUpdated();

        // Called for its effect of clearing the resource cache; the returned account list is
        // discarded.
        LoginHelper.INSTANCE.getSavedAccounts();
    }

    /**
     * Returns the token-refresh request. isSyvoRa TRUE selects the local-life host string, and
     * null or FALSE selects the other. A forced refresh or a valid-bid login goes through the
     * current strategy. Otherwise local life uses its own API with a fixed host, and the rest use
     * the default API with the computed host.
     */
    public final Observable<ApiResponse<SavedLoginState>> requestToken(Boolean isSyvoRa, String token, Boolean forceRefresh) {
        Object patchResult = PatchProxy.applyThreeRefs(isSyvoRa, token, forceRefresh, this, LoginHelper.class, "21");
        if (patchResult != PatchProxyResult.class) return (Observable<ApiResponse<SavedLoginState>>) patchResult;

        // A patch under key "1" may supply the host string; otherwise it comes from isSyvoRa as
        // described above.
        Object urlPatch = PatchProxy.applyOneRefs(isSyvoRa, this, LoginHelper.class, "1");
        String apiUrl = (urlPatch != PatchProxyResult.class) ? (String) urlPatch :
            Intrinsics.areEqual(isSyvoRa, Boolean.TRUE) ? "syvora.merchant.api" : "kuaishou.syvora.llmerchant";

        // Through isLoggedIn(TRUE) this branch runs when the user is logged in with a valid bid,
        // or, when not logged in, when cachedLoginState is already TRUE.
        if (Intrinsics.areEqual(forceRefresh, Boolean.TRUE) || isLoggedIn(Boolean.TRUE)) {
            LoginStrategyProvider provider = LoginStrategyProvider.INSTANCE;
            Objects.requireNonNull(provider);
            Object strategyPatch = PatchProxy.applyTwoRefs(apiUrl, token, provider, LoginStrategyProvider.class, "6");
            if (strategyPatch != PatchProxyResult.class) return (Observable<ApiResponse<SavedLoginState>>) strategyPatch;
            return provider.currentStrategy().refreshToken(apiUrl, token);
        }

        if (Intrinsics.areEqual(isSyvoRa, Boolean.TRUE)) {
            // requireNonNull only guards the singleton reference before its patch hook is
            // consulted.
            SharedInstance shared = SharedInstance.INSTANCE;
            Objects.requireNonNull(shared);
            Object localPatch = PatchProxy.applyOneRefs(token, shared, SharedInstance.class, "3");
            if (localPatch != PatchProxyResult.class) return (Observable<ApiResponse<SavedLoginState>>) localPatch;
            // Passes a literal host. It is the same string apiUrl holds for isSyvoRa TRUE unless
            // the URL patch changed apiUrl.
            return LoginApiProvider.getSyvoRaApi().loginByPassToken("syvora.merchant.api", token);
        }

        // Reached for null or FALSE isSyvoRa, so apiUrl here is the second host string or a
        // patched value.
        Observable<ApiResponse<SavedLoginState>> kwaiResult = LoginApiProvider.getAccountApi().loginByPassToken(apiUrl, token);
        Intrinsics.checkNotNullExpressionValue(kwaiResult, "refreshToken(...)");
        return kwaiResult;
    }

    public final void onLoginSuccess(@NotNull LoginResult loginResult, @NotNull GifshowActivity activity,
                                     @Nullable LoginResultCallback callback) {
        if (PatchProxy.applyVoidThreeRefs(loginResult, activity, callback, this, LoginHelper.class, "25")) return;
        Intrinsics.checkNotNullParameter(loginResult, "llLoginBySmsCodeResponse");
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Records the login-page event before any user data is written.
        PageDurationCalculator.trackPageEvent(LLPhoneLoginFragment.Companion.getPageName(), true, "LOGIN", null, 8, null);
        // Default-argument call of saveUserInfo with no fallback name.
        if (!PatchProxy.isSupport(LoginHelper.class)
            || !PatchProxy.applyVoid(new Object[]{this, loginResult, null, Integer.valueOf(2), null}, null, LoginHelper.class, "28")) {
            saveUserInfo(loginResult, null);
        }

        // The user is saved before the login activity finishes and before the callback runs, so
        // both see the new account.
        if (activity instanceof LLLoginActivity) {
            ((LLLoginActivity) activity).finishWithResult();
        }

        // A null callback is allowed. Success then only saves the user and finishes the activity.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean handleCaptchaError(@NotNull GifshowActivity activity, @NotNull LoginResult result, @Nullable Integer errorCode,
                                      @Nullable String sessionId, @Nullable String token, @Nullable LoginCallback callback) {
        if (PatchProxy.isSupport2(LoginHelper.class, "12")) {
            Object patchResult = PatchProxy.apply(new Object[]{activity, result, errorCode, sessionId, token, callback}, this, LoginHelper.class, "12");
            if (patchResult != PatchProxyResult.class) return (Boolean) patchResult;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(result, "response");

        // A non-empty sessionId or token is taken as an already solved captcha. The method returns
        // false so the caller goes on to report the error instead of showing another captcha.
        if (!StringUtils.isEmpty(sessionId) || !StringUtils.isEmpty(token)) {
            PatchProxy.onMethodExit(LoginHelper.class, "12");
            return false;
        }

        // Error codes that ask for a captcha; only shown when the response carries a captcha URL.
        Object shouldVerifyPatch = PatchProxy.applyTwoRefs(result, errorCode, this, LoginHelper.class, "10");
        // For example, code 400011 with an empty captcha URL gives false, as does a null code.
        boolean shouldVerify = (shouldVerifyPatch != PatchProxyResult.class) ? ((Boolean) shouldVerifyPatch).booleanValue() :
            ((errorCode != null && errorCode == 100110013) ||
            (errorCode != null && errorCode == 400011) ||
            (errorCode != null && errorCode == 400013) ||
            (errorCode != null && errorCode == 400001) ||
            (errorCode != null && errorCode == 400023)) && !StringUtils.isEmpty(result.getCaptchaUrl());

        // When false is returned the caller keeps handling the error itself. onMethodExit is
        // paired with each return after the patch check.
        if (!shouldVerify) {
            PatchProxy.onMethodExit(LoginHelper.class, "12");
            return false;
        }

        ((CaptchaService) FactoryHolder.get(-1094585357)).showCaptcha(activity, result.getCaptchaUrl(), new CaptchaCallback(callback));
        PatchProxy.onMethodExit(LoginHelper.class, "12");
        // True means the outcome now waits on the captcha. The LoginCallback wrapped in
        // CaptchaCallback receives the pass or the failure.
        return true;
    }

    public final void loginBySid(@NotNull GifshowActivity activity, @NotNull String sid, @Nullable String encryptedParams, @Nullable String loginType,
                                  @Nullable String primarySecret, @Nullable String countryCode, @Nullable String source, @Nullable String appKey,
                                  @Nullable LoginResultCallback callback) {
        if (PatchProxy.isSupport(LoginHelper.class)
            && PatchProxy.applyVoid(new Object[]{activity, sid, encryptedParams, loginType, primarySecret, countryCode, source, appKey, callback}, this, LoginHelper.class, "5")) return;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sid, "sid");

        Observable<ApiResponse<LoginResult>> observable;
        // Logged-in state, read via the cache path, selects the strategy; otherwise the account
        // API's multi-user-token login is used.
        if (isLoggedIn$default(this, null, 1, null)) {
            LoginStrategyProvider provider = LoginStrategyProvider.INSTANCE;
            Objects.requireNonNull(provider);
            if (PatchProxy.isSupport(LoginStrategyProvider.class)) {
                // A second patch hook, keyed on LoginStrategyProvider, can supply the request
                // before the strategy is asked.
                Object strategyPatch = PatchProxy.apply(new Object[]{sid, encryptedParams, loginType, primarySecret, countryCode, source, appKey}, provider, LoginStrategyProvider.class, "1");
                if (strategyPatch != PatchProxyResult.class) {
                    observable = (Observable<ApiResponse<LoginResult>>) strategyPatch;
                } else {
                    Intrinsics.checkNotNullParameter(sid, "sid");
                    observable = (Observable) provider.currentStrategy().loginBySid(sid, encryptedParams, loginType, primarySecret, countryCode, source, appKey);
                }
            } else {
                Intrinsics.checkNotNullParameter(sid, "sid");
                observable = (Observable) provider.currentStrategy().loginBySid(sid, encryptedParams, loginType, primarySecret, countryCode, source, appKey);
            }
        } else {
            // Same values, passed in the order that this API method takes them.
            observable = (Observable) LoginApiProvider.getAccountApi().loginByMultiUserToken(sid, encryptedParams, loginType, source, appKey, primarySecret, countryCode);
        }

        // Results are delivered on RouteDefinition.scheduler. Successful responses go to
        // MultiUserTokenConsumer and thrown errors go to MultiUserErrorConsumer, each holding
        // copies of the request arguments.
        observable.observeOn(RouteDefinition.scheduler)
            .subscribe(
                new MultiUserTokenConsumer(activity, callback, primarySecret, countryCode, loginType, sid, encryptedParams, source, appKey),
                new MultiUserErrorConsumer(loginType, callback));
    }

    public final void smsLogin(@NotNull GifshowActivity activity, @NotNull String sid, @Nullable String encryptedParams, @Nullable String loginType,
                                @Nullable String primarySecret, @Nullable String countryCode, @Nullable String source,
                                @Nullable LoginResultCallback callback, @Nullable MultiUserHandler multiUserHandler, @Nullable Boolean addAccount) {
        if (PatchProxy.isSupport(LoginHelper.class)
            && PatchProxy.applyVoid(new Object[]{activity, sid, encryptedParams, loginType, primarySecret, countryCode, source, callback, multiUserHandler, addAccount}, this, LoginHelper.class, "13")) return;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sid, "sid");

        Observable<ApiResponse<LoginResult>> observable;
        // Three backends. A logged-in state goes to the strategy's sendSmsCode, addAccount TRUE
        // goes to the SyvoRa API's mobile-code login, and anything else goes to the account API.
        if (isLoggedIn$default(this, null, 1, null)) {
            LoginStrategyProvider provider = LoginStrategyProvider.INSTANCE;
            Objects.requireNonNull(provider);
            if (PatchProxy.isSupport(LoginStrategyProvider.class)) {
                Object strategyPatch = PatchProxy.apply(new Object[]{sid, encryptedParams, loginType, primarySecret, countryCode, source}, provider, LoginStrategyProvider.class, "3");
                if (strategyPatch != PatchProxyResult.class) {
                    observable = (Observable<ApiResponse<LoginResult>>) strategyPatch;
                } else {
                    Intrinsics.checkNotNullParameter(sid, "sid");
                    observable = (Observable) provider.currentStrategy().sendSmsCode(sid, encryptedParams, loginType, primarySecret, countryCode, source);
                }
            } else {
                Intrinsics.checkNotNullParameter(sid, "sid");
                observable = (Observable) provider.currentStrategy().sendSmsCode(sid, encryptedParams, loginType, primarySecret, countryCode, source);
            }
        } else if (Intrinsics.areEqual(addAccount, Boolean.TRUE)) {
            SharedInstance shared = SharedInstance.INSTANCE;
            Objects.requireNonNull(shared);
            if (PatchProxy.isSupport(SharedInstance.class)) {
                // Patch hook on SharedInstance under key "2"; its result replaces the SyvoRa API
                // call.
                Object localPatch = PatchProxy.apply(new Object[]{sid, loginType, encryptedParams, primarySecret, countryCode, source}, shared, SharedInstance.class, "2");
                if (localPatch != PatchProxyResult.class) {
                    observable = (Observable<ApiResponse<LoginResult>>) localPatch;
                } else {
                    Intrinsics.checkNotNullParameter(sid, "sid");
                    observable = (Observable) LoginApiProvider.getSyvoRaApi().loginByMobileCode(sid, loginType, encryptedParams, primarySecret, countryCode, source);
                }
            } else {
                Intrinsics.checkNotNullParameter(sid, "sid");
                observable = (Observable) LoginApiProvider.getSyvoRaApi().loginByMobileCode(sid, loginType, encryptedParams, primarySecret, countryCode, source);
            }
        } else {
            observable = (Observable) LoginApiProvider.getAccountApi().loginByMobileCode(sid, loginType, encryptedParams, primarySecret, countryCode, source);
        }

        // Chosen from addAccount alone, so a logged-in user with addAccount TRUE is tracked under
        // the first path even though the strategy made the request.
        String endpoint = Intrinsics.areEqual(addAccount, Boolean.TRUE) ? "/pass/syvora/login/mobileCode" : "/pass/kuaishou/login/mobileCode";

        // Both consumers receive the same endpoint string, so success-side and error-side tracking
        // report the same path.
        observable.observeOn(RouteDefinition.scheduler)
            .subscribe(
                new SmsLoginConsumer(loginType, encryptedParams, activity, callback, addAccount, multiUserHandler, countryCode, source, endpoint, sid, primarySecret),
                new SmsLoginErrorConsumer(endpoint, loginType, callback));
    }

    public final void passwordLogin(@NotNull GifshowActivity activity, @NotNull String sid, @Nullable String encryptedParams, @Nullable String loginType,
                                     @Nullable String primarySecret, @Nullable String countryCode, @Nullable String source,
                                     @Nullable LoginResultCallback callback, @Nullable MultiUserHandler multiUserHandler, @Nullable Boolean addAccount) {
        if (PatchProxy.isSupport(LoginHelper.class)
            && PatchProxy.applyVoid(new Object[]{activity, sid, encryptedParams, loginType, primarySecret, countryCode, source, callback, multiUserHandler, addAccount}, this, LoginHelper.class, "6")) return;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sid, "sid");

        Observable<ApiResponse<LoginResult>> observable;
        // Same backend choice as loginBySid, minus the addAccount branch that smsLogin has.
        if (isLoggedIn$default(this, null, 1, null)) {
            LoginStrategyProvider provider = LoginStrategyProvider.INSTANCE;
            Objects.requireNonNull(provider);
            if (PatchProxy.isSupport(LoginStrategyProvider.class)) {
                Object strategyPatch = PatchProxy.apply(new Object[]{sid, encryptedParams, loginType, primarySecret, countryCode, source}, provider, LoginStrategyProvider.class, "2");
                if (strategyPatch != PatchProxyResult.class) {
                    observable = (Observable<ApiResponse<LoginResult>>) strategyPatch;
                } else {
                    Intrinsics.checkNotNullParameter(sid, "sid");
                    observable = (Observable) provider.currentStrategy().loginByPassword(sid, encryptedParams, loginType, primarySecret, countryCode, source);
                }
            } else {
                Intrinsics.checkNotNullParameter(sid, "sid");
                observable = (Observable) provider.currentStrategy().loginByPassword(sid, encryptedParams, loginType, primarySecret, countryCode, source);
            }
        } else {
            observable = (Observable) LoginApiProvider.getAccountApi().loginByMobilePassword(sid, loginType, encryptedParams, primarySecret, countryCode, source);
        }

        // The endpoint is fixed for password login and goes to both the success and error
        // consumers.
        observable.observeOn(RouteDefinition.scheduler)
            .subscribe(
                new PasswordLoginConsumer(loginType, encryptedParams, activity, callback, addAccount, multiUserHandler, countryCode, source, "/pass/kuaishou/login/mobilePassword", sid, primarySecret),
                new PasswordLoginErrorConsumer("/pass/kuaishou/login/mobilePassword", loginType, callback));
    }

    /**
     * Checks the response in a fixed order and stops at the first match. A non-empty API service
     * token means success, then a multi-user token, then the protection error code, then a
     * captcha, and finally a tracked failure carrying errorMsg.
     */
    public final void handleLoginResponse(LoginResult result, String sid, String encryptedParams, Integer errorCode,
                                           String errorMsg, GifshowActivity activity, LoginResultCallback callback,
                                           Boolean addAccount, MultiUserHandler multiUserHandler,
                                           String primarySecret, String countryCode,
                                           LoginCallback loginCallback, String endpoint) {
        if (PatchProxy.isSupport(LoginHelper.class)
            && PatchProxy.applyVoid(new Object[]{result, sid, encryptedParams, errorCode, errorMsg, activity, callback, addAccount, multiUserHandler, primarySecret, countryCode, loginCallback, endpoint}, this, LoginHelper.class, "8")) return;

        // Only the API service token decides success here. The other fields of result are not
        // checked before onLoginSuccess saves them.
        if (!StringUtils.isEmpty(result.getApiServiceToken())) {
            onLoginSuccess(result, activity, callback);
            return;
        }

        // With addAccount TRUE, the callback receives onFailure(null, TRUE) whether or not the
        // agent list was opened. The list opens only from an LLLoginActivity.
        if (!StringUtils.isEmpty(result.getMultiUserToken())) {
            if (Intrinsics.areEqual(addAccount, Boolean.TRUE)) {
                // Patch key "9" can replace the whole agent-list step. The nested key "3" hook is
                // the one for LLLoginActivity's own method.
                if (!PatchProxy.applyVoidFourRefsWithListener(activity, sid, encryptedParams, result, this, LoginHelper.class, "9")) {
                    if (activity instanceof LLLoginActivity) {
                        LLLoginActivity loginActivity = (LLLoginActivity) activity;
                        String token = result.getMultiUserToken();
                        Intrinsics.checkNotNullExpressionValue(token, "getMultiUserToken(...)");
                        Intent launchIntent = loginActivity.getIntent();
                        // True whenever the launch intent carries an "agent_verify" extra,
                        // whatever its value. It becomes the ADD_ACCOUNT extra below and is
                        // separate from this method's addAccount argument.
                        boolean addAccountFlag = launchIntent != null && launchIntent.hasExtra("agent_verify");

                        if (!PatchProxy.applyVoidFourRefs(token, sid, encryptedParams, Boolean.valueOf(addAccountFlag), loginActivity, LLLoginActivity.class, "3")) {
                            Intrinsics.checkNotNullParameter(token, "token");
                            Intent intent = new Intent(loginActivity, LLAgentListActivity.class);
                            LLAgentListActivity.ActivityKeys keys = LLAgentListActivity.KEYS;
                            intent.putExtra(keys.getMultiTokenKey(), token);
                            intent.putExtra(keys.getPhoneKey(), sid);
                            intent.putExtra(keys.getCountryCodeKey(), encryptedParams);
                            intent.putExtra("ADD_ACCOUNT", Intrinsics.areEqual(Boolean.valueOf(addAccountFlag), Boolean.TRUE));
                            // The agent list is started for a result under the request code from
                            // KEYS. An ActivityResultFinisher bound to the login activity handles
                            // that result.
                            loginActivity.startActivityForResultWithListener(intent, keys.getLoginRequestCode(), new ActivityResultFinisher(loginActivity));
                        }
                        PatchProxy.onMethodExit(LoginHelper.class, "9");
                    } else {
                        PatchProxy.onMethodExit(LoginHelper.class, "9");
                    }
                }

                if (callback != null) {
                    callback.onFailure(null, Boolean.TRUE);
                }
            } else {
                List<LoginResult.UserInfo2> userInfos = result.getUserInfos();
                // With zero or one user entry the callback gets loginFailedMsg. With two or more,
                // the handler is given the result, and nothing is reported when the handler is
                // null.
                if (CollectionUtils.isEmpty(userInfos) || result.getUserInfos().size() <= 1) {
                    if (callback != null) {
                        ResultNotifier.notifyFailure(callback, loginFailedMsg, null, 2, null);
                    }
                } else if (multiUserHandler != null) {
                    multiUserHandler.handleMultiUser(result, activity, callback);
                }
            }
            return;
        }

        // 100110021: the account has login protection enabled.
        Object patchResult = PatchProxy.applyOneRefs(errorCode, this, LoginHelper.class, "11");
        if (patchResult != PatchProxyResult.class) {
            if ((Boolean) patchResult) {
                if (callback != null) {
                    ResultNotifier.notifyFailure(callback, accountProtectedMsg, null, 2, null);
                }
                return;
            }
        } else if (errorCode != null && errorCode == 100110021) {
            if (callback != null) {
                ResultNotifier.notifyFailure(callback, accountProtectedMsg, null, 2, null);
            }
            return;
        }

        // The captcha is tried only after the token, multi-user and protection checks. When it is
        // shown, nothing is tracked or reported here.
        if (handleCaptchaError(activity, result, errorCode, primarySecret, countryCode, loginCallback)) {
            return;
        }

        // Reached only when no earlier branch returned. The failure is tracked with the endpoint,
        // code and message before the callback hears of it.
        PageDurationCalculator.trackLoginError(endpoint, errorCode, errorMsg, sid);
        if (callback != null) {
            ResultNotifier.notifyFailure(callback, errorMsg, null, 2, null);
        }
    }

    /**
     * Adapts captcha results to a LoginCallback. With a null callback, pass and failure are both
     * dropped.
     */
    private static final class CaptchaCallback implements CaptchaListener {
        private final LoginCallback loginCallback;

        public CaptchaCallback(LoginCallback loginCallback) {
            this.loginCallback = loginCallback;
        }

        @Override
        public void onCaptchaData(HashMap dataMap) {
            // Captcha data is not used here; it is passed to the interface's default handling.
            CaptchaListenerDefaults.onCaptchaData((CaptchaListener) this, dataMap);
        }

        @Override
        public void onCaptchaPassed(String sessionId, String token) {
            if (PatchProxy.applyVoidTwoRefs(sessionId, token, this, CaptchaCallback.class, "2")) return;
            LoginCallback callback = this.loginCallback;
            if (callback != null) {
                // The session id and token from the captcha are passed on unchanged for the caller
                // to retry with.
                callback.onVerified(sessionId, token);
            }
        }

        @Override
        public void onFailed(int errorCode) {
            if (PatchProxy.applyVoidInt(CaptchaCallback.class, "1", this, errorCode)) return;
            LoginCallback callback = this.loginCallback;
            if (callback != null) {
                // Only the integer code is forwarded; the message slot is null.
                callback.onFailed(errorCode, null);
            }
        }
    }

    /**
     * Handles the multi-user-token response from loginBySid. It keeps every request argument so
     * that a captcha retry can repeat the same call.
     */
    private static final class MultiUserTokenConsumer<T> implements Consumer {
        private final GifshowActivity activity;
        private final LoginResultCallback callback;
        private final String primarySecret;
        private final String countryCode;
        private final String loginType;
        private final String sid;
        private final String encryptedParams;
        private final String source;
        private final String appKey;

        public MultiUserTokenConsumer(GifshowActivity activity, LoginResultCallback callback, String primarySecret,
                                       String countryCode, String loginType, String sid, String encryptedParams,
                                       String source, String appKey) {
            this.activity = activity;
            this.callback = callback;
            this.primarySecret = primarySecret;
            this.countryCode = countryCode;
            this.loginType = loginType;
            this.sid = sid;
            this.encryptedParams = encryptedParams;
            this.source = source;
            this.appKey = appKey;
        }

        @Override
        public void accept(Object o) {
            ApiResponse<LoginResult> response = (ApiResponse<LoginResult>) o;
            if (PatchProxy.applyVoidOneRefs(response, this, MultiUserTokenConsumer.class, "1")) return;

            GifshowActivity act = this.activity;
            LoginResultCallback cb = this.callback;
            String ps = this.primarySecret;
            String cc = this.countryCode;
            String lt = this.loginType;
            String s = this.sid;
            String ep = this.encryptedParams;
            String src = this.source;
            String ak = this.appKey;

            LoginResult body = response.body();
            List<LoginResult.UserInfo2> userInfos = body.getUserInfos();
            // A non-empty user list is the success signal here, unlike handleLoginResponse, which
            // checks the API service token.
            if (!CollectionUtils.isEmpty(userInfos)) {
                Intrinsics.checkNotNull(body);
                LoginHelper.INSTANCE.onLoginSuccess(body, act, cb);
                return;
            }

            LoginHelper helper = LoginHelper.INSTANCE;
            Object loginRsp = response.body();
            Intrinsics.checkNotNullExpressionValue(loginRsp, "body(...)");

            // On a passed captcha this callback calls loginBySid again, passing the captcha token
            // and session id as primarySecret and countryCode. If that retry fails, those values
            // arrive here as ps and cc, and handleCaptchaError returns false for non-empty ones,
            // so the failure is reported rather than prompting a second captcha.
            MultiUserVerifyCallback verifyCb = new MultiUserVerifyCallback(act, s, ep, lt, src, ak, cb);
            boolean handled = helper.handleCaptchaError(act, (LoginResult) loginRsp,
                response.code(), ps, cc, (LoginCallback) verifyCb);

            if (!handled) {
                Integer code = response.code();
                String msg = response.errorMsg();
                // The tracked message prefers the response's error message and falls back to the
                // body's. The callback always gets the body's message.
                if (msg == null) {
                    msg = body.getErrorMsg();
                }
                PageDurationCalculator.trackLoginError("/pass/kuaishou/login/multiUserToken", code, msg, lt);
                if (cb != null) {
                    ResultNotifier.notifyFailure(cb, body.getErrorMsg(), null, 2, null);
                }
            }
        }

        /**
         * LoginCallback given to the captcha flow by MultiUserTokenConsumer. It either retries
         * loginBySid or reports the captcha failure.
         */
        private static final class MultiUserVerifyCallback implements LoginCallback {
            private final GifshowActivity activity;
            private final String sid;
            private final String encryptedParams;
            private final String loginType;
            private final String source;
            private final String appKey;
            private final LoginResultCallback callback;

            public MultiUserVerifyCallback(GifshowActivity activity, String sid, String encryptedParams,
                                            String loginType, String source, String appKey,
                                            LoginResultCallback callback) {
                this.activity = activity;
                this.sid = sid;
                this.encryptedParams = encryptedParams;
                this.loginType = loginType;
                this.source = source;
                this.appKey = appKey;
                this.callback = callback;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (PatchProxy.applyVoidIntObject(MultiUserVerifyCallback.class, "2", this, errorCode, errorMsg)) return;

                // Tracked under the multi-user-token path with the captcha's code and message.
                PageDurationCalculator.trackLoginError("/pass/kuaishou/login/multiUserToken", errorCode, errorMsg, this.loginType);

                LoginResultCallback cb = this.callback;
                if (cb != null) {
                    String msg = errorMsg;
                    // For example, code 0 gives true, and code 7 with message "x" gives false.
                    // Code 7 with an empty or null message gives true.
                    boolean success = errorCode == 0 || StringUtils.isEmpty(msg);
                    cb.onFailure(msg, success);
                }
            }

            @Override
            public void onVerified(String sessionId, String token) {
                if (PatchProxy.applyVoidTwoRefs(sessionId, token, this, MultiUserVerifyCallback.class, "1")) return;
                // Retry the login with the captcha result.
                LoginHelper.INSTANCE.loginBySid(this.activity, this.sid, this.encryptedParams, this.loginType,
                    token, sessionId, this.source, this.appKey, this.callback);
            }
        }
    }

    private static final class MultiUserErrorConsumer<T> implements Consumer {
        private final String loginType;
        private final LoginResultCallback callback;

        public MultiUserErrorConsumer(String loginType, LoginResultCallback callback) {
            this.loginType = loginType;
            this.callback = callback;
        }

        @Override
        public void accept(Object o) {
            Throwable throwable = (Throwable) o;
            if (PatchProxy.applyVoidOneRefs(throwable, this, MultiUserErrorConsumer.class, "1")) return;

            String lt = this.loginType;
            LoginResultCallback cb = this.callback;

            // The code comes from PageTrackerCache for the throwable, and the message is the
            // throwable's own message, which may be null.
            PageDurationCalculator.trackLoginError(
                "/pass/kuaishou/login/multiUserToken",
                PageTrackerCache.getErrorCode(throwable),
                throwable.getMessage(),
                lt);

            if (cb != null) {
                ResultNotifier.notifyFailure(cb, throwable.getMessage(), null, 2, null);
            }
        }
    }

    /**
     * Success-side consumer for passwordLogin. It copies the request context so
     * handleLoginResponse can build a captcha callback for the same request.
     */
    private static final class PasswordLoginConsumer<T> implements Consumer {
        private final String loginType;
        private final String encryptedParams;
        private final GifshowActivity activity;
        private final LoginResultCallback callback;
        private final Boolean addAccount;
        private final MultiUserHandler multiUserHandler;
        private final String countryCode;
        private final String source;
        private final String endpoint;
        private final String sid;
        private final String primarySecret;

        public PasswordLoginConsumer(String loginType, String encryptedParams, GifshowActivity activity,
                                      LoginResultCallback callback, Boolean addAccount,
                                      MultiUserHandler multiUserHandler, String countryCode,
                                      String source, String endpoint, String sid, String primarySecret) {
            this.loginType = loginType;
            this.encryptedParams = encryptedParams;
            this.activity = activity;
            this.callback = callback;
            this.addAccount = addAccount;
            this.multiUserHandler = multiUserHandler;
            this.countryCode = countryCode;
            this.source = source;
            this.endpoint = endpoint;
            this.sid = sid;
            this.primarySecret = primarySecret;
        }

        @Override
        public void accept(Object o) {
            ApiResponse<LoginResult> response = (ApiResponse<LoginResult>) o;
            if (PatchProxy.applyVoidOneRefs(response, this, PasswordLoginConsumer.class, "1")) return;

            String lt = this.loginType;
            String ep = this.encryptedParams;
            GifshowActivity act = this.activity;
            LoginResultCallback cb = this.callback;
            Boolean ai = this.addAccount;
            MultiUserHandler mh = this.multiUserHandler;
            String cc = this.countryCode;
            String src = this.source;
            String endpt = this.endpoint;
            String s = this.sid;
            String ps = this.primarySecret;

            LoginHelper helper = LoginHelper.INSTANCE;
            LoginResult result = response.body();
            Intrinsics.checkNotNullExpressionValue(result, "body(...)");
            Integer code = response.code();
            String errMsg = response.errorMsg();
            // Built from the same captured values and passed as the LoginCallback that
            // handleCaptchaError hands to the captcha flow.
            PhoneLoginCallback phoneCb = new PhoneLoginCallback(act, s, ep, lt, ps, cb, mh, ai, endpt);
            helper.handleLoginResponse(result, lt, ep, code, errMsg, act, cb, ai, mh, cc, src, phoneCb, endpt);
        }
    }

    /**
     * Error-side consumer for passwordLogin. It tracks the thrown error and reports its message.
     */
    private static final class PasswordLoginErrorConsumer<T> implements Consumer {
        private final String endpoint;
        private final String loginType;
        private final LoginResultCallback callback;

        public PasswordLoginErrorConsumer(String endpoint, String loginType, LoginResultCallback callback) {
            this.endpoint = endpoint;
            this.loginType = loginType;
            this.callback = callback;
        }

        @Override
        public void accept(Object o) {
            Throwable throwable = (Throwable) o;
            if (PatchProxy.applyVoidOneRefs(throwable, this, PasswordLoginErrorConsumer.class, "1")) return;
            onError(throwable);
        }

        private final void onError(Throwable throwable) {
            String endpt = this.endpoint;
            String lt = this.loginType;
            LoginResultCallback cb = this.callback;

            int errorCode;
            // A throwable of the imported exception type supplies its own error code. Any other
            // throwable gets the code derived by PageTrackerCache.
            if (throwable instanceof KwaiException) {
                errorCode = ((KwaiException) throwable).getErrorCode();
            } else {
                errorCode = PageTrackerCache.getErrorCode(throwable);
            }

            // The error tracker always gets PageTrackerCache's code, while the page-failure record
            // gets the code chosen above. The two can differ for the typed exception.
            PageDurationCalculator.trackLoginError(endpt, PageTrackerCache.getErrorCode(throwable), throwable.getMessage(), lt);
            PageDurationCalculator.trackPageFailure(LLPhoneLoginFragment.Companion.getPageName(), false, "LOGIN", errorCode);

            if (cb != null) {
                ResultNotifier.notifyFailure(cb, throwable.getMessage(), null, 2, null);
            }
        }
    }

    /**
     * Success-side consumer for smsLogin. Its endpoint is the path that smsLogin chose from
     * addAccount.
     */
    private static final class SmsLoginConsumer<T> implements Consumer {
        private final String loginType;
        private final String encryptedParams;
        private final GifshowActivity activity;
        private final LoginResultCallback callback;
        private final Boolean addAccount;
        private final MultiUserHandler multiUserHandler;
        private final String countryCode;
        private final String source;
        private final String endpoint;
        private final String sid;
        private final String primarySecret;

        public SmsLoginConsumer(String loginType, String encryptedParams, GifshowActivity activity,
                                 LoginResultCallback callback, Boolean addAccount,
                                 MultiUserHandler multiUserHandler, String countryCode,
                                 String source, String endpoint, String sid, String primarySecret) {
            this.loginType = loginType;
            this.encryptedParams = encryptedParams;
            this.activity = activity;
            this.callback = callback;
            this.addAccount = addAccount;
            this.multiUserHandler = multiUserHandler;
            this.countryCode = countryCode;
            this.source = source;
            this.endpoint = endpoint;
            this.sid = sid;
            this.primarySecret = primarySecret;
        }

        @Override
        public void accept(Object o) {
            ApiResponse<LoginResult> response = (ApiResponse<LoginResult>) o;
            if (PatchProxy.applyVoidOneRefs(response, this, SmsLoginConsumer.class, "1")) return;

            String lt = this.loginType;
            String ep = this.encryptedParams;
            GifshowActivity act = this.activity;
            LoginResultCallback cb = this.callback;
            Boolean ai = this.addAccount;
            MultiUserHandler mh = this.multiUserHandler;
            String cc = this.countryCode;
            String src = this.source;
            String endpt = this.endpoint;
            String s = this.sid;
            String ps = this.primarySecret;

            LoginHelper helper = LoginHelper.INSTANCE;
            LoginResult result = response.body();
            Intrinsics.checkNotNullExpressionValue(result, "body(...)");
            Integer code = response.code();
            String errMsg = response.errorMsg();
            // Built from the captured values and passed as the LoginCallback for a possible
            // captcha, just as the password consumer does.
            EmailLoginCallback emailCb = new EmailLoginCallback(act, s, ep, lt, ps, cb, mh, ai, endpt);
            helper.handleLoginResponse(result, lt, ep, code, errMsg, act, cb, ai, mh, cc, src, emailCb, endpt);
        }
    }

    /**
     * Error-side consumer for smsLogin. Its handling matches PasswordLoginErrorConsumer, but with
     * the endpoint passed in by smsLogin.
     */
    private static final class SmsLoginErrorConsumer<T> implements Consumer {
        private final String endpoint;
        private final String loginType;
        private final LoginResultCallback callback;

        public SmsLoginErrorConsumer(String endpoint, String loginType, LoginResultCallback callback) {
            this.endpoint = endpoint;
            this.loginType = loginType;
            this.callback = callback;
        }

        @Override
        public void accept(Object o) {
            Throwable throwable = (Throwable) o;
            if (PatchProxy.applyVoidOneRefs(throwable, this, SmsLoginErrorConsumer.class, "1")) return;

            String endpt = this.endpoint;
            String lt = this.loginType;
            LoginResultCallback cb = this.callback;

            int errorCode;
            // Same code choice as the password error consumer: the exception's own code when
            // present, otherwise PageTrackerCache's.
            if (throwable instanceof KwaiException) {
                errorCode = ((KwaiException) throwable).getErrorCode();
            } else {
                errorCode = PageTrackerCache.getErrorCode(throwable);
            }

            // As in the password consumer, the error tracker uses PageTrackerCache's code and the
            // page-failure record uses the code chosen above.
            PageDurationCalculator.trackLoginError(endpt, PageTrackerCache.getErrorCode(throwable), throwable.getMessage(), lt);
            PageDurationCalculator.trackPageFailure(LLPhoneLoginFragment.Companion.getPageName(), false, "LOGIN", errorCode);

            if (cb != null) {
                ResultNotifier.notifyFailure(cb, throwable.getMessage(), null, 2, null);
            }
        }
    }
}
