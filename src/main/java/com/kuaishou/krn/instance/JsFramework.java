package com.kuaishou.krn.instance;

/**
 * The JS frameworks that KRN runs pages on.
 */
public enum JsFramework {
    REACT
}
