package com.kwai.sdk.kbar.qrdetection;

/**
 * Stand-in for the KBar SDK's encoded code image: one byte a module, 0 for light and 1 for dark.
 */
public class kbarImage {

    public final int width;

    public final int height;

    public final byte[] data;

    public kbarImage(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
