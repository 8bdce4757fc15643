package com.kuaishou.krn.load;

/** How far a page's JS runtime has come when its React context is ready. */
public enum JsRuntimeState {
    /** The runtime is created and has run no page script yet. */
    NOT_START
}
