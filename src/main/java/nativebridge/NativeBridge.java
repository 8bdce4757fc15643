package nativebridge;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The direct buffer the native tracer writes its custom marks into; NativeCallback reads them back
 * from it.
 */
public final class NativeBridge {
    public static final ByteBuffer directBuffer =
            ByteBuffer.allocateDirect(1024 * 1024).order(ByteOrder.nativeOrder());

    private NativeBridge() {
    }
}
