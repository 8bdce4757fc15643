/*
 * Message class for a detection: name, description and category strings, an embedded bounds
 * message and four repeated fields, each starting as the list from u_2.s(). F reports and caches
 * an initialized flag, and it hands out new instances, builders and the shared default.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.EmbeddedMessage;
import proto.ListEntry;
import proto.ListGroup;
import proto.MessageLike;
import proto.ProtoList;

public final class Detection extends u_2 implements MessageLike {
    public static final Detection DEFAULT_INSTANCE = new Detection();
    public EmbeddedMessage bounds;
    public int flags;
    /**
     * Starts at 2, which differs from the 0 or 1 that F stores, so any F(2, ...) call replaces it.
     */
    public byte memoizedIsInitialized = 2;
    public String name = "";
    public String description = "";
    public ProtoList points = u_2.s();
    public ProtoList corners = u_2.s();
    public ProtoList labels = u_2.s();
    public ProtoList tags = u_2.s();
    public String category = "";

    static {
        u_2.y(Detection.class, DEFAULT_INSTANCE);
    }

    public static Detection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object F(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                // Every index other than 1, 3, 4, 5 or 6 also lands here. A null input stores 0,
                // and any other input stores 1.
                this.memoizedIsInitialized = (byte) (input == null ? 0 : 1);
                return null;
            case 2:
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ListEntry.class, "", Metadata.class, "", "", ListGroup.class, ""});
            case 3:
                return new Detection();
            case 4:
                return new DetectionBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
