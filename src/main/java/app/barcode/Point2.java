/*
 * Message class for a point with double x and y coordinates and a cached initialized flag. The
 * default instance is built and passed to u_2.y in the static block. F reads or caches the flag
 * and creates instances and builders.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;

public final class Point2 extends u_2 implements MessageLike {
    public static final Point2 DEFAULT_INSTANCE;
    public int flags;
    public byte memoizedIsInitialized;
    /**
     * Both coordinates keep Java's default of 0.0 until set.
     */
    public double x;
    public double y;

    static {
        Point2 point = new Point2();
        DEFAULT_INSTANCE = point;
        u_2.y(Point2.class, point);
    }

    /**
     * Only the flag needs explicit setup. The 2 differs from the 0 or 1 that F later stores.
     */
    public Point2() {
        this.memoizedIsInitialized = (byte) 2;
    }

    public static Point2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2
    public final Object F(int operation, Object a, Object b) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Index 2 and every unmatched index set the flag: 0 for a null first argument,
                // otherwise 1.
                this.memoizedIsInitialized = (byte) (a == null ? 0 : 1);
                return null;
            case 2:
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Point2();
            case 4:
                return new PointBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
