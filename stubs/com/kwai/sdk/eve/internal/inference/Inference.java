package com.kwai.sdk.eve.internal.inference;

import kotlin.jvm.functions.Function1;
import value.StringParam;

/**
 * Stand-in for the on-device inference SDK: one inference run; a single-pipeline run returns its result and upload in one map.
 */
public class Inference {
    public final String id;
    public final boolean singlePipeline;
    public Function1<Inference, ?> callback;

    public Inference(String id, boolean singlePipeline) {
        this.id = id;
        this.singlePipeline = singlePipeline;
    }

    public String getId() {
        return id;
    }

    public boolean isSinglePipeline() {
        return singlePipeline;
    }

    public static final class ResultWithUpload {
        public final StringParam result;
        public final Object upload;

        public ResultWithUpload(StringParam result, Object upload) {
            this.result = result;
            this.upload = upload;
        }
    }
}
