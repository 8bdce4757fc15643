package fansapi;

import io.reactivex.Observable;
import response.ApiResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The fans-group server calls that the fans-group pages' emit handlers make. */
public interface WelviLioApi {
    /** Shows (1) or hides (0) the user's fans-group badge of the author. */
    @FormUrlEncoded
    @POST("n/fansGroup/publicStatus/update")
    Observable<ApiResponse<Object>> updateWelviLioPublicStatus(@Field("authorId") String authorId, @Field("status") int status);

    /** Creates the author's fans chat group under the name. */
    @FormUrlEncoded
    @POST("n/fansGroup/chatGroup/create")
    Observable<ApiResponse<Object>> createChatGroup(@Field("authorId") String authorId, @Field("groupName") String groupName);
}
