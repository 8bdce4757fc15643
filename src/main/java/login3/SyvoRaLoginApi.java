/*
 * Retrofit service for the syvora pass paths, covering a subset of BidLoginApi's calls:
 * multi-account switching, multi-token login, SMS code login, pass token login and SMS sending,
 * with no password, social code or multi-user token login. By annotation every parameter may be
 * null and every returned Observable is non-null. LoginApiProvider picks its route from the
 * new-host switch.
 */
package login3;

import app.login2.ApiResult;
import app.login2.LoginResultData;
import app.login2.SavedLoginState;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SyvoRaLoginApi {
    @FormUrlEncoded
    @NotNull
    @POST("/pass/syvora/login/multiAccountChangeLogin")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeLogin(@Field("sid") @Nullable String sid, @Field("targetUserId") @Nullable String targetUserId, @Field("multiUserToken") @Nullable String multiUserToken);

    @FormUrlEncoded
    @NotNull
    @POST("/pass/syvora/login/multiAccountChangeToken")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeToken(@Field("sid") @Nullable String sid);

    /**
     * Same parameter order as BidLoginApi.multiTokenLogin: target user and token first, then phone
     * and country code.
     */
    @FormUrlEncoded
    @NotNull
    @POST("/pass/syvora/login/multiTokenLogin")
    Observable<ApiResponse<LoginResultData>> multiTokenLogin(@Field("sid") @Nullable String sid, @Field("targetUserId") @Nullable String targetUserId, @Field("multiUserToken") @Nullable String multiUserToken, @Field("phone") @Nullable String phone, @Field("countryCode") @Nullable String countryCode);

    @FormUrlEncoded
    @NotNull
    @POST("/pass/syvora/login/mobileCode")
    Observable<ApiResponse<LoginResultData>> loginByMobileCode(@Field("sid") @Nullable String sid, @Field("phone") @Nullable String phone, @Field("countryCode") @Nullable String countryCode, @Field("smsCode") @Nullable String smsCode, @Field("ztIdentityVerificationCheckToken") @Nullable String identityVerificationCheckToken, @Field("ztIdentityVerificationType") @Nullable String identityVerificationType);

    @FormUrlEncoded
    @NotNull
    @POST("/pass/syvora/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@Field("sid") @Nullable String sid, @Field("passToken") @Nullable String passToken);

    /**
     * type is a boxed Integer here, unlike the int in the other SMS calls, so a null type leaves
     * the field out of the form.
     */
    @FormUrlEncoded
    @NotNull
    @POST("/pass/syvora/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@Field("sid") @Nullable String sid, @Field("countryCode") @Nullable String countryCode, @Field("phone") @Nullable String phone, @Field("type") @Nullable Integer type);
}
