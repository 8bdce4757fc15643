package app.inference;

import com.kwai.eve.typevalue.Type;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.inference.Inference;

import java.util.Map;
import java.util.Objects;

import inference.scheduler.perf.RecorderState;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import value.StringParam;

/**
 * 将单次Pipeline执行结果转换为Upload形式
 * in: StringParam InferenceResult
 * out: Inference.ResultWithUpload
* */
public final class ResultConverter<T, R> implements io.reactivex.functions.Function {
    public final Inference inference;

    @Override
    public Object apply(Object obj) {
        Inference.ResultWithUpload result2;
        StringParam it2;
        Inference.ResultWithUpload result3;
        Pair pair;
        Map map;
        // Each nested patch hook is checked in turn, so a patch to Inference or
        // RecorderState.Companion still takes effect.
        it2 = (StringParam) obj;
        Object apply = PatchProxy.applyOneRefs(it2, this, ResultConverter.class, "1");
        if (apply != PatchProxyResult.class) {
            result3 = (Inference.ResultWithUpload) apply;
        } else {
            Intrinsics.checkNotNullParameter(it2, "it");
            Inference inference = this.inference;
            Objects.requireNonNull(inference);
            Object applyOneRefs = PatchProxy.applyOneRefs(it2, inference, Inference.class, "4");
            if (applyOneRefs != PatchProxyResult.class) {
                result2 = (Inference.ResultWithUpload) applyOneRefs;
            } else {
                Intrinsics.checkNotNullParameter(it2, "inferenceResult");
                // Without a single pipeline, the result passes through unchanged and the upload is
                // null.
                if (!inference.isSinglePipeline()) {
                    result2 = new Inference.ResultWithUpload(it2, null);
                } else {
                    RecorderState.Companion companion = RecorderState.Companion;
                    Objects.requireNonNull(companion);
                    Object applyOneRefs2 = PatchProxy.applyOneRefs(it2, companion, RecorderState.Companion.class, "1");
                    if (applyOneRefs2 != PatchProxyResult.class) {
                        pair = (Pair) applyOneRefs2;
                    } else {
                        Intrinsics.checkNotNullParameter(it2, "value");
                        // A single pipeline must return a non-null map holding "result" or
                        // "upload". Otherwise this throws IllegalStateException.
                        if (it2.getType() != Type.Map) {
                            throw new IllegalStateException("Single Pipeline Success but result is not map");
                        }
                        map = it2.getMapValue();
                        if (map == null) {
                            throw new IllegalStateException("Single Pipeline Success but result map is null");
                        }
                        // One key is enough. The missing part becomes whatever map.get returns for
                        // it. For example, {"result": x} gives result x and no upload.
                        if (map.containsKey("result") || map.containsKey("upload")) {
                            StringParam stringParam = new StringParam(map.get("result"));
                            Object obj2 = map.get("upload");
                            pair = new Pair(stringParam, obj2 != null ? obj2 : null);
                        } else {
                            throw new IllegalStateException(
                                    "lua pipe return a unEmpty value, but [result] and [upload] are all empty");
                        }
                    }
                    // pair.getFirst() is always the StringParam built above, so the cast holds.
                    result2 = new Inference.ResultWithUpload((StringParam) pair.getFirst(), pair.getSecond());
                }
            }
            result3 = result2;
        }
        return result3;
    }

    public ResultConverter(Inference inference) {
        this.inference = inference;
    }
}
