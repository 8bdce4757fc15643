/*
 * Retrofit service interface for account login over HTTP POST: password, SMS code, multi-user
 * token and pass token logins, SMS code sending, service staff user list queries, a social code
 * login and a mobile number check. LoginApiProvider builds it against either the merchant route or
 * an older config, so the same relative paths resolve against whichever base URL that config
 * supplies. Form methods send each argument as a named form field, while the three JSON methods
 * take the whole request body as one string.
 */
package login3;

import app.login2.ApiResult;
import app.login2.CheckMobileResult;
import app.login2.SavedLoginState;
import app.login2.SimpleLoginResult;

import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse;

import io.reactivex.Observable;

import response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountLoginApi {
    /**
     * Each login call carries the session id in sid, plus an identity verification check token and
     * its type as two separate form fields.
     */
    @FormUrlEncoded
    @POST("/pass/kuaishou/login/mobilePassword")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobilePassword(@Field("sid") String sid, @Field("phone") String phone, @Field("countryCode") String countryCode, @Field("password") String password, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType);

    @FormUrlEncoded
    @POST("/pass/kuaishou/login/mobileCode")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobileCode(@Field("sid") String sid, @Field("phone") String phone, @Field("countryCode") String countryCode, @Field("smsCode") String smsCode, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType);

    @FormUrlEncoded
    @POST("/pass/kuaishou/login/multiUserToken")
    Observable<ApiResponse<SimpleLoginResult>> loginByMultiUserToken(@Field("sid") String sid, @Field("countryCode") String countryCode, @Field("phone") String phone, @Field("multiUserToken") String multiUserToken, @Field("targetUserId") String targetUserId, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType);

    @FormUrlEncoded
    @POST("/pass/kuaishou/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@Field("sid") String sid, @Field("passToken") String passToken);

    /**
     * type is a primitive int, so this field is always present in the form.
     */
    @FormUrlEncoded
    @POST("/pass/kuaishou/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@Field("sid") String sid, @Field("countryCode") String countryCode, @Field("phone") String phone, @Field("type") int type);

    /**
     * The caller must build the JSON text itself; the String body is sent as is, with the content
     * type declared by the header.
     */
    @POST("/rest/merchant/apicenter/account/queryServiceStaffUserListByVisitorId")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<ServiceStaffUserListResponse>> queryServiceStaffUserListByVisitorId(@Body String body);

    @POST("/rest/merchant/apicenter/account/queryServiceStaffUserList")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<ServiceStaffUserListResponse>> queryServiceStaffUserList(@Body String body);

    /**
     * Returns SavedLoginState like loginByPassToken, not the SimpleLoginResult of the other login
     * calls.
     */
    @FormUrlEncoded
    @POST("/pass/kuaishou/sns/login/code")
    Observable<ApiResponse<SavedLoginState>> loginBySnsCode(@Field("appId") String appId, @Field("sid") String sid, @Field("code") String code);

    @POST("/rest/merchant/apicenter/account/checkMobile")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<CheckMobileResult>> checkMobile(@Body String body);
}
