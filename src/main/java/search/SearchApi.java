package search;

import apitag.ApiAnnotation;

import io.reactivex.Observable;

import org.json.JSONArray;

import response.ApiResponse;

import ur3.c_2;
import ur3.e_2;
import ur3.o_2;

public interface SearchApi {

    /**
     * Unlike the other two endpoints, the hotwords path starts with a slash and carries the rest
     * prefix itself.
     */
    @e_2
    @o_2("n/search/home/preset")
    Observable<ApiResponse<Object>> fetchPresetSearch(@c_2("count") int count, @c_2("pageSource") int pageSource, @c_2("extParams") String extParams);


    @ApiAnnotation
    @e_2
    @o_2("/rest/n/search/selection/hotwords")
    Observable<ApiResponse<Object>> fetchHotwords(
            @c_2("photoSortFeaturesMap") String basicFeaturesMap,
            @c_2("photoBaseInfoMap") String photoBaseInfoMap,
            @c_2("photoIdList") JSONArray photoIdList,
            @c_2("extParams") String extParams,
            @c_2("photoId") String photoId,
            @c_2("source") int source);


    /**
     * The only call that sends no fields.
     */
    @o_2("n/search/history/clear")
    Observable<ApiResponse> clearHistory();
}
