/*
 * Retrofit declarations of two form-encoded POST calls to the pay server, each giving an
 * Observable of the wrapped reply; BindResultMapper can turn the bind reply into a BindResult.
 */
package payservice;

import io.reactivex.Observable;
import paymodel.AuthRequest;
import response.ApiResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The pay server's withdrawal-account API. */
public interface AccountApi {
    @POST("pay/account/bind")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> bind(@Field("provider") String provider, @Field("account") String account,
            @Field("auth_code") String authCode, @Field("security_info") String securityInfo);

    @POST("pay/account/authParams")
    @FormUrlEncoded
    Observable<ApiResponse<AuthRequest>> getAuthParams(@Field("provider") String provider);
}
