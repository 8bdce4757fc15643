/*
 * Message class holding a text string and a repeated segments list. Its F answers the runtime's
 * numbered requests and keeps no initialized cache.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;
import proto.ProtoList;

public final class ImageData extends u_2 implements MessageLike {
    public static final ImageData DEFAULT_INSTANCE = new ImageData();
    public int flags;
    public String text = "";
    public ProtoList segments = u_2.s();

    static {
        u_2.y(ImageData.class, DEFAULT_INSTANCE);
    }

    public static ImageData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object F(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                // With no cached flag, F(1, ...) reports 1 on every call.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Config.class is the only class reference in the table given to u_2.v.
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Config.class});
            case 3:
                return new ImageData();
            case 4:
                // This message's builder is DetectionRequestBuilder, whose constructors bind to
                // ImageData's default instance.
                return new DetectionRequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
