package login3;

import app.login2.SavedLoginState;
import app.login2.SimpleLoginResult;
import app.login2.ApiResult;

import io.reactivex.Observable;

import response.ApiResponse;

import ur3.c_2;
import ur3.e_2;
import ur3.o_2;

/**
 * Shares the first five paths with AccountLoginApi but also sends the appAuth flag on each of
 * those calls.
 */
public interface AppAuthLoginApi {
    @e_2
    @o_2("/pass/kuaishou/login/mobilePassword")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobilePassword(@c_2("sid") String sid, @c_2("phone") String phone, @c_2("countryCode") String countryCode, @c_2("password") String password, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType, @c_2("kuaishouAuth") boolean appAuth);

    @e_2
    @o_2("/pass/kuaishou/login/mobileCode")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobileCode(@c_2("sid") String sid, @c_2("phone") String phone, @c_2("countryCode") String countryCode, @c_2("smsCode") String smsCode, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType, @c_2("kuaishouAuth") boolean appAuth);

    /**
     * countryCode comes before phone here, the reverse of the two calls above, so positional
     * callers must match this order.
     */
    @e_2
    @o_2("/pass/kuaishou/login/multiUserToken")
    Observable<ApiResponse<SimpleLoginResult>> loginByMultiUserToken(@c_2("sid") String sid, @c_2("countryCode") String countryCode, @c_2("phone") String phone, @c_2("multiUserToken") String multiUserToken, @c_2("targetUserId") String targetUserId, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType, @c_2("kuaishouAuth") boolean appAuth);

    /**
     * Pass-token login returns SavedLoginState, not SimpleLoginResult.
     */
    @e_2
    @o_2("/pass/kuaishou/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@c_2("sid") String sid, @c_2("passToken") String passToken, @c_2("kuaishouAuth") boolean appAuth);

    @e_2
    @o_2("/pass/kuaishou/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@c_2("sid") String sid, @c_2("countryCode") String countryCode, @c_2("phone") String phone, @c_2("type") int type, @c_2("kuaishouAuth") boolean appAuth);

    /**
     * Unlike the rest, this posts to a /pass/bid path and sends no appAuth flag.
     */
    @e_2
    @o_2("/pass/bid/sns/quickLoginByKsAuth")
    Observable<ApiResponse<SavedLoginState>> quickLoginByAppAuth(@c_2("sid") String sid, @c_2("quickLoginToken") String quickLoginToken);
}
