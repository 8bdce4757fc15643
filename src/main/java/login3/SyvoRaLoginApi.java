package login3;

import app.login2.ApiResult;
import app.login2.LoginResultData;
import app.login2.SavedLoginState;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import response.ApiResponse;

import ur3.c_2;
import ur3.e_2;
import ur3.o_2;

public interface SyvoRaLoginApi {
    @e_2
    @NotNull
    @o_2("/pass/syvora/login/multiAccountChangeLogin")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeLogin(@c_2("sid") @Nullable String sid, @c_2("targetUserId") @Nullable String targetUserId, @c_2("multiUserToken") @Nullable String multiUserToken);

    @e_2
    @NotNull
    @o_2("/pass/syvora/login/multiAccountChangeToken")
    Observable<ApiResponse<LoginResultData>> multiAccountChangeToken(@c_2("sid") @Nullable String sid);

    @e_2
    @NotNull
    @o_2("/pass/syvora/login/multiTokenLogin")
    Observable<ApiResponse<LoginResultData>> multiTokenLogin(@c_2("sid") @Nullable String sid, @c_2("targetUserId") @Nullable String targetUserId, @c_2("multiUserToken") @Nullable String multiUserToken, @c_2("phone") @Nullable String phone, @c_2("countryCode") @Nullable String countryCode);

    @e_2
    @NotNull
    @o_2("/pass/syvora/login/mobileCode")
    Observable<ApiResponse<LoginResultData>> loginByMobileCode(@c_2("sid") @Nullable String sid, @c_2("phone") @Nullable String phone, @c_2("countryCode") @Nullable String countryCode, @c_2("smsCode") @Nullable String smsCode, @c_2("ztIdentityVerificationCheckToken") @Nullable String identityVerificationCheckToken, @c_2("ztIdentityVerificationType") @Nullable String identityVerificationType);

    @e_2
    @NotNull
    @o_2("/pass/syvora/login/passToken")
    Observable<ApiResponse<SavedLoginState>> loginByPassToken(@c_2("sid") @Nullable String sid, @c_2("passToken") @Nullable String passToken);

    /**
     * type is a boxed Integer here, so it may be null, unlike the int taken by the other
     * sendSmsCode methods.
     */
    @e_2
    @NotNull
    @o_2("/pass/syvora/sms/code")
    Observable<ApiResponse<ApiResult>> sendSmsCode(@c_2("sid") @Nullable String sid, @c_2("countryCode") @Nullable String countryCode, @c_2("phone") @Nullable String phone, @c_2("type") @Nullable Integer type);
}
