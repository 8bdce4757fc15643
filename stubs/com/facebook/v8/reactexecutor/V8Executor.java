// Stands in for the V8 engine's native JS-stack sampling entry points (requestStackTraces: request
// the stacks of a JS context, releaseSampler: release a sampling handle). No V8 library is loaded in this build: there are no
// JS contexts to sample, so nothing is collected and the callback is not called.
package com.facebook.v8.reactexecutor;

import com.facebook.react.bridge.JSStackTraceCallback;

public final class V8Executor {
    private V8Executor() {
    }

    public static void requestStackTraces(long contextId, long timestamp, JSStackTraceCallback callback) {
    }

    public static void releaseSampler(long handle) {
    }
}
