package com.kwai.sdk.eve.internal.nn.api;

/** Stands in for the on-device inference SDK's tensor element types (not served). */
public enum DataType {
    FLOAT32,
    INT32,
    UINT8,
    INT64,
    STRING,
    BOOL,
    INT8
}
