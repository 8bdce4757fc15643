/*
 * Retrofit service for the bid variants of the login calls: multi-account switching, multi-token
 * login, social code login, password and SMS code login, multi-user token login, pass token login
 * and SMS sending. Its login methods return LoginResultData where AccountLoginApi's matching ones
 * return SimpleLoginResult, while the pass token and social code calls still return
 * SavedLoginState. LoginApiProvider creates one shared instance on the merchant route.
 */
package login3;

import app.login2.ApiResult;
import app.login2.LoginResultData;
import app.login2.SavedLoginState;

import io.reactivex.Observable;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BidLoginApi {
    /**
     * Posts the target user id together with a multi-user token under the current sid.
     */
    @FormUrlEncoded
    @POST("/pass/bid/login/multiAccountChangeLogin")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeLogin(@Field("sid") String sid, @Field("targetUserId") String targetUserId, @Field("multiUserToken") String multiUserToken);

    /**
     * Takes only the sid, yet the response is LoginResultData like the login calls rather than a
     * bare ApiResult.
     */
    @FormUrlEncoded
    @POST("/pass/bid/login/multiAccountChangeToken")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeToken(@Field("sid") String sid);

    /**
     * Parameter order differs from loginByMultiUserToken below, which takes countryCode and phone
     * before the token and target user; positional callers must match each signature exactly.
     */
    @FormUrlEncoded
    @POST("/pass/bid/login/multiTokenLogin")
    Observable<ApiResponse<LoginResultData>> multiTokenLogin(@Field("sid") String sid, @Field("targetUserId") String targetUserId, @Field("multiUserToken") String multiUserToken, @Field("phone") String phone, @Field("countryCode") String countryCode);

    @FormUrlEncoded
    @POST("/pass/bid/sns/login/code")
    Observable<ApiResponse<SavedLoginState>> loginBySnsCode(@Field("appId") String appId, @Field("sid") String sid, @Field("code") String code);

    @FormUrlEncoded
    @POST("/pass/bid/login/mobilePassword")
    Observable<ApiResponse<LoginResultData>> loginByMobilePassword(@Field("sid") String sid, @Field("phone") String phone, @Field("countryCode") String countryCode, @Field("password") String password, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType);

    @FormUrlEncoded
    @POST("/pass/bid/login/mobileCode")
    Observable<ApiResponse<LoginResultData>> loginByMobileCode(@Field("sid") String sid, @Field("phone") String phone, @Field("countryCode") String countryCode, @Field("smsCode") String smsCode, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType);

    @FormUrlEncoded
    @POST("/pass/bid/login/multiUserToken")
    Observable<ApiResponse<LoginResultData>> loginByMultiUserToken(@Field("sid") String sid, @Field("countryCode") String countryCode, @Field("phone") String phone, @Field("multiUserToken") String multiUserToken, @Field("targetUserId") String targetUserId, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType);

    @FormUrlEncoded
    @POST("/pass/bid/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@Field("sid") String sid, @Field("passToken") String passToken);

    /**
     * type is a primitive int, so the field is always sent.
     */
    @FormUrlEncoded
    @POST("/pass/bid/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@Field("sid") String sid, @Field("countryCode") String countryCode, @Field("phone") String phone, @Field("type") int type);
}
