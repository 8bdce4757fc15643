/*
 * Retrofit service for location lookups: keyword search and nearby search post form-encoded
 * fields, and ip2Location issues a parameterless GET. Paths are relative and resolve against the
 * base URL of the Retrofit instance that builds this interface. Each call returns an Observable of
 * ApiResponse with an untyped Object payload, so callers must convert the body themselves.
 */
package app.poi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;

import response.ApiResponse;

public interface LocationApi {
    @NotNull
    @FormUrlEncoded
    @POST("op/vc/location/searchV4")
    Observable<ApiResponse<Object>> searchPois(
            @Field("poiBiz") @NotNull String poiBiz,
            @Field("poiSubBiz") @Nullable String poiSubBiz,
            @Field("keyword") @NotNull String keyword,
            @Field("latitude") @Nullable Double latitude,
            @Field("longitude") @Nullable Double longitude,
            @Field("cityName") @Nullable String cityName,
            @Field("subBizParams") @Nullable String subBizParams,
            @Field("pcursor") @Nullable String pcursor,
            @Field("sdkStatus") int sdkStatus,
            @Field("errorCode") @Nullable Integer errorCode,
            @Field("sdkStatistics") @Nullable String sdkStatistics,
            @Field("searchScope") @Nullable String searchScope
    );

    /**
     * Takes the searchPois fields except keyword, plus poiIds; the parameter order differs, but
     * Retrofit sends each field by its name.
     */
    @NotNull
    @FormUrlEncoded
    @POST("op/vc/location/nearbyV4")
    Observable<ApiResponse<Object>> searchNearbyPois(
            @Field("poiBiz") @NotNull String poiBiz,
            @Field("poiSubBiz") @Nullable String poiSubBiz,
            @Field("latitude") @Nullable Double latitude,
            @Field("longitude") @Nullable Double longitude,
            @Field("subBizParams") @Nullable String subBizParams,
            @Field("pcursor") @Nullable String pcursor,
            @Field("sdkStatus") int sdkStatus,
            @Field("errorCode") @Nullable Integer errorCode,
            @Field("sdkStatistics") @Nullable String sdkStatistics,
            @Field("searchScope") @Nullable String searchScope,
            @Field("cityName") @Nullable String cityName,
            @Field("poiIds") @Nullable String poiIds
    );

    @GET("op/vc/location/ip2loc")
    @NotNull
    Observable<ApiResponse<Object>> ip2Location();
}
