/*
 * A Retrofit interface for a POST to api/robot/send, with the key as a query parameter and the
 * request body sent as is.
 */
package app.util3;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import okhttp3.RequestBody;
import retrofit2.Response;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface RobotApi {
    /**
     * @param key webhook中混存
     * @param body 消息体
     * @return 请求结果
     */
    @POST(value = "api/robot/send")
    @Nullable
    Object sendRobotMessage(
            @Query(value = "key") @NotNull String key,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Response<JSONObject>> continuation);
}
