/*
 * Declares Retrofit form-encoded POST calls for chat. Two are batch lookups of chat targets: the
 * basic one returns an untyped payload and the full one is parsed as IMChatTargetResponse. The
 * third fetches friends, and each call comes back as an Observable of ApiResponse.
 */
package app.chat.api;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.user.base.friend.user.bean.FriendsResponse;
import com.kwai.user.base.http.response.IMChatTargetResponse;
import com.velbeno.retrofit.SchedulerConfig;
import com.velbeno.retrofit.SchedulerPolicy;

import response.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import request.RequestConfig;

public interface ChatApi {
    /**
     * The whole target list travels as a single form field string.
     */
    @SchedulerConfig(policy = SchedulerPolicy.ORIGINAL_SCHEDULER)
    @FormUrlEncoded
    @POST("/rest/im/wd/user/chat/chatTargetInfo/batchGetBasic")
    Observable<ApiResponse<Object>> fetchChatTargetsBasic(
            @Field("targetList") String targetList,
            @Tag RequestTiming requestTiming,
            @Tag RequestConfig requestConfig);

    @SchedulerConfig(policy = SchedulerPolicy.ORIGINAL_SCHEDULER)
    @FormUrlEncoded
    @POST("/rest/im/wd/user/chat/chatTargetInfo/batchGet")
    Observable<ApiResponse<IMChatTargetResponse>> fetchChatTargets(
            @Field("targetList") String targetList,
            @Tag RequestTiming requestTiming,
            @Tag RequestConfig requestConfig);

    /**
     * Without a leading slash this path resolves under the base URL's own path, and a null
     * lastModified is left out of the form.
     */
    @FormUrlEncoded
    @POST("n/message/fols")
    Observable<ApiResponse<FriendsResponse>> fetchFriends(
            @Field("lastModified") Long lastModified, @Tag RequestTiming requestTiming);
}
