package commentapi;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;
import com.velbeno.gifshow.model.response.CommentResponse;

import io.reactivex.Observable;

import network.FactoryRegistry;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import route.RouteDefinition;

/**
 * The comment endpoints of the API host: one page of a photo's comments by cursor.
 */
public class CommentApi {
    private static volatile CommentApi sInstance;
    private final Service mService;

    /** The Retrofit form of the comment endpoints. */
    public interface Service {
        @FormUrlEncoded
        @POST("n/comment/list/v2")
        Observable<ApiResponse<CommentResponse>> list(@Field("photoId") String photoId,
                @Field("pcursor") String cursor, @Field("count") int count,
                @Field("transferParam") String transferParam, @Field("onlyHot") boolean hotOnly,
                @Field("commentCount") int commentCount, @Field("pageSource") int pageSource);
    }

    public CommentApi(Service service) {
        mService = service;
    }

    public static CommentApi getInstance() {
        if (sInstance == null) {
            synchronized (CommentApi.class) {
                if (sInstance == null) {
                    sInstance = new CommentApi(FactoryRegistry.create(
                            new BaseNetworkConfig(RouteType.API, RouteDefinition.SCHEDULER) { }, Service.class));
                }
            }
        }
        return sInstance;
    }

    /** One page after cursor (null: the first page); count 0 lets the server choose the page size. */
    public Observable<ApiResponse<CommentResponse>> fetchComments(String photoId, String cursor, int count,
            String transferParam, boolean hotOnly, int commentCount, int pageSource) {
        return mService.list(photoId, cursor, count, transferParam, hotOnly, commentCount, pageSource);
    }
}
