package app.shareapi;

import app.sharemodel.ShareImageResponse;

import io.reactivex.Observable;

import response.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The share-image endpoint of the API host (service 1794286572): the QR code image for a share's content. */
public interface ShareImageApi {
    @FormUrlEncoded
    @POST("n/share/qrcode/image")
    Observable<ApiResponse<ShareImageResponse>> fetchShareImage(@Field("content") String content);
}
