package app.switchconfig2;

import io.reactivex.Observable;

import apiresponse.ApiResponse;
import apiannotation.ApiAnnotation;
import ur3.o_2;

/**
 * Response body is a SwitchDataResponse wrapped in ApiResponse; used by SwitchFetchErrorConsumer.
 */
public interface AppSupportConfigService {
    @ApiAnnotation
    @o_2("/rest/zt/appsupport/configs")
    Observable<ApiResponse<SwitchDataResponse>> fetchAppSupportConfigs();

}
