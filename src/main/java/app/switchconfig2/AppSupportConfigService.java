/*
 * Declares one POST call whose Observable emits an ApiResponse wrapping SwitchDataResponse, the
 * source SwitchFetchErrorConsumer falls back to.
 */
package app.switchconfig2;

import io.reactivex.Observable;

import response.ApiResponse;
import apiannotation.ApiAnnotation;
import retrofit2.http.POST;

public interface AppSupportConfigService {
    @ApiAnnotation
    @POST("/rest/zt/appsupport/configs")
    Observable<ApiResponse<SwitchDataResponse>> fetchAppSupportConfigs();

}
