/*
 * Declares the login, session, token, trust-device, rebind and third-party-binding HTTP endpoints
 * as a Retrofit interface whose implementation is generated at runtime, here by LoginApiFactory.
 * Each method returns an RxJava Observable emitting an ApiResponse wrapper around a typed payload,
 * so callers chain these calls with Rx operators. Endpoints with a fixed path resolve against the
 * Retrofit base URL, while methods whose @POST or @GET carries no path take their full address
 * from an @Url argument supplied by the caller. Form endpoints take either named @Field values or
 * a @FieldMap of prepared entries.
 */
package app.login5;

import accountresponse.AuthInfoResponse;
import accountresponse.AuthorizeResponse;
import accountresponse.AvatarUploadResponse;
import accountresponse.BindMobileAntispamResponse;
import accountresponse.MobileCheckResponse;
import accountresponse.PhoneInfoResponse;
import accountresponse.PuidResponse;
import accountresponse.QuickBindMobileResponse;
import accountresponse.RefreshTokenResponse;
import accountresponse.ResetAntispamResponse;
import accountresponse.SmsAuthorizeResponse;
import accountresponse.SyncRelationResponse;
import accountresponse.SyncUserInfoResponse;
import accountresponse.TokenCheckResponse;
import accountresponse.UnifiedVerifyResponse;
import accountresponse.UserProfileResponse;

import apimodel.ActionResponse;
import response.ApiResponse;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.login.http.response.BindedPlatformInfoResponse;
import com.velbeno.login.http.response.ChangePhoneRiskResponse;
import com.velbeno.login.http.response.ThirdPlatformBindResponse;
import com.velbeno.login.http.response.TrustDevicesResponse;

import io.reactivex.Observable;

import java.util.Map;

import loginmodel.LoginResponse;
import loginmodel.QrCodeLoginResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import sessionmodel.AnonymousTokenResponse;
import sessionmodel.LogoutResponse;

import settingsmodel.UserSettingsResponse;

public interface LoginApi {
    @POST("n/user/settings")
    Observable<ApiResponse<UserSettingsResponse>> getSettings(@Tag RequestTiming requestTiming);

    @POST("n/user/login/token")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginByToken(@FieldMap Map<String, String> map);

    @POST("n/user/login/qrcode/accept")
    @FormUrlEncoded
    Observable<ApiResponse<QrCodeLoginResponse>> acceptQrLogin(@Field("qrLoginToken") String qrLoginToken, @Field("confirm") boolean confirm);

    @POST("n/user/login/qrcode/cancel")
    @FormUrlEncoded
    Observable<ApiResponse<QrCodeLoginResponse>> cancelQrLogin(@Field("qrLoginToken") String qrLoginToken);

    @POST
    @FormUrlEncoded
    Observable<ApiResponse<SmsAuthorizeResponse>> authorizeSmsCode(@Url String url, @Field("appId") String appId, @Field("phoneCountryCode") String phoneCountryCode, @Field("phoneNumber") String phoneNumber, @Field("smsCode") String smsCode, @Field("repeat") boolean repeat);

    /**
     * Shares its path with modifyUserMultipart: this variant form-encodes only name, sex and
     * forceUnique, while the multipart one also carries a file part.
     */
    @POST("n/user/modify")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> modifyUser(@Field("user_name") String userName, @Field("user_sex") String userSex, @Field("forceUnique") boolean forceUnique);

    @POST("n/user/modify")
    @Multipart
    Observable<ApiResponse<Object>> modifyUserMultipart(@Part("user_name") String userName, @Part("user_sex") String userSex, @Part("forceUnique") boolean forceUnique, @Part MultipartBody.Part part);

    @POST
    @Multipart
    Observable<ApiResponse<AvatarUploadResponse>> uploadAvatar(@Url String url, @Part("appId") String appId, @Part MultipartBody.Part part, @Part("userName") String userName, @Part("repeat") boolean repeat);

    @POST("/rest/n/user/reset/verify/logined")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> verifyResetLogined(@FieldMap Map<String, String> map);

    @POST("/rest/n/user/bind/mobile/quick")
    @FormUrlEncoded
    Observable<ApiResponse<QuickBindMobileResponse>> bindMobileQuick(@FieldMap Map<String, String> map);

    @POST("/rest/n/user/login/quickLogin")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> quickLogin(@FieldMap Map<String, String> map);

    @POST("/rest/n/user/login/preCheck")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> preCheckLogin(@Field("type") String type);

    /**
     * Values of a Map<String, Object> are turned into form text through Retrofit's string
     * conversion, so numbers and booleans in the map are sent as text; null values are still
     * rejected.
     */
    @POST("/rest/n/loginRegister/unified/verify")
    @FormUrlEncoded
    Observable<ApiResponse<UnifiedVerifyResponse>> verifyUnifiedLogin(@FieldMap Map<String, Object> map);

    @POST("/rest/n/user/bindNewMobile/antispamCheck")
    @FormUrlEncoded
    Observable<ApiResponse<BindMobileAntispamResponse>> checkBindNewMobileAntispam(@FieldMap Map<String, Object> map);

    @POST("/rest/n/user/login/code")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginByCode(@FieldMap Map<String, String> map);

    @POST("/rest/n/user/thirdPlatform/loginAndBindQuick")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginAndBindQuick(@FieldMap Map<String, String> map);

    @POST("/rest/n/user/thirdPlatform/loginAndBind")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginAndBindThirdPlatform(@FieldMap Map<String, String> map);

    @POST("/rest/n/user/reset/byToken/logined")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> resetByTokenLogined(@FieldMap Map<String, String> map);

    @POST("/rest/n/token/infra/checkToken")
    Observable<ApiResponse<TokenCheckResponse>> checkToken();

    /**
     * The map supplies the form fields; the RequestTiming tag stays off the wire.
     */
    @POST("/rest/n/token/infra/refreshToken")
    @FormUrlEncoded
    Observable<ApiResponse<RefreshTokenResponse>> refreshToken(@FieldMap Map<String, String> map, @Tag RequestTiming requestTiming);

    /**
     * The ten named form fields map one to one onto the parameters after url; a null String drops
     * its field from the body, so optional values can be passed as null, while follow is always
     * sent as true or false.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiResponse<AuthorizeResponse>> authorize(@Url String url, @Field("appId") String appId, @Field("responseType") String responseType, @Field("scope") String scope, @Field("deniedScopes") String deniedScopes, @Field("agreement") String agreement, @Field("selectedIndex") String selectedIndex, @Field("confirmToken") String confirmToken, @Field("webViewUrl") String webViewUrl, @Field("follow") boolean follow, @Field("state") String state);

    @POST("n/user/login/synUserInfo")
    Observable<ApiResponse<SyncUserInfoResponse>> syncUserInfo();

    @POST("n/user/mobile/checker")
    @FormUrlEncoded
    Observable<ApiResponse<MobileCheckResponse>> checkMobile(@Field("mobileCountryCode") String mobileCountryCode, @Field("mobile") String mobile);

    @POST("n/user/bind/byToken")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> bindByToken(@FieldMap Map<String, String> map);

    @POST("n/user/reset/checkAntispam")
    @FormUrlEncoded
    Observable<ApiResponse<ResetAntispamResponse>> checkResetAntispam(@FieldMap Map<String, Object> map);

    @POST("n/user/login/email")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginByEmail(@FieldMap Map<String, String> map);

    @POST("n/user/login/mobile")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginByMobile(@FieldMap Map<String, String> map);

    @POST("n/user/login/mobileQuick")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginByMobileQuick(@FieldMap Map<String, String> map);

    /**
     * The dotted field name is sent verbatim as the form key, since form encoding leaves dots
     * unescaped.
     */
    @POST("/rest/zt/pass/refresh/anonymousToken")
    @FormUrlEncoded
    Observable<ApiResponse<AnonymousTokenResponse>> refreshAnonymousToken(@Field("kuaishou.api.visitor_st") String visitorToken, @Tag RequestTiming requestTiming);

    @POST("n/user/login/oldEmail")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginByOldEmail(@FieldMap Map<String, String> map);

    @POST("n/user/login/oldMobile")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> loginByOldMobile(@FieldMap Map<String, String> map);

    @POST("n/user/login/switchUser")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> switchUser(@FieldMap Map<String, String> map);

    @POST("n/user/login/switchUserLogout")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> switchUserLogout(@FieldMap Map<String, String> map);

    @POST("n/user/login/batchLogout")
    @FormUrlEncoded
    Observable<ApiResponse<LogoutResponse>> batchLogout(@FieldMap Map<String, Object> map);

    @POST("n/trust/device/closeV2")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> closeTrustDevice(@Field("authToken") String authToken, @Field("mobileCountryCode") String mobileCountryCode, @Field("mobile") String mobile, @Field("verifyCode") String verifyCode);

    /**
     * Unlike renameTrustDevice and closeTrustDevice, which answer with ActionResponse, this
     * returns a TrustDevicesResponse payload.
     */
    @POST("n/trust/device/delete")
    @FormUrlEncoded
    Observable<ApiResponse<TrustDevicesResponse>> deleteTrustDevice(@Field("trustDeviceId") String trustDeviceId);

    @GET
    Observable<ApiResponse<AuthInfoResponse>> fetchQrInfo(@Url String url);

    @POST("n/user/login/mobileVerifyCode")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> verifyMobileLoginCode(@FieldMap Map<String, String> map);

    @POST("n/user/reset/select")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> resetSelect(@FieldMap Map<String, String> map);

    @POST("n/user/password/reset")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> resetPassword(@FieldMap Map<String, String> map);

    @POST("n/trust/device/modifyName")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> renameTrustDevice(@Field("deviceName") String deviceName, @Field("trustDeviceId") String trustDeviceId);

    @POST("n/user/bind/teenageMode")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> bindTeenageMode(@FieldMap Map<String, String> map);

    @POST("n/teenage/mode/verifyCode")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> verifyTeenageMode(@FieldMap Map<String, String> map);

    @POST("n/user/reset/verify")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> verifyReset(@FieldMap Map<String, String> map);

    @POST("n/user/reset/byToken")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> resetByToken(@FieldMap Map<String, String> map);

    /**
     * The verification type is an int here but a String in checkRebindVerification; both become
     * plain form text, so 2 here and "2" there send the same field.
     */
    @POST("n/user/rebind/startVerification")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> startRebindVerification(@Field("ztIdentityVerificationType") int verificationType);

    @POST("n/user/rebind/checkVerification")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> checkRebindVerification(@Field("ztIdentityVerificationType") String verificationType, @Field("ztIdentityVerificationCheckToken") String checkToken);

    @POST("n/user/rebind/verifyCheck")
    Observable<ApiResponse<ChangePhoneRiskResponse>> checkRebindRisk();

    @POST("n/user/rebind/mobile")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> rebindMobile(@Field("mobileCountryCode") String mobileCountryCode, @Field("mobile") String mobile, @Field("verifyCode") String verifyCode, @Field("newMobileCountryCode") String newMobileCountryCode, @Field("newMobile") String newMobile, @Field("newVerifyCode") String newVerifyCode, @Field("isNewBindProcess") boolean isNewBindProcess, @FieldMap Map<String, String> map);

    @POST("n/user/profile")
    Observable<ApiResponse<UserProfileResponse>> getProfile(@Tag RequestTiming requestTiming);

    @POST("n/user/take/puid")
    Observable<ApiResponse<PuidResponse>> getPuid();

    @GET
    Observable<ApiResponse<PhoneInfoResponse>> fetchPhoneInfo(@Url String url, @Query("phoneNumber") String phoneNumber);

    @POST("n/user/requestMobileCode")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> requestMobileCode(@Field("mobileCountryCode") String mobileCountryCode, @Field("mobile") String mobile, @Field("type") int type);

    @POST("n/user/verify/mobile")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> verifyMobile(@FieldMap Map<String, String> map);

    @POST("n/user/bind/verify")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> verifyBind(@FieldMap Map<String, String> map);

    @POST("n/user/sendemailcode")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> sendEmailCode(@Field("email") String email, @Field("type") int type);

    /**
     * indexList is a single String field, so any list must be joined by the caller before the
     * call.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiResponse<Object>> grantScope(@Url String url, @Field("appId") String appId, @Field("indexList") String indexList, @Field("scope") String scope);

    @GET
    Observable<ApiResponse<AuthInfoResponse>> fetchAuthPage(@Url String url, @Query("appId") String appId, @Query("remote_did") String remoteDid, @Query("responseType") String responseType, @Query("scope") String scope, @Query("package") String packageName, @Query("signature") String signature, @Query("state") String state, @Query("webViewUrl") String webViewUrl);

    @POST("n/trust/device/open")
    Observable<ApiResponse<ActionResponse>> openTrustDevice();

    @POST("n/trust/device/userStatus")
    Observable<ApiResponse<Object>> getTrustDeviceStatus();

    /**
     * isAddAccount is added after the map entries; if the map also holds an isAddAccount key, both
     * copies are sent.
     */
    @POST("n/user/verifyTrustDevice")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> verifyTrustDevice(@FieldMap Map<String, String> map, @Field("isAddAccount") boolean isAddAccount);

    @POST("n/user/logout")
    @FormUrlEncoded
    Observable<ApiResponse<LogoutResponse>> logout(@FieldMap Map<String, Object> map);

    @POST("n/user/mobileLogin/switch")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> switchMobileLogin(@Field("enable") boolean enable);

    @POST("n/user/mobileLogin/open")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> openMobileLogin(@FieldMap Map<String, String> map);

    @POST("n/user/thirdPlatform/info")
    Observable<ApiResponse<BindedPlatformInfoResponse>> getThirdPlatformInfo();

    @POST("n/user/thirdPlatform/bind")
    @FormUrlEncoded
    Observable<ApiResponse<ThirdPlatformBindResponse>> bindThirdPlatform(@Field("platform") String platform, @Field("accessToken") String accessToken, @Field("openId") String openId);

    @POST("n/user/thirdPlatform/unbind")
    @FormUrlEncoded
    Observable<ApiResponse<ActionResponse>> unbindThirdPlatform(@Field("platform") String platform, @Field("authToken") String authToken, @Field("mobileCode") String mobileCode, @Field("type") int type);

    @POST("n/user/thirdPlatform/syncRelation")
    @FormUrlEncoded
    Observable<ApiResponse<SyncRelationResponse>> syncRelation(@Field("platform") String platform, @Field("accessToken") String accessToken, @Field("openId") String openId);

    @POST("user/thirdPlatformLogin")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> thirdPlatformLogin(@FieldMap Map<String, String> map);
}
