package app.switchconfig2;

import fn3.t_2;

import apiresponse.ApiResponse;
import apiannotation.ApiAnnotation;
import ur3.o_2;

/**
 * Response body is a SwitchDataResponse wrapped in ApiResponse; used by SwitchFetchErrorConsumer.
 */
public interface AppSupportConfigService {
    @ApiAnnotation
    @o_2("/rest/zt/appsupport/configs")
    t_2<ApiResponse<SwitchDataResponse>> fetchAppSupportConfigs();

}
