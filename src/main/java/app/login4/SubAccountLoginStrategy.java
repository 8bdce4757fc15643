/*
 * Logs a sub-account in by sending each request to the bid login API and returning its response
 * stream unchanged, with no token exchange afterwards. Its results carry LoginResultData rather
 * than the main strategy's SimpleLoginResult, and the API calls take no trailing flag. Every
 * method first gives PatchProxy the chance to return a result instead.
 */
package app.login4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import response.ApiResponse;

import io.reactivex.Observable;

import app.login2.ApiResult;
import app.login2.LoginResultData;
import app.login2.SavedLoginState;

import login3.LoginApiProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubAccountLoginStrategy extends AccountLoginStrategy {
    @Override
    @NotNull
    public Observable<ApiResponse<LoginResultData>> loginByUserId(@NotNull String sid, @Nullable String userId, @Nullable String password, @Nullable String authToken, @Nullable String authExtra, @Nullable String nonce, @Nullable String extParams) {
        // The argument array is built only when isSupport reports PatchProxy may handle this
        // class; a result other than the PatchProxyResult.class sentinel is returned in place of
        // the request.
        if (PatchProxy.isSupport(SubAccountLoginStrategy.class)) {
            Object result = PatchProxy.apply(new Object[]{sid, userId, password, authToken, authExtra, nonce, extParams}, this, SubAccountLoginStrategy.class, "1");
            if (result != PatchProxyResult.class) {
                return (Observable) result;
            }
        }
        // The API's order puts nonce and extParams before authToken and authExtra, unlike this
        // method's parameters.
        return LoginApiProvider.getBidLoginApi().loginByMultiUserToken(sid, userId, password, nonce, extParams, authToken, authExtra);
    }

    @Override
    @NotNull
    public Observable<ApiResponse<LoginResultData>> loginByPassword(@NotNull String sid, @Nullable String phone, @Nullable String countryCode, @Nullable String password, @Nullable String nonce, @Nullable String extParams) {
        if (PatchProxy.isSupport(SubAccountLoginStrategy.class)) {
            Object result = PatchProxy.apply(new Object[]{sid, phone, countryCode, password, nonce, extParams}, this, SubAccountLoginStrategy.class, "2");
            if (result != PatchProxyResult.class) {
                return (Observable) result;
            }
        }
        // Country code is passed before phone, reversing this method's parameter order.
        return LoginApiProvider.getBidLoginApi().loginByMobilePassword(sid, countryCode, phone, password, nonce, extParams);
    }

    @Override
    @NotNull
    public Observable<ApiResponse<LoginResultData>> loginBySmsCode(@NotNull String sid, @Nullable String phone, @Nullable String countryCode, @Nullable String smsCode, @Nullable String nonce, @Nullable String extParams) {
        if (PatchProxy.isSupport(SubAccountLoginStrategy.class)) {
            Object result = PatchProxy.apply(new Object[]{sid, phone, countryCode, smsCode, nonce, extParams}, this, SubAccountLoginStrategy.class, "3");
            if (result != PatchProxyResult.class) {
                return (Observable) result;
            }
        }
        // Same reordering of phone and country code as the password login.
        return LoginApiProvider.getBidLoginApi().loginByMobileCode(sid, countryCode, phone, smsCode, nonce, extParams);
    }

    @Override
    @NotNull
    public Observable<ApiResponse<ApiResult>> getSmsCode2(@NotNull String sid, @Nullable String countryCode, @Nullable String phone) {
        Object result = PatchProxy.applyThreeRefs(sid, countryCode, phone, this, SubAccountLoginStrategy.class, "4");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        // The fixed number 53 goes with this API; the main strategy sends 884 to its own API.
        return LoginApiProvider.getBidLoginApi().sendSmsCode(sid, countryCode, phone, 53);
    }

    @Override
    @NotNull
    public Observable<ApiResponse<SavedLoginState>> refreshToken2(@Nullable String sid, @Nullable String token) {
        Object result = PatchProxy.applyTwoRefs(sid, token, this, SubAccountLoginStrategy.class, "5");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        // Refreshes by pass token through the bid API and returns the raw saved-state response.
        return LoginApiProvider.getBidLoginApi().loginByPassToken(sid, token);
    }
}
