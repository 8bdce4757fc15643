/*
 * Entry points for native code. The static begin and end methods forward a trace id to
 * TraceMonitor, and notifyNativeDataReadable decodes a batch of custom mark records from the
 * shared NativeBridge direct buffer. Each record is read in a fixed field order and becomes either
 * a begin mark or an end mark.
 */
package com.kwai.performance.fluency.trace.monitor.nativesupport;

import android.util.Log;

import androidx.annotation.Keep;

import com.kwai.performance.fluency.trace.monitor.TraceMonitor;

import nativebridge.NativeBridge;

import java.nio.ByteBuffer;

@Keep
public class NativeCallback {
    public static final String TAG = "AJJJOS";
    public static final NativeCallback instance = new NativeCallback();

    public static NativeCallback getInstance() {
        return instance;
    }

    public static boolean beginTrace(long traceId) {
        return TraceMonitor.beginTrace(traceId);
    }

    public static boolean endTrace(long traceId) {
        return TraceMonitor.endTrace(traceId);
    }

    /**
     * Reads an int length followed by that many bytes and decodes them as ASCII. A negative length
     * throws before the try is reached, while a decoding failure returns the fallback text. For
     * example, length 3 followed by three bytes advances the buffer by 7 bytes.
     */
    public static String getStringFromBuffer(ByteBuffer byteBuffer) {
        String fallbackText = "!! exception";
        int length = byteBuffer.getInt();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = byteBuffer.get();
        }
        try {
            return new String(bytes, "ASCII");
        } catch (Throwable e) {
            Log.getStackTraceString(e);
            return fallbackText;
        }
    }

    public static void notifyNativeDataReadable(long size) {
        ByteBuffer buffer = NativeBridge.directBuffer;
        // The buffer is reused across notifications, so reading restarts at 0 and size counts
        // bytes from the start.
        buffer.position(0);
        // Records are read one after another until the reported size is reached.
        while (((long) buffer.position()) < size) {
            // Record layout: int type, length-prefixed section name, long time, long mark value,
            // length-prefixed thread name, int mark id. A record with a 2-byte section name and a
            // 1-byte thread name takes 35 bytes.
            int type = buffer.getInt();
            String sectionName = getStringFromBuffer(buffer);
            long rawTime = buffer.getLong();
            long markValue = buffer.getLong();
            String threadName = getStringFromBuffer(buffer);
            int markId = buffer.getInt();
            // Integer division by 1000, so 2,500,999 becomes 2500.
            long time = rawTime / 1000;
            // Only type 1 starts a mark; every other type ends one, and the section name read for
            // it is dropped.
            if (type == 1) {
                TraceMonitor.customMarkBegin(markId, threadName, markValue, time, sectionName);
            } else {
                TraceMonitor.customMarkEnd(markId, threadName, markValue, time);
            }
        }
    }
}
