/*
 * Turns one pipeline output StringParam into an Inference.ResultWithUpload. For an inference that
 * is not single-pipeline, the output passes through as the result with no upload. For a single
 * pipeline, the output must be a Map: its "result" entry becomes the result and its "upload" entry
 * becomes the upload. Three nested PatchProxy checks, keyed to ResultConverter, Inference and
 * RecorderState.Companion, can each supply a value that replaces all the work beneath it.
 */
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
    public Object apply(Object input) {
        Inference.ResultWithUpload withUpload;
        StringParam pipelineResult;
        Inference.ResultWithUpload convertedResult;
        Pair pair;
        Map resultMap;
        // A non-StringParam input fails this cast with ClassCastException; a null input passes the
        // cast but is rejected by checkNotNullParameter below.
        pipelineResult = (StringParam) input;
        Object apply = PatchProxy.applyOneRefs(pipelineResult, this, ResultConverter.class, "1");
        if (apply != PatchProxyResult.class) {
            convertedResult = (Inference.ResultWithUpload) apply;
        } else {
            Intrinsics.checkNotNullParameter(pipelineResult, "it");
            Inference inference = this.inference;
            // requireNonNull throws NullPointerException when the converter was built with a null
            // inference.
            Objects.requireNonNull(inference);
            Object applyOneRefs = PatchProxy.applyOneRefs(pipelineResult, inference, Inference.class, "4");
            if (applyOneRefs != PatchProxyResult.class) {
                withUpload = (Inference.ResultWithUpload) applyOneRefs;
            } else {
                Intrinsics.checkNotNullParameter(pipelineResult, "inferenceResult");
                if (!inference.isSinglePipeline()) {
                    // Multi-pipeline outputs are wrapped as they are, with a null upload.
                    withUpload = new Inference.ResultWithUpload(pipelineResult, null);
                } else {
                    RecorderState.Companion companion = RecorderState.Companion;
                    Objects.requireNonNull(companion);
                    Object companionPatchResult = PatchProxy.applyOneRefs(pipelineResult, companion, RecorderState.Companion.class, "1");
                    if (companionPatchResult != PatchProxyResult.class) {
                        pair = (Pair) companionPatchResult;
                    } else {
                        Intrinsics.checkNotNullParameter(pipelineResult, "value");
                        // Any non-Map type, such as a plain string output, fails with
                        // IllegalStateException; a Map type whose map value is null fails at the
                        // next check.
                        if (pipelineResult.getType() != Type.Map) {
                            throw new IllegalStateException("Single Pipeline Success but result is not map");
                        }
                        resultMap = pipelineResult.getMapValue();
                        if (resultMap == null) {
                            throw new IllegalStateException("Single Pipeline Success but result map is null");
                        }
                        // One key is enough. The missing part becomes whatever resultMap.get returns for
                        // it. For example, {"result": x} gives result x and no upload.
                        if (resultMap.containsKey("result") || resultMap.containsKey("upload")) {
                            StringParam stringParam = new StringParam(resultMap.get("result"));
                            Object upload = resultMap.get("upload");
                            pair = new Pair(stringParam, upload != null ? upload : null);
                        } else {
                            // A map holding neither key, for example {"score": 1}, is rejected
                            // here.
                            throw new IllegalStateException(
                                    "lua pipe return a unEmpty value, but [result] and [upload] are all empty");
                        }
                    }
                    // The pair's first element becomes the result and its second element the
                    // upload.
                    withUpload = new Inference.ResultWithUpload((StringParam) pair.getFirst(), pair.getSecond());
                }
            }
            convertedResult = withUpload;
        }
        return convertedResult;
    }

    public ResultConverter(Inference inference) {
        this.inference = inference;
    }
}
