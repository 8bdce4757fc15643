package login3;

import app.login2.ApiResult;
import app.login2.CheckMobileResult;
import app.login2.SavedLoginState;
import app.login2.SimpleLoginResult;

import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse;

import io.reactivex.Observable;

import response.ApiResponse;

import ur3.a_2;
import ur3.c_2;
import ur3.e_2;
import ur3.k_2;
import ur3.o_2;

/**
 * Uses the same /pass login paths as AppAuthLoginApi but without the appAuth flag. It adds
 * merchant account queries under /rest.
 */
public interface AccountLoginApi {
    @e_2
    @o_2("/pass/kuaishou/login/mobilePassword")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobilePassword(@c_2("sid") String sid, @c_2("phone") String phone, @c_2("countryCode") String countryCode, @c_2("password") String password, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType);

    @e_2
    @o_2("/pass/kuaishou/login/mobileCode")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobileCode(@c_2("sid") String sid, @c_2("phone") String phone, @c_2("countryCode") String countryCode, @c_2("smsCode") String smsCode, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType);

    /**
     * countryCode precedes phone here, unlike the two login calls above.
     */
    @e_2
    @o_2("/pass/kuaishou/login/multiUserToken")
    Observable<ApiResponse<SimpleLoginResult>> loginByMultiUserToken(@c_2("sid") String sid, @c_2("countryCode") String countryCode, @c_2("phone") String phone, @c_2("multiUserToken") String multiUserToken, @c_2("targetUserId") String targetUserId, @c_2("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") String identityVerificationType);

    @e_2
    @o_2("/pass/kuaishou/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@c_2("sid") String sid, @c_2("passToken") String passToken);

    @e_2
    @o_2("/pass/kuaishou/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@c_2("sid") String sid, @c_2("countryCode") String countryCode, @c_2("phone") String phone, @c_2("type") int type);

    /**
     * These /rest calls take a single String declared with a JSON Content-Type, so callers must
     * serialize the request to JSON text themselves. No sid is sent.
     */
    @o_2("/rest/merchant/apicenter/account/queryServiceStaffUserListByVisitorId")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<ServiceStaffUserListResponse>> queryServiceStaffUserListByVisitorId(@a_2 String body);

    @o_2("/rest/merchant/apicenter/account/queryServiceStaffUserList")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<ServiceStaffUserListResponse>> queryServiceStaffUserList(@a_2 String body);

    /**
     * appId is the first parameter and sid the second.
     */
    @e_2
    @o_2("/pass/kuaishou/sns/login/code")
    Observable<ApiResponse<SavedLoginState>> loginBySnsCode(@c_2("appId") String appId, @c_2("sid") String sid, @c_2("code") String code);

    @o_2("/rest/merchant/apicenter/account/checkMobile")
    @k_2("Content-Type: application/json")
    Observable<ApiResponse<CheckMobileResult>> checkMobile(@a_2 String body);
}
