/*
 * Message class for barcode details: raw and display values, a url, a title and a format string,
 * plus start and end Reference links. A shared default instance is created and passed to u_2.y in
 * the static block, and F answers numbered requests.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;

public final class BarcodeInfo extends u_2 implements MessageLike {
    public static final BarcodeInfo DEFAULT_INSTANCE = new BarcodeInfo();
    public int flags;
    public String rawValue = "";
    public String displayValue = "";
    public String url = "";
    public String title = "";
    public String format = "";
    public Reference start;
    public Reference end;

    static {
        u_2.y(BarcodeInfo.class, DEFAULT_INSTANCE);
    }

    public static BarcodeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object F(int i, Object input, Object extra) {
        // The index is shifted down by one. F(1, ...) returns the constant initialized byte 1,
        // F(3, ...) returns the u_2.v result, F(4, ...) a new instance, F(5, ...) a new builder
        // and F(6, ...) the default. F(2, ...) and unknown indices return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new BarcodeInfo();
            case 4:
                return new BarcodeInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
