/*
 * Gives every ApiService login call a default that fails with an UnsupportedOperationException
 * naming the call, so a subclass overrides only the calls it supports. Several interface methods
 * forward to differently named hooks, so overriding a hook also changes the interface call that
 * leads to it.
 */
package app.login4;

import app.login2.ApiResult;
import app.login2.LoginResult;
import app.login2.SavedLoginState;
import app.net.api.ApiService;
import io.reactivex.Observable;
import response.ApiResponse;

/**
 * Base of the login strategies: each ApiService call goes to the strategy's own method, and a
 * call that a strategy does not offer fails with UnsupportedOperationException.
 */
public abstract class AccountLoginStrategy implements ApiService {
    /**
     * The error is delivered through the Observable rather than thrown, so callers see it in
     * onError when they subscribe.
     */
    private static <T> Observable<T> notOffered(String call) {
        return Observable.error(new UnsupportedOperationException(call));
    }

    @Override
    public Observable<? extends ApiResponse<? extends LoginResult>> loginByPassword(String sid, String phone, String countryCode, String password, String nonce, String extParams) {
        return notOffered("loginByPassword");
    }

    public Observable<? extends ApiResponse<? extends LoginResult>> loginBySmsCode(String sid, String phone, String countryCode, String smsCode, String nonce, String extParams) {
        return notOffered("loginBySmsCode");
    }

    public Observable<? extends ApiResponse<? extends LoginResult>> loginByUserId(String sid, String userId, String password, String authToken, String authExtra, String nonce, String extParams) {
        return notOffered("loginByUserId");
    }

    public Observable<ApiResponse<ApiResult>> getSmsCode2(String sid, String countryCode, String phone) {
        // requestLogin reaches this hook, so its unsupported error carries the text "getSmsCode".
        return notOffered("getSmsCode");
    }

    public Observable<ApiResponse<SavedLoginState>> loginByAuth2(String sid, String authToken) {
        return notOffered("loginByAuth");
    }

    public Observable<ApiResponse<SavedLoginState>> refreshToken2(String sid, String token) {
        return notOffered("refreshToken");
    }

    @Override
    public Observable<? extends ApiResponse<? extends LoginResult>> sendSmsCode(String sid, String phone, String countryCode, String smsCode, String nonce, String extParams) {
        // Overriding loginBySmsCode also changes what sendSmsCode returns, because all six
        // arguments are passed on unchanged.
        return loginBySmsCode(sid, phone, countryCode, smsCode, nonce, extParams);
    }

    @Override
    public Observable<? extends ApiResponse<? extends LoginResult>> loginBySid(String sid, String userId, String password, String authToken, String authExtra, String nonce, String extParams) {
        // The arguments go to loginByUserId unchanged and in the same order.
        return loginByUserId(sid, userId, password, authToken, authExtra, nonce, extParams);
    }

    @Override
    public Observable<ApiResponse<SavedLoginState>> loginByAuth(String sid, String authToken) {
        return loginByAuth2(sid, authToken);
    }

    @Override
    public Observable<ApiResponse<SavedLoginState>> refreshToken(String sid, String token) {
        return refreshToken2(sid, token);
    }

    @Override
    public Observable<SavedLoginState> getSyvoRaMerchant(String bizId) {
        // No hook sits behind this call, so only overriding getSyvoRaMerchant itself changes it.
        return notOffered("getSyvoRaMerchant");
    }

    @Override
    public Observable<ApiResponse<ApiResult>> requestLogin(String sid, String countryCode, String phone) {
        // The hook receives countryCode before phone, the same order as this method.
        return getSmsCode2(sid, countryCode, phone);
    }
}
