/*
 * Retrofit interface declaring four form-encoded POST calls, each returning an RxJava Observable
 * of an ApiResponse. The calls fetch a profile feed page, look up OAuth users, and locate or
 * scroll within a profile selection feed around a given photo. Each @Field parameter becomes one
 * form field under the shown name. ProfileFeedFactory builds the implementation through
 * FactoryRegistry using ProfileNetworkConfig.
 */
package app.profile;

import com.velbeno.gifshow.model.response.ProfileFeedResponse;

import response.ApiResponse;

import io.reactivex.Observable;

import apiannotation.ApiAnnotation;

import service.ServiceHolder;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface ProfileFeedApi {
    @ApiAnnotation
    @FormUrlEncoded
    @POST("n/feed/profile2")
    Observable<ApiResponse<ProfileFeedResponse>> getProfileFeed(
            @Field("user_id") String userId,
            @Field("lang") String lang,
            @Field("count") int count,
            @Field("privacy") String privacy,
            @Field("pcursor") String pcursor,
            @Field("referer") String referer,
            @Field("displayType") String displayType,
            @Tag ServiceHolder serviceHolder
    );

    @FormUrlEncoded
    @POST("/rest/n/oauth/users")
    Observable<ApiResponse<Object>> getOAuthUsers(
            @Field("appId") String appId,
            @Field("openId") String openId,
            @Field("cmd") String cmd,
            @Field("androidPackage") String androidPackage,
            @Field("androidSign") String androidSign,
            @Field("targetOpenIds") String targetOpenIds
    );

    /**
     * count is a boxed Integer here, and Retrofit leaves out a form field whose value is null, so
     * a null count sends no count field.
     */
    @ApiAnnotation
    @FormUrlEncoded
    @POST("n/feed/selection/profile/position")
    Observable<ApiResponse<ProfileFeedResponse>> locateProfileFeed(
            @Field("photoId") String photoId,
            @Field("userId") String userId,
            @Field("count") Integer count,
            @Field("pageSource") int pageSource,
            @Field("displayType") String displayType,
            @Field("adInfo") String adInfo
    );

    /**
     * Both bcursor and pcursor are sent, and either one is left out of the form when it is null.
     */
    @ApiAnnotation
    @FormUrlEncoded
    @POST("n/feed/selection/profile/scroll")
    Observable<ApiResponse<ProfileFeedResponse>> scrollProfileFeed(
            @Field("photoId") String photoId,
            @Field("userId") String userId,
            @Field("count") Integer count,
            @Field("type") int type,
            @Field("bcursor") String bcursor,
            @Field("pcursor") String pcursor,
            @Field("pageSource") int pageSource,
            @Field("displayType") String displayType,
            @Field("adInfo") String adInfo
    );
}
