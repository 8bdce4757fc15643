/*
 * Declares the single mobile-registration endpoint as a Retrofit form POST whose map entries
 * become fields and whose payload is a LoginResponse.
 */
package app.login5;

import response.ApiResponse;

import io.reactivex.Observable;

import java.util.Map;

import loginmodel.LoginResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterApi {
    @POST("n/user/register/mobileV2")
    @FormUrlEncoded
    Observable<ApiResponse<LoginResponse>> registerByMobile(@FieldMap Map<String, String> map);
}
