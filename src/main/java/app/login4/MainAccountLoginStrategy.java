/*
 * Logs a main account in through the app-auth login API; password, user-id and SMS logins then
 * flatMap their response into ensureAuthToken with the same sid. ensureAuthToken either re-emits
 * the response or trades its ks auth token via quickLoginByAppAuth, merges the new state through
 * UserInfoMerger and falls back to the untouched response through ErrorFallback. SMS code sending,
 * auth login and token refresh call the API directly without that step. Each method first offers
 * its call to PatchProxy and returns any result it supplies.
 */
package app.login4;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import response.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import app.login2.ApiResult;
import app.login2.SavedLoginState;
import app.login2.SimpleLoginResult;

import login3.AppAuthLoginApi;
import login3.LoginApiProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainAccountLoginStrategy extends AccountLoginStrategy {
    /**
     * Log tag that ErrorFallback passes to the account logger.
     */
    @Deprecated
    @NotNull
    public static final String TAG = "MainAccountLoginStrategy";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    @NotNull
    public Observable<ApiResponse<SimpleLoginResult>> loginByPassword(@NotNull String sid, @Nullable String phone, @Nullable String countryCode, @Nullable String password, @Nullable String nonce, @Nullable String extParams) {
        // isSupport is checked first so the argument array is only built when PatchProxy may take
        // the call; a result other than the PatchProxyResult.class sentinel is returned instead of
        // the request.
        if (PatchProxy.isSupport(MainAccountLoginStrategy.class)) {
            Object result = PatchProxy.apply(new Object[]{sid, phone, countryCode, password, nonce, extParams}, this, MainAccountLoginStrategy.class, "3");
            if (result != PatchProxyResult.class) {
                return (Observable) result;
            }
        }
        // The API takes country code before phone, the reverse of this method's order, plus a
        // trailing true; the response goes on to ensureAuthToken rather than straight to the
        // caller.
        Observable<ApiResponse<SimpleLoginResult>> flatMap = LoginApiProvider.getAppAuthLoginApi().loginByMobilePassword(sid, countryCode, phone, password, nonce, extParams, true).flatMap(new Function<ApiResponse<SimpleLoginResult>, ObservableSource<ApiResponse<SimpleLoginResult>>>() {
            @Override
            public ObservableSource<ApiResponse<SimpleLoginResult>> apply(ApiResponse<SimpleLoginResult> response) {
                // The inner function consults PatchProxy under its own class with key "1", apart
                // from the enclosing method.
                Object result = PatchProxy.applyOneRefs(response, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (ObservableSource) result;
                }
                // sid is captured from the outer call so the exchange uses the same service id as
                // the login.
                return MainAccountLoginStrategy.this.ensureAuthToken(sid, response);
            }
        });
        return flatMap;
    }

    @Override
    @NotNull
    public Observable<ApiResponse<SimpleLoginResult>> loginByUserId(@NotNull String sid, @Nullable String userId, @Nullable String password, @Nullable String authToken, @Nullable String authExtra, @Nullable String nonce, @Nullable String extParams) {
        if (PatchProxy.isSupport(MainAccountLoginStrategy.class)) {
            Object result = PatchProxy.apply(new Object[]{sid, userId, password, authToken, authExtra, nonce, extParams}, this, MainAccountLoginStrategy.class, "2");
            if (result != PatchProxyResult.class) {
                return (Observable) result;
            }
        }
        // nonce and extParams go ahead of authToken and authExtra in the API's order; the trailing
        // true and the ensureAuthToken step match the password login.
        Observable<ApiResponse<SimpleLoginResult>> flatMap = LoginApiProvider.getAppAuthLoginApi().loginByMultiUserToken(sid, userId, password, nonce, extParams, authToken, authExtra, true).flatMap(new Function<ApiResponse<SimpleLoginResult>, ObservableSource<ApiResponse<SimpleLoginResult>>>() {
            @Override
            public ObservableSource<ApiResponse<SimpleLoginResult>> apply(ApiResponse<SimpleLoginResult> response) {
                Object result = PatchProxy.applyOneRefs(response, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (ObservableSource) result;
                }
                return MainAccountLoginStrategy.this.ensureAuthToken(sid, response);
            }
        });
        return flatMap;
    }

    @Override
    @NotNull
    public Observable<ApiResponse<SimpleLoginResult>> loginBySmsCode(@NotNull String sid, @Nullable String phone, @Nullable String countryCode, @Nullable String smsCode, @Nullable String nonce, @Nullable String extParams) {
        if (PatchProxy.isSupport(MainAccountLoginStrategy.class)) {
            Object result = PatchProxy.apply(new Object[]{sid, phone, countryCode, smsCode, nonce, extParams}, this, MainAccountLoginStrategy.class, "4");
            if (result != PatchProxyResult.class) {
                return (Observable) result;
            }
        }
        // Same shape as the password login: country code before phone, trailing true, then the
        // token exchange.
        Observable<ApiResponse<SimpleLoginResult>> flatMap = LoginApiProvider.getAppAuthLoginApi().loginByMobileCode(sid, countryCode, phone, smsCode, nonce, extParams, true).flatMap(new Function<ApiResponse<SimpleLoginResult>, ObservableSource<ApiResponse<SimpleLoginResult>>>() {
            @Override
            public ObservableSource<ApiResponse<SimpleLoginResult>> apply(ApiResponse<SimpleLoginResult> response) {
                Object result = PatchProxy.applyOneRefs(response, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (ObservableSource) result;
                }
                return MainAccountLoginStrategy.this.ensureAuthToken(sid, response);
            }
        });
        return flatMap;
    }

    @Override
    @NotNull
    public Observable<ApiResponse<ApiResult>> getSmsCode2(@NotNull String sid, @Nullable String countryCode, @Nullable String phone) {
        Object result = PatchProxy.applyThreeRefs(sid, countryCode, phone, this, MainAccountLoginStrategy.class, "5");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        // Sends the fixed number 884 with a true flag; the sub-account strategy sends 53 to the
        // bid API instead.
        return LoginApiProvider.getAppAuthLoginApi().sendSmsCode(sid, countryCode, phone, 884, true);
    }

    @Override
    @NotNull
    public Observable<ApiResponse<SavedLoginState>> loginByAuth2(@Nullable String sid, @Nullable String authToken) {
        Object result = PatchProxy.applyTwoRefs(sid, authToken, this, MainAccountLoginStrategy.class, "6");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        // Uses quickLoginByAppAuth, as ensureAuthToken does, but returns the raw SavedLoginState
        // response without merging.
        return LoginApiProvider.getAppAuthLoginApi().quickLoginByAppAuth(sid, authToken);
    }

    @Override
    @NotNull
    public Observable<ApiResponse<SavedLoginState>> refreshToken2(@Nullable String sid, @Nullable String token) {
        Object result = PatchProxy.applyTwoRefs(sid, token, this, MainAccountLoginStrategy.class, "7");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        // Refreshes through loginByPassToken with the true flag; no token exchange follows.
        return LoginApiProvider.getAppAuthLoginApi().loginByPassToken(sid, token, true);
    }

    /**
     * Exchanges the ks auth token of a login response for fresh tokens and merges them into it;
     * on failure the original response is passed on.
     */
    public final Observable<ApiResponse<SimpleLoginResult>> ensureAuthToken(String sid, ApiResponse<SimpleLoginResult> apiResponse) {
        Object result = PatchProxy.applyTwoRefs(sid, apiResponse, this, MainAccountLoginStrategy.class, "1");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        SimpleLoginResult data = apiResponse.getData();
        String ksAuthToken = data != null ? data.getKsAuthToken() : null;
        // A null data object or a null or empty ks auth token ends here: the response is emitted
        // unchanged and no second request is made.
        if (TextUtils.isEmpty(ksAuthToken)) {
            return Observable.just(apiResponse);
        }
        AppAuthLoginApi ksAuthLoginApi = LoginApiProvider.getAppAuthLoginApi();
        SimpleLoginResult currentData = apiResponse.getData();
        // map runs UserInfoMerger, which writes the new tokens into apiResponse's data and emits
        // that same response; onErrorResumeNext catches a failed exchange or merge and emits
        // apiResponse instead, so errors in this step surface as the original login result.
        return ksAuthLoginApi.quickLoginByAppAuth(sid, currentData != null ? currentData.getKsAuthToken() : null).map(new UserInfoMerger<>(apiResponse)).onErrorResumeNext(new ErrorFallback<>(apiResponse));
    }

    /**
     * Holds no members beyond its constructors; the DefaultConstructorMarker one delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
