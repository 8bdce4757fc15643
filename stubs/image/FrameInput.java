// Stands in for ML Kit's InputImage (a camera frame: bytes, size, rotation, format 17 = NV21),
// for the barcode scanner stand-in in scanner/. report is ML Kit's usage logging: nothing to log here.
package image;

import java.nio.ByteBuffer;

public class FrameInput {
    public final ByteBuffer data;
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public FrameInput(ByteBuffer data, int width, int height, int rotation, int format) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }

    public static void report(int format, int source, long timestamp, int height, int width, int size, int rotation) {
    }
}
