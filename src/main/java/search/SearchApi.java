/*
 * Retrofit declaration of three search endpoints, each returning an RxJava Observable of
 * ApiResponse. The two form-encoded methods send each @Field argument as a form field named by its
 * annotation.
 */
package search;

import apiannotation.ApiAnnotation;

import io.reactivex.Observable;

import org.json.JSONArray;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchApi {

    @FormUrlEncoded
    @POST("n/search/home/preset")
    Observable<ApiResponse<Object>> fetchPresetSearch(@Field("count") int count, @Field("pageSource") int pageSource, @Field("extParams") String extParams);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, so it ignores any
     * path in the base URL; the other two paths are relative and keep it.
     */
    @ApiAnnotation
    @FormUrlEncoded
    @POST("/rest/n/search/selection/hotwords")
    Observable<ApiResponse<Object>> fetchHotwords(
            @Field("photoSortFeaturesMap") String basicFeaturesMap,
            @Field("photoBaseInfoMap") String photoBaseInfoMap,
            @Field("photoIdList") JSONArray photoIdList,
            @Field("extParams") String extParams,
            @Field("photoId") String photoId,
            @Field("source") int source);


    /**
     * Sends a POST with no fields or body.
     */
    @POST("n/search/history/clear")
    Observable<ApiResponse> clearHistory();
}
