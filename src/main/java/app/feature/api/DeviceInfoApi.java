package app.feature.api;

import response.ApiResponse;
import app.login2.ApiResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Device information upload API.
 */
public interface DeviceInfoApi {

    /**
     * Fetch new user launch configuration.
     */
    @POST("/rest/n/growth/newUserLaunchConfig")
    Observable<ApiResponse<Object>> fetchNewUserLaunchConfig();

    /**
     * Upload device info (IMEI, IMSI, OAID, MUID, phone).
     */
    @FormUrlEncoded
    @POST("n/deviceInfo/upload")
    Observable<ApiResponse<ApiResult>> uploadDeviceInfo(
            @Field("muid") String muid,
            @Field("imeis") String imeis,
            @Field("phone") String phone,
            @Field("oaid") String oaid,
            @Field("imsis") String imsis);
}
