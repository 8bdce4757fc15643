/*
 * Declares the same login, pass token and SMS endpoints as AccountLoginApi, but each of those form
 * calls appends one extra boolean field, filled from an appAuth argument. The one added method,
 * quickLoginByAppAuth, exchanges a quick login token for a saved login state and takes no appAuth
 * flag. LoginApiProvider builds this client on the merchant route only, ignoring the new-host
 * switch.
 */
package login3;

import app.login2.SavedLoginState;
import app.login2.SimpleLoginResult;
import app.login2.ApiResult;

import io.reactivex.Observable;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppAuthLoginApi {
    /**
     * appAuth is a primitive boolean, so the flag is always sent as true or false; the result type
     * matches AccountLoginApi's version of this call.
     */
    @FormUrlEncoded
    @POST("/pass/kuaishou/login/mobilePassword")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobilePassword(@Field("sid") String sid, @Field("phone") String phone, @Field("countryCode") String countryCode, @Field("password") String password, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType, @Field("kuaishouAuth") boolean appAuth);

    @FormUrlEncoded
    @POST("/pass/kuaishou/login/mobileCode")
    Observable<ApiResponse<SimpleLoginResult>> loginByMobileCode(@Field("sid") String sid, @Field("phone") String phone, @Field("countryCode") String countryCode, @Field("smsCode") String smsCode, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType, @Field("kuaishouAuth") boolean appAuth);

    @FormUrlEncoded
    @POST("/pass/kuaishou/login/multiUserToken")
    Observable<ApiResponse<SimpleLoginResult>> loginByMultiUserToken(@Field("sid") String sid, @Field("countryCode") String countryCode, @Field("phone") String phone, @Field("multiUserToken") String multiUserToken, @Field("targetUserId") String targetUserId, @Field("ztIdentityVerificationCheckToken") String identityVerificationCheckToken, @Field("ztIdentityVerificationType") String identityVerificationType, @Field("kuaishouAuth") boolean appAuth);

    /**
     * Keeps the SavedLoginState result of the plain pass token login, with only the flag added.
     */
    @FormUrlEncoded
    @POST("/pass/kuaishou/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@Field("sid") String sid, @Field("passToken") String passToken, @Field("kuaishouAuth") boolean appAuth);

    @FormUrlEncoded
    @POST("/pass/kuaishou/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@Field("sid") String sid, @Field("countryCode") String countryCode, @Field("phone") String phone, @Field("type") int type, @Field("kuaishouAuth") boolean appAuth);

    /**
     * Unlike the other methods here, this one posts under the bid path and sends only sid and the
     * quick login token.
     */
    @FormUrlEncoded
    @POST("/pass/bid/sns/quickLoginByKsAuth")
    Observable<ApiResponse<SavedLoginState>> quickLoginByAppAuth(@Field("sid") String sid, @Field("quickLoginToken") String quickLoginToken);
}
