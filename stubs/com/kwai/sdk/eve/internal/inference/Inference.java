package com.kwai.sdk.eve.internal.inference;

import android.os.SystemClock;

import inference.scheduler.perf.RecorderState;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import value.StringParam;

/**
 * Stand-in for the on-device inference SDK: one inference run; a single-pipeline run returns its result and upload in one map.
 */
public class Inference {
    public final String id;
    public final boolean singlePipeline;
    public Function1<Inference, ?> callback;
    /** The scheduler perf recorder's records of this run's processors. */
    public RecorderState processorRecords;
    public final PerfRecorder perfRecorder = new PerfRecorder();

    public Inference(String id, boolean singlePipeline) {
        this.id = id;
        this.singlePipeline = singlePipeline;
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return id;
    }

    public RecorderState getProcessorRecords() {
        return processorRecords;
    }

    public PerfRecorder getPerfRecorder() {
        return perfRecorder;
    }

    public boolean isSinglePipeline() {
        return singlePipeline;
    }

    /** The time each named point of the run was reached. */
    public static final class PerfRecorder {
        public final Map<String, Long> traces = new LinkedHashMap<>();

        public void trace(String name) {
            traces.put(name, SystemClock.elapsedRealtime());
        }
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
