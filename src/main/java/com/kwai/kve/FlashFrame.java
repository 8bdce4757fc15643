/*
 * Holds one decoded frame as a FrameResult: its plane buffers, per-plane line sizes, size,
 * timestamp and rotation. The constructor stores everything once, and the getters return it
 * unchanged; decode and original sizes both report the same width and height. Face queries report
 * no data. Scene data is computed on demand by FmpTracker from this frame. getErrorInfo returns a
 * new empty ErrorInfo on each call unless PatchProxy supplies a value.
 */
package com.kwai.kve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import scene.FmpTracker;

import java.nio.ByteBuffer;

public class FlashFrame implements FrameResult {
    public int mWidth;
    public int mHeight;
    public double mTimeStamp;
    public Rotation mRotation;
    public ByteBuffer[] mFrameData;
    public int[] mLineSizes;

    public FlashFrame(int width, int height, double timeStamp, int rotationDegrees, ByteBuffer[] frameData, int[] lineSizes) {
        if (PatchProxy.isSupport(FlashFrame.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(width), Integer.valueOf(height), Double.valueOf(timeStamp), Integer.valueOf(rotationDegrees), frameData, lineSizes}, this, FlashFrame.class, "1")) {
            return;
        }
        this.mWidth = width;
        this.mHeight = height;
        this.mTimeStamp = timeStamp;
        // Only exact right angles map to a named rotation; any other value, such as -90 or 360,
        // becomes Rotation.OTHER.
        if (rotationDegrees == 0) {
            this.mRotation = Rotation.ROT0;
        } else if (rotationDegrees == 90) {
            this.mRotation = Rotation.ROT90;
        } else if (rotationDegrees == 180) {
            this.mRotation = Rotation.ROT180;
        } else if (rotationDegrees == 270) {
            this.mRotation = Rotation.ROT270;
        } else {
            this.mRotation = Rotation.OTHER;
        }
        // Both arrays are stored by reference, so later changes the caller makes to them show
        // through the getters.
        this.mFrameData = frameData;
        this.mLineSizes = lineSizes;
    }

    @Override // com.kwai.kve.FrameResult
    public int getDecodeHeight() {
        return this.mHeight;
    }

    @Override // com.kwai.kve.FrameResult
    public int getDecodeWidth() {
        return this.mWidth;
    }

    @Override // com.kwai.kve.FrameResult
    public FaceData[] getFaceData() {
        // This type holds no face data: the array is null and the count is -1, not 0.
        return null;
    }

    @Override // com.kwai.kve.FrameResult
    public int getFaceNumber() {
        return -1;
    }

    @Override // com.kwai.kve.FrameResult
    public ByteBuffer[] getFrameData() {
        return this.mFrameData;
    }

    @Override // com.kwai.kve.FrameResult
    public int[] getLineSizes() {
        return this.mLineSizes;
    }

    @Override // com.kwai.kve.FrameResult
    public int getOriginalHeight() {
        return this.mHeight;
    }

    @Override // com.kwai.kve.FrameResult
    public int getOriginalWidth() {
        return this.mWidth;
    }

    @Override // com.kwai.kve.FrameResult
    public Rotation getRotation() {
        return this.mRotation;
    }

    @Override // com.kwai.kve.FrameResult
    public float[][] getSceneData() {
        // Each call hands this frame to FmpTracker; nothing is cached here.
        return FmpTracker.getSceneData(this);
    }

    @Override // com.kwai.kve.FrameResult
    public String getSceneDataString() {
        return FmpTracker.getSceneDataString(this);
    }

    @Override // com.kwai.kve.FrameResult
    public double getTimeStamp() {
        return this.mTimeStamp;
    }

    @Override // com.kwai.kve.FrameResult
    public ErrorInfo getErrorInfo() {
        Object apply = PatchProxy.apply(this, FlashFrame.class, "2");
        if (apply != PatchProxyResult.class) {
            return (ErrorInfo) apply;
        }
        return new ErrorInfo();
    }
}
