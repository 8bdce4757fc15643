package loginapi;

import accountswitch.AccountCheckResult;

import app.login2.ApiResult;

import io.reactivex.Observable;

import java.util.Map;

import response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Merchant login service calls made at start-up and on agent verification. */
public interface LoginApi {
    /** Whether the merchant (bid) login is on for this app: result 1 when it is. */
    @FormUrlEncoded
    @POST("/pass/kuaishou/login/config")
    Observable<ApiResponse<ApiResult>> getLoginConfig(@Field("sid") String sid, @FieldMap Map<String, String> params);

    /** Whether the current user may switch to the user of a JSON {"checkUserId": ...}. */
    @POST("/rest/merchant/apicenter/account/checkUser")
    @Headers("Content-Type: application/json")
    Observable<ApiResponse<AccountCheckResult>> checkUser(@Body String body);
}
