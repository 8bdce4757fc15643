package paymapper;

import io.reactivex.functions.Function;

import paymodel.BindResult;
import response.ApiResponse;

/** Turns the bind API's reply into a BindResult with the server's result code and message. */
public class BindResultMapper<T> implements Function<ApiResponse<T>, BindResult> {
    @Override
    public BindResult apply(ApiResponse<T> response) {
        Integer code = response.code();
        return BindResult.of(code == null ? BindResult.FAIL : code, response.errorMsg());
    }
}
