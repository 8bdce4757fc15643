package com.kuaishou.krn.jsexecutor;

/** The JS engine a KRN page runs on; UNKNOWN when none is chosen or known. */
public enum JsExecutorType {
    UNKNOWN,
    V8_JIT,
    V8_LITE
}
