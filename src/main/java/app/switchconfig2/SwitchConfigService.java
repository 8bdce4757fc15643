/*
 * Declares one POST call whose Observable emits an ApiResponse wrapping SwitchConfigResponse,
 * whose data SwitchConfigJsonConsumer knows how to apply.
 */
package app.switchconfig2;

import io.reactivex.Observable;

import response.ApiResponse;
import apiannotation.ApiAnnotation;
import retrofit2.http.POST;

public interface SwitchConfigService {
    @ApiAnnotation
    @POST("/rest/app/apicenter/qingbei/app/support/configs/service/v1")
    Observable<ApiResponse<SwitchConfigResponse>> fetchSwitchConfig();

}
