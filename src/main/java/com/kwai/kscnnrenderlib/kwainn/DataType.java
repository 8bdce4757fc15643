package com.kwai.kscnnrenderlib.kwainn;

/** Element type of a KwaiNN tensor, by the name the native library reports. */
public enum DataType {
    FLOAT32(4),
    FLOAT16(2),
    INT32(4),
    INT16(2),
    INT8(1),
    UINT8(1),
    INT64(8),
    BOOL(1);

    private final int byteSize;

    DataType(int byteSize) {
        this.byteSize = byteSize;
    }

    /** Bytes of one element. */
    public int byteSize() {
        return byteSize;
    }
}
