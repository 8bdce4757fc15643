/*
 * Shared singleton Rx function that maps a Unit completion signal to an empty BridgeResult, so
 * bridge calls with no return value still produce a result object.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import jsbridge.BridgeResult;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class EmptyResultMapper<T, R> implements Function<T, R> {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper<>();

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T obj) {
        Unit unit = (Unit) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(unit, this, EmptyResultMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (R) applyOneRefs;
        }
        // A new BridgeResult is created on each call, so filling one result does not affect other
        // emissions.
        return (R) new BridgeResult();
    }
}
