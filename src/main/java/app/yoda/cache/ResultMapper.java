/*
 * Rx function that converts a native BridgeResponse into a BridgeResult by copying its result code
 * and message and attaching the whole response as data. Two patch checks may supply the result
 * first: one on this mapper and one on the BridgeHelper conversion.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import jsbridge.BridgeResult;
import nativebridge.BridgeResponse;

import io.reactivex.functions.Function;

public final class ResultMapper<T, R> implements Function<T, R> {
    public final BridgeHelper bridgeHelper;

    public ResultMapper(BridgeHelper bridgeHelper) {
        this.bridgeHelper = bridgeHelper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T obj) {
        // The input must be a BridgeResponse; the cast happens before either patch check.
        BridgeResponse bridgeResponse = (BridgeResponse) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(bridgeResponse, this, ResultMapper.class, "1");
        BridgeResult bridgeResult;
        if (applyOneRefs != PatchProxyResult.class) {
            bridgeResult = (BridgeResult) applyOneRefs;
        } else {
            BridgeHelper bridgeHelper = this.bridgeHelper;
            Object helperResult = PatchProxy.applyOneRefs(bridgeResponse, bridgeHelper, BridgeHelper.class, "5");
            if (helperResult != PatchProxyResult.class) {
                bridgeResult = (BridgeResult) helperResult;
            } else {
                bridgeResult = new BridgeResult();
                bridgeResult.result = bridgeResponse.mResult;
                bridgeResult.message = bridgeResponse.mMessage;
                // Keeping the full response in data lets consumers read fields beyond result and
                // message.
                bridgeResult.data = bridgeResponse;
            }
        }
        return (R) bridgeResult;
    }
}
