/*
 * Drives a native LUT enhancer: the constructor creates a native instance from the config's native
 * address, and start runs one synchronous pass over a list of CPU image frames. start collects
 * each frame's native address, and processNative returns the address of a result LUT. That result
 * is wrapped in EnhanceLutImpl and handed to the listener's onFinish, then the LUT and every input
 * frame are released. The LUT's getters all read through its native address, so they are meant to
 * be used before release runs.
 */
package com.kwai.kve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.nio.ByteBuffer;
import java.util.List;

public class LutEnhancerImpl implements LutEnhancer {
    public LutEnhancer.EventListener mEventListener;
    /**
     * Native handle returned by createNative and passed to every processNative call.
     */
    public long mNativeAddress;

    public LutEnhancerImpl(LutEnhancerConfig lutEnhancerConfig) {
        if (PatchProxy.applyVoidOneRefs(lutEnhancerConfig, this, LutEnhancerImpl.class, "2")) {
            return;
        }
        // The config must already hold its native object, since only its address is passed to
        // native code.
        this.mNativeAddress = createNative(lutEnhancerConfig.getNativeAddress());
    }

    public static native long createNative(long configAddress);

    public static native long processNative(long nativeAddress, long[] frameAddresses);

    /**
     * Has no effect on a running or finished start call.
     */
    @Override // com.kwai.kve.LutEnhancer
    public void cancel() {
    }

    @Override // com.kwai.kve.LutEnhancer
    public void setEventListener(LutEnhancer.EventListener eventListener) {
        this.mEventListener = eventListener;
    }

    @Override // com.kwai.kve.LutEnhancer
    public void start(List<CPUImageFrame> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, LutEnhancerImpl.class, "1")) {
            return;
        }
        // Frame order is kept, so index i of the array belongs to the i-th frame; an empty list
        // passes a zero-length array.
        long[] frameAddresses = new long[list.size()];
        for (int index = 0; index < list.size(); index++) {
            frameAddresses[index] = list.get(index).getNativeAddress();
        }
        long processNative = processNative(this.mNativeAddress, frameAddresses);
        // The result is wrapped and released even without a listener, so the native LUT is freed
        // either way.
        if (this.mEventListener != null) {
            EnhanceLutImpl enhanceLutImpl = new EnhanceLutImpl(processNative);
            // The listener sees the LUT only inside onFinish; anything it needs must be read
            // before the callback returns, since release follows at once.
            this.mEventListener.onFinish(enhanceLutImpl);
            enhanceLutImpl.release();
        } else {
            new EnhanceLutImpl(processNative).release();
        }
        // start takes over the frames: each one is released after processing, so callers must not
        // use them afterwards.
        for (int index = 0; index < list.size(); index++) {
            list.get(index).release();
        }
    }

    /**
     * Inner class, so each instance also refers to its enclosing enhancer; it holds only the
     * native address of one result LUT and forwards that address to the matching native accessor
     * in every getter.
     */
    public class EnhanceLutImpl implements LutEnhancer.EnhanceLut {
        public long mNativeAddress;

        public EnhanceLutImpl(long nativeAddress) {
            this.mNativeAddress = nativeAddress;
        }

        public final native int getBlockSizeColNative(long nativeAddress);

        public final native int getBlockSizeRowNative(long nativeAddress);

        public final native ByteBuffer getDataNative(long nativeAddress);

        public final native int getEnhanceLevelNative(long nativeAddress);

        public final native int getHeightNative(long nativeAddress);

        public final native int getWidthNative(long nativeAddress);

        public final native boolean getWithDehazeNative(long nativeAddress);

        public final native void releaseNative(long nativeAddress);

        @Override // com.kwai.kve.LutEnhancer.EnhanceLut
        public int getBlockSizeCol() {
            Object apply = PatchProxy.apply(this, EnhanceLutImpl.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return getBlockSizeColNative(this.mNativeAddress);
        }

        @Override // com.kwai.kve.LutEnhancer.EnhanceLut
        public int getBlockSizeRow() {
            Object apply = PatchProxy.apply(this, EnhanceLutImpl.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return getBlockSizeRowNative(this.mNativeAddress);
        }

        @Override // com.kwai.kve.LutEnhancer.EnhanceLut
        public ByteBuffer getData() {
            Object apply = PatchProxy.apply(this, EnhanceLutImpl.class, "1");
            if (apply != PatchProxyResult.class) {
                return (ByteBuffer) apply;
            }
            return getDataNative(this.mNativeAddress);
        }

        @Override // com.kwai.kve.LutEnhancer.EnhanceLut
        public int getEnhanceLevel() {
            Object apply = PatchProxy.apply(this, EnhanceLutImpl.class, "6");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return getEnhanceLevelNative(this.mNativeAddress);
        }

        @Override // com.kwai.kve.LutEnhancer.EnhanceLut
        public int getLutHeight() {
            Object apply = PatchProxy.apply(this, EnhanceLutImpl.class, "3");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return getHeightNative(this.mNativeAddress);
        }

        @Override // com.kwai.kve.LutEnhancer.EnhanceLut
        public int getLutWidth() {
            Object apply = PatchProxy.apply(this, EnhanceLutImpl.class, "2");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return getWidthNative(this.mNativeAddress);
        }

        @Override // com.kwai.kve.LutEnhancer.EnhanceLut
        public boolean getWithDehaze() {
            Object apply = PatchProxy.apply(this, EnhanceLutImpl.class, "7");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            return getWithDehazeNative(this.mNativeAddress);
        }

        /**
         * Frees the native LUT; start calls it once, right after the listener returns or, without
         * a listener, right after wrapping.
         */
        public void release() {
            if (PatchProxy.applyVoid(this, EnhanceLutImpl.class, "8")) {
                return;
            }
            releaseNative(this.mNativeAddress);
        }
    }
}
