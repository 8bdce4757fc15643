package app.feature.api;

import response.ApiResponse;
import response.ApiResult;

import reactive.Observable;

import http.FormField;
import http.FormUrlEncoded;
import http.PostPath;

/**
 * Device information upload API.
 */
public interface DeviceInfoApi {

    /**
     * Fetch new user launch configuration.
     */
    @PostPath("/rest/n/growth/newUserLaunchConfig")
    Observable<ApiResponse<Object>> fetchNewUserLaunchConfig();

    /**
     * Upload device info (IMEI, IMSI, OAID, MUID, phone).
     */
    @FormUrlEncoded
    @PostPath("n/deviceInfo/upload")
    Observable<ApiResponse<ApiResult>> uploadDeviceInfo(
            @FormField("muid") String muid,
            @FormField("imeis") String imeis,
            @FormField("phone") String phone,
            @FormField("oaid") String oaid,
            @FormField("imsis") String imsis);
}
