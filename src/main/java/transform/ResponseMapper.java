package transform;

import io.reactivex.functions.Function;
import response.ApiResponse;

/** Takes the body out of a server reply. */
public class ResponseMapper<T> implements Function<ApiResponse<T>, T> {
    @Override
    public T apply(ApiResponse<T> response) {
        return response.body();
    }
}
