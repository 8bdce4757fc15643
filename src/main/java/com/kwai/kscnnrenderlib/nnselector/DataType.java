package com.kwai.kscnnrenderlib.nnselector;

/** Element type of a tensor of either backend, by the backend's own type name. */
public enum DataType {
    FLOAT32,
    FLOAT16,
    INT32,
    INT16,
    INT8,
    UINT8,
    INT64,
    BOOL,
    STRING
}
