package downloadservice;

import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;

import io.reactivex.Observable;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The download endpoint of the API host: whether a photo may be saved, and with a watermark or not. */
public interface DownloadApiService {
    @FormUrlEncoded
    @POST("n/photo/download/info")
    Observable<ApiResponse<DownloadPhotoInfoResponse>> getDownloadPhotoInfo(@Field("photoId") String photoId,
            @Field("userId") String userId, @Field("source") int source, @Field("extParams") String extParams,
            @Field("type") int type);
}
