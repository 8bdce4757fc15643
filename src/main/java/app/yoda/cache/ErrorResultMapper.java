/*
 * Shared singleton Rx function that turns its input into a BridgeResult through
 * BridgeResult.FACTORY.fromResponse, so the stream ends with the same result type as the other
 * mappers.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import jsbridge.BridgeResult;

import io.reactivex.functions.Function;

public final class ErrorResultMapper<T, R> implements Function<T, R> {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper<>();

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ErrorResultMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (R) applyOneRefs;
        }
        // The raw input is passed to the factory without being cast here.
        return (R) BridgeResult.FACTORY.fromResponse(obj);
    }
}
