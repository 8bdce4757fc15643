package relationapi;

import api.ApiResult;

import io.reactivex.Observable;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The relation API: the alias the current user gives another user. */
public interface RelationApiService {
    @FormUrlEncoded
    @POST("n/relation/alias")
    Observable<ApiResponse<ApiResult>> setAlias(
            @Field("targetId") String targetId, @Field("alias") String alias, @Field("type") int type);
}
