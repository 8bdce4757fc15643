package com.kuaishou.krn.instance;

/**
 * The JS frameworks that KRN runs pages on.
 */
public enum JsFramework {
    REACT;

    /** The id of the framework's base bundle, which the pooled "core" runtimes run. */
    public String getBundleId() {
        return "core";
    }
}
