/*
 * Retrofit declarations for the red-dot endpoints: a form POST that triggers a red dot of a given
 * type, and a GET that fetches red-dot data for an origin channel. Each call returns an RxJava
 * Observable of ApiResponse and carries a RequestTiming as a request tag.
 */
package app.reddot;

import response.ApiResponse;
import app.bridge3.ApiResult;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import io.reactivex.Observable;

import model.RedDotResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface RedDotApi {
    @POST("/rest/n/reddot/client/trigger")
    @FormUrlEncoded
    Observable<ApiResponse<ApiResult>> triggerRedDot(@Field("redDotType") String redDotType,
                                         @Tag RequestTiming requestTiming);


    @GET("n/reddot")
    Observable<ApiResponse<RedDotResponse>> fetchRedDot(@retrofit2.http.Query("originChannel") String originChannel,
                                             @Tag RequestTiming requestTiming);
}
