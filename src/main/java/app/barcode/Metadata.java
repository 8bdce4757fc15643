/*
 * Message class for one metadata entry with value, label and description strings and a numeric
 * code, all exposed through getters. F answers the runtime's numbered requests and always reports
 * initialized.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;

public final class Metadata extends u_2 implements MessageLike {
    public static final Metadata DEFAULT_INSTANCE = new Metadata();
    public int flags;
    public String value = "";
    /**
     * Raw stored number. Read it through getCode, which maps it before returning.
     */
    public int code;
    public String description = "";
    public String label = "";

    static {
        u_2.y(Metadata.class, DEFAULT_INSTANCE);
    }

    public static Metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    // Falls back to 1 when the stored number is not a known code.
    public final int getCode() {
        int a = MetadataCode.fromNumber(this.code);
        // For example, a stored number that MetadataCode.fromNumber maps to 0 yields 1, and any
        // nonzero mapping is returned unchanged.
        return a == 0 ? 1 : a;
    }

    @Override
    public final Object F(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // FormatVerifier.INSTANCE in this table applies the same MetadataCode.fromNumber
                // check that getCode uses.
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", FormatVerifier.INSTANCE, "", "", ""});
            case 3:
                return new Metadata();
            case 4:
                return new MetadataBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
