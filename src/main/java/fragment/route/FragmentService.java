/*
 * Declares a paged, reactive query for fragments, on top of the Readiness contract.
 */
package fragment.route;

import api.ApiResult;
import response.ApiResponse;
import app.factory.Readiness;
import io.reactivex.Observable;

public interface FragmentService extends Readiness {
    Observable<ApiResponse<ApiResult>> queryFragments(String query, int offset, int count);
}
