package fragment.route;

import app.api.ApiResponse;
import app.api.ApiResult;
import app.factory.Readiness;
import app.stream.Observable;

public interface FragmentService extends Readiness {
    /**
     * Results arrive asynchronously as an Observable of ApiResponse.
     */
    Observable<ApiResponse<ApiResult>> queryFragments(String query, int offset, int count);
}
