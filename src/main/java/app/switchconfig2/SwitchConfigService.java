package app.switchconfig2;

import io.reactivex.Observable;

import apiresponse.ApiResponse;
import apiannotation.ApiAnnotation;
import ur3.o_2;

/**
 * Response body is a SwitchConfigResponse wrapped in ApiResponse.
 */
public interface SwitchConfigService {
    @ApiAnnotation
    @o_2("/rest/app/apicenter/qingbei/app/support/configs/service/v1")
    Observable<ApiResponse<SwitchConfigResponse>> fetchSwitchConfig();

}
