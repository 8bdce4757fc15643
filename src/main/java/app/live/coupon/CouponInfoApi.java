/*
 * Retrofit declaration of a parameterless POST that fetches live coupon info as an Observable.
 */
package app.live.coupon;

import retrofit2.http.POST;

import io.reactivex.Observable;

import response.ApiResponse;

public interface CouponInfoApi {
    @POST("n/live/fansTop/cover/coupon/info")
    Observable<ApiResponse<Object>> fetchCouponInfo();
}
