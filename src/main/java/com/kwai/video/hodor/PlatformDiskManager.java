/*
 * Keeps two process-wide callbacks that native code calls to obtain a file handle for a host, key,
 * path and read/write flag. One variant returns a FileDescriptor, the other an int descriptor.
 * When no callback is registered the triggers return null or -1 respectively.
 */
package com.kwai.video.hodor;

import com.kwai.video.hodor.anotations.CalledByNative;

import java.io.FileDescriptor;
import java.io.IOException;

public class PlatformDiskManager {
    public static abstract class DoubleFileShareCallback {
        public abstract FileDescriptor onCallback(String host, boolean isWrite, String key, String path) throws IOException;
    }

    public static DoubleFileShareCallback mDoubleFileShareCallbacks = null;

    public static void setDoubleFileShareCallback(DoubleFileShareCallback cb) {
        // Null is ignored, so a registered callback cannot be cleared through this setter.
        if (cb != null) {
            mDoubleFileShareCallbacks = cb;
        }
    }

    @CalledByNative
    public static FileDescriptor triggerDoubleFileShareCallback(String host, boolean isWrite, String key, String path) throws IOException {
        FileDescriptor fd = null;
        if (mDoubleFileShareCallbacks != null) {
            return mDoubleFileShareCallbacks.onCallback(host, isWrite, key, path);
        }

        return fd;
    }

    public static abstract class DoubleFileShareCallbackNew {
        public abstract int onCallback(String host, boolean isWrite, String key, String path) throws IOException;
    }

    public static DoubleFileShareCallbackNew mDoubleFileShareCallbackNew = null;

    public static void setDoubleFileShareCallbackNew(DoubleFileShareCallbackNew cb) {
        if (cb != null) {
            mDoubleFileShareCallbackNew = cb;
        }
    }

    @CalledByNative
    public static int triggerDoubleFileShareCallbackNew(String host, boolean isWrite, String key, String path) throws IOException {
        // -1 is returned when no callback is registered; otherwise the callback's value is passed
        // through unchanged.
        int fd = -1;
        if (mDoubleFileShareCallbackNew != null) {
            return mDoubleFileShareCallbackNew.onCallback(host, isWrite, key, path);
        }

        return fd;
    }
}
