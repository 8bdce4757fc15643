package com.kuaishou.krn.instance;

/** The JS engines a KRN instance can run on. */
public final class BaseJsExecutorType {
    private BaseJsExecutorType() {
    }

    public enum Type {
        V8_JIT,
        V8_LITE,
        JSC
    }
}
