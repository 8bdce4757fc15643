package response;

import com.velbeno.retrofit.model.KwaiException;
import io.reactivex.functions.Function;

/** Unwraps a successful reply to its body; any other result becomes a KwaiException. */
public class ResponseMapper<T> implements Function<ApiResponse<T>, T> {
    @Override
    public T apply(ApiResponse<T> response) throws Exception {
        if (!response.isSuccess()) {
            throw new KwaiException(response);
        }
        return response.body();
    }
}
