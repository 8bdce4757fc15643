package app.poi;

import http.FormField;
import http.FormUrlEncoded;
import http.GetRequest;
import http.PostPath;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;

import response.ApiResponse;

/**
 * Declarative HTTP interface. LocationApiFactory builds its implementation.
 */
public interface LocationApi {
    /**
     * Form-encoded POST. sdkStatus is a primitive int, so it is always sent; the boxed and String
     * fields may be null.
     */
    @NotNull
    @FormUrlEncoded
    @PostPath("op/vc/location/searchV4")
    Observable<ApiResponse<Object>> searchPois(
            @FormField("poiBiz") @NotNull String poiBiz,
            @FormField("poiSubBiz") @Nullable String poiSubBiz,
            @FormField("keyword") @NotNull String keyword,
            @FormField("latitude") @Nullable Double latitude,
            @FormField("longitude") @Nullable Double longitude,
            @FormField("cityName") @Nullable String cityName,
            @FormField("subBizParams") @Nullable String subBizParams,
            @FormField("pcursor") @Nullable String pcursor,
            @FormField("sdkStatus") int sdkStatus,
            @FormField("errorCode") @Nullable Integer errorCode,
            @FormField("sdkStatistics") @Nullable String sdkStatistics,
            @FormField("searchScope") @Nullable String searchScope
    );

    /**
     * Takes the searchPois fields minus keyword, plus poiIds, in a different order. Positional
     * arguments must follow this list, not the searchPois one.
     */
    @NotNull
    @FormUrlEncoded
    @PostPath("op/vc/location/nearbyV4")
    Observable<ApiResponse<Object>> searchNearbyPois(
            @FormField("poiBiz") @NotNull String poiBiz,
            @FormField("poiSubBiz") @Nullable String poiSubBiz,
            @FormField("latitude") @Nullable Double latitude,
            @FormField("longitude") @Nullable Double longitude,
            @FormField("subBizParams") @Nullable String subBizParams,
            @FormField("pcursor") @Nullable String pcursor,
            @FormField("sdkStatus") int sdkStatus,
            @FormField("errorCode") @Nullable Integer errorCode,
            @FormField("sdkStatistics") @Nullable String sdkStatistics,
            @FormField("searchScope") @Nullable String searchScope,
            @FormField("cityName") @Nullable String cityName,
            @FormField("poiIds") @Nullable String poiIds
    );

    /**
     * GET with no form fields or query parameters.
     */
    @GetRequest("op/vc/location/ip2loc")
    @NotNull
    Observable<ApiResponse<Object>> ip2Location();
}
