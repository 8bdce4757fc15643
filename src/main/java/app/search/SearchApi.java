/*
 * Declares the Retrofit endpoints for scan events, scan resources, picture search upload and
 * QR-code login. Each returns an RxJava Observable of an ApiResponse. The form-encoded POSTs send
 * their arguments as named fields, and getScanResource is a plain GET. uploadPicSearch sends an
 * image part plus id, size and query metadata as multipart parts.
 */
package app.search;

import response.ApiResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import app.krn.data.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import app.scan.model.ActivityInfo2;
import app.scan.model.ImageBoxesInfo;

public interface SearchApi {

  /**
   * Posts only the activity id, and the response payload is typed as Object.
   */
  @FormUrlEncoded
  @POST("n/search/scanEvent")
  Observable<ApiResponse<Object>> sendScanEvent(@Field("activityId") String id);

  // 二维码扫描登陆
  @FormUrlEncoded
  @POST("n/user/login/qrcode/scan")
  Observable<ApiResponse<BaseResponse>> scanQrLogin(@Field("qrLoginToken") String token);

  // 取消二维码扫描登陆
  @FormUrlEncoded
  @POST("n/user/login/qrcode/cancel")
  Observable<ApiResponse<BaseResponse>> cancelQrLogin(@Field("qrLoginToken") String token);

  // 接受二维码扫描登陆
  @FormUrlEncoded
  @POST("n/user/login/qrcode/accept")
  Observable<ApiResponse<BaseResponse>> acceptQrLogin(@Field("qrLoginToken") String token,
      @Field("confirm") boolean confirm);

  @GET("n/search/scan/resource")
  Observable<ApiResponse<ActivityInfo2>> getScanResource();

  /**
   * The MultipartBody.Part carries its own name and headers, so it is annotated without a name.
   * The queryId part is filled from the paddId argument.
   */
  @Multipart
  @POST("n/search/pic/upload")
  Observable<ApiResponse<ImageBoxesInfo>> uploadPicSearch(@Part MultipartBody.Part part,
       @Part("imageId") String imageId, @Part("imageWidth") int width, @Part("imageHeight") int height,
       @Part("ussid") String ussid, @Part("queryId") String paddId, @Part("attributeJson") String attributeJson);
}
