/*
 * Declares Retrofit POST calls that each take the full request URL per call and send a
 * form-encoded body built from a field map, delivering the parsed ApiResponse wrapper as an RxJava
 * Observable; one call also adds a priorityType query parameter.
 */
package app.api;

import apimodel.ItemsResult;
import apimodel.PriorityItemsResult;

import io.reactivex.Observable;

import java.util.Map;

import response.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST
    Observable<ApiResponse<ItemsResult>> requestItems(@Url String requestUrl, @FieldMap Map<String, String> formFields);

    @FormUrlEncoded
    @POST
    Observable<ApiResponse<PriorityItemsResult>> requestItemsByPriority(@Url String requestUrl, @retrofit2.http.Query("priorityType") Integer priorityType, @FieldMap Map<String, String> formFields);

    /** Posts a real-time log (form field "log") to the given URL. */
    @FormUrlEncoded
    @POST
    Observable<ApiResponse<com.google.gson.JsonObject>> reportLog(@Url String url, @FieldMap Map<String, String> params);
}
