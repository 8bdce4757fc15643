package login3;

import app.login2.ApiResult;

import io.reactivex.Observable;

import response.ApiResponse;

import ur3.c_2;
import ur3.e_2;
import ur3.o_2;

/**
 * Takes only sid and subBiz, and the reply is a plain ApiResult.
 */
public interface BidPageApi {
    @e_2
    @o_2("/pass/bid/page/isUseBLoginComponent")
    Observable<ApiResponse<ApiResult>> isUseBLoginComponent(@c_2("sid") String sid, @c_2("subBiz") String subBiz);
}
