/*
 * Message class for integer width and height with getters and a cached initialized flag. The
 * static block creates the default instance, stores it and passes it to u_2.y. F reads or sets the
 * flag and supplies instances, builders and the default.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;

public final class Size extends u_2 implements MessageLike {
    public static final Size DEFAULT_INSTANCE;
    public int flags;
    public int height;
    public byte memoizedIsInitialized;
    public int width;

    static {
        Size size = new Size();
        DEFAULT_INSTANCE = size;
        u_2.y(Size.class, size);
    }

    /**
     * Width and height are set to 0 explicitly, the same as Java's default. The flag starts at 2,
     * unlike the 0 or 1 that F stores.
     */
    public Size() {
        this.memoizedIsInitialized = (byte) 2;
        this.width = 0;
        this.height = 0;
    }

    public static Size getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the raw stored value with no range check, so a negative number passes through
     * unchanged.
     */
    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2
    public final Object F(int operation, Object a, Object b) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // For index 2 or any unmatched index, the flag becomes 0 when the first argument
                // is null and 1 otherwise.
                this.memoizedIsInitialized = (byte) (a == null ? 0 : 1);
                return null;
            case 2:
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Size();
            case 4:
                return new SizeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
