package login3;

import app.login2.ApiResult;
import app.login2.LoginResultData;
import app.login2.SavedLoginState;

import io.reactivex.Observable;

import response.ApiResponse;

import ur3.c_2;
import ur3.e_2;
import ur3.o_2;

/**
 * Most calls here return LoginResultData, but SNS-code and pass-token login return
 * SavedLoginState.
 */
public interface BidLoginApi {
    @e_2
    @o_2("/pass/bid/login/multiAccountChangeLogin")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeLogin(@c_2("sid") String sid, @c_2("targetUserId") String targetUserId, @c_2("multiUserToken") String multiUserToken);

    /**
     * Sends only sid, with no target user or token.
     */
    @e_2
    @o_2("/pass/bid/login/multiAccountChangeToken")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeToken(@c_2("sid") String sid);

    /**
     * Here phone precedes countryCode, while loginByMultiUserToken takes countryCode before phone.
     */
    @e_2
    @o_2("/pass/bid/login/multiTokenLogin")
    Observable<ApiResponse<LoginResultData>> multiTokenLogin(@c_2("sid") String sid, @c_2("targetUserId") String targetUserId, @c_2("multiUserToken") String multiUserToken, @c_2("phone") String phone, @c_2("countryCode") String countryCode);

    /**
     * appId comes first and sid second, unlike every other call in this interface.
     */
    @e_2
    @o_2("/pass/bid/sns/login/code")
    Observable<ApiResponse<SavedLoginState>> loginBySnsCode(@c_2("appId") String appId, @c_2("sid") String sid, @c_2("code") String code);

    @e_2
    @o_2("/pass/bid/login/mobilePassword")
    Observable<ApiResponse<LoginResultData>> loginByMobilePassword(@c_2("sid") String sid, @c_2("phone") String phone, @c_2("countryCode") String countryCode, @c_2("password") String password, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType);

    @e_2
    @o_2("/pass/bid/login/mobileCode")
    Observable<ApiResponse<LoginResultData>> loginByMobileCode(@c_2("sid") String sid, @c_2("phone") String phone, @c_2("countryCode") String countryCode, @c_2("smsCode") String smsCode, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType);

    /**
     * The Java parameter names drop the zt prefix that the sent field names carry.
     */
    @e_2
    @o_2("/pass/bid/login/multiUserToken")
    Observable<ApiResponse<LoginResultData>> loginByMultiUserToken(@c_2("sid") String sid, @c_2("countryCode") String countryCode, @c_2("phone") String phone, @c_2("multiUserToken") String multiUserToken, @c_2("targetUserId") String targetUserId, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType);

    @e_2
    @o_2("/pass/bid/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@c_2("sid") String sid, @c_2("passToken") String passToken);

    @e_2
    @o_2("/pass/bid/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@c_2("sid") String sid, @c_2("countryCode") String countryCode, @c_2("phone") String phone, @c_2("type") int type);
}
