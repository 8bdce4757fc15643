/*
 * Retrofit service with one form POST that sends sid and subBiz and returns a generic ApiResult.
 */
package login3;

import app.login2.ApiResult;

import io.reactivex.Observable;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BidPageApi {
    @FormUrlEncoded
    @POST("/pass/bid/page/isUseBLoginComponent")
    Observable<ApiResponse<ApiResult>> isUseBLoginComponent(@Field("sid") String sid, @Field("subBiz") String subBiz);
}
