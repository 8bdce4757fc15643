package com.kwai.kve;

/**
 * One frame in CPU memory, held on the native side at mNativeAddress; released once used.
 */
public class CPUImageFrame {
    public long mNativeAddress;

    public long getNativeAddress() {
        return mNativeAddress;
    }

    public void release() {
        mNativeAddress = 0;
    }
}
