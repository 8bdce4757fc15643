package app.profile;

import com.velbeno.gifshow.model.response.ProfileFeedResponse;

import apiresponse.ApiResponse;

import io.reactivex.Observable;

import apimeta.ApiAnnotation;

import service.ServiceHolder;

import ur3.c_2;
import ur3.e_2;
import ur3.o_2;
import ur3.x_2;

public interface ProfileFeedApi {
    /**
     * This endpoint uses the key user_id, while the selection endpoints below use userId; keep
     * each spelling exactly as it stands.
     */
    @ApiAnnotation
    @e_2
    @o_2("n/feed/profile2")
    Observable<ApiResponse<ProfileFeedResponse>> getProfileFeed(
            @c_2("user_id") String userId,
            @c_2("lang") String lang,
            @c_2("count") int count,
            @c_2("privacy") String privacy,
            @c_2("pcursor") String pcursor,
            @c_2("referer") String referer,
            @c_2("displayType") String displayType,
            @x_2 ServiceHolder serviceHolder
    );

    @e_2
    @o_2("/rest/n/oauth/users")
    Observable<ApiResponse<Object>> getOAuthUsers(
            @c_2("appId") String appId,
            @c_2("openId") String openId,
            @c_2("cmd") String cmd,
            @c_2("androidPackage") String androidPackage,
            @c_2("androidSign") String androidSign,
            @c_2("targetOpenIds") String targetOpenIds
    );

    /**
     * Here and in scrollProfileFeed, count is a boxed Integer, so callers may pass null, unlike
     * the int count in getProfileFeed.
     */
    @ApiAnnotation
    @e_2
    @o_2("n/feed/selection/profile/position")
    Observable<ApiResponse<ProfileFeedResponse>> locateProfileFeed(
            @c_2("photoId") String photoId,
            @c_2("userId") String userId,
            @c_2("count") Integer count,
            @c_2("pageSource") int pageSource,
            @c_2("displayType") String displayType,
            @c_2("adInfo") String adInfo
    );

    /**
     * Takes the same parameters as locateProfileFeed plus a type and both a bcursor and a pcursor.
     */
    @ApiAnnotation
    @e_2
    @o_2("n/feed/selection/profile/scroll")
    Observable<ApiResponse<ProfileFeedResponse>> scrollProfileFeed(
            @c_2("photoId") String photoId,
            @c_2("userId") String userId,
            @c_2("count") Integer count,
            @c_2("type") int type,
            @c_2("bcursor") String bcursor,
            @c_2("pcursor") String pcursor,
            @c_2("pageSource") int pageSource,
            @c_2("displayType") String displayType,
            @c_2("adInfo") String adInfo
    );
}
