package app.live.coupon;

import httpapi.PostPath;

import reactive.Observable;

import response.ApiResponse;

/**
 * POSTs to a relative path. The response payload is left untyped as Object.
 */
public interface CouponInfoApi {
    @PostPath("n/live/fansTop/cover/coupon/info")
    Observable<ApiResponse<Object>> fetchCouponInfo();
}
