/*
 * Key/value message class with a cached initialized flag. The static block builds the default
 * instance, stores it and passes it to u_2.y, and F serves numbered requests against that
 * instance.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;

public final class Info extends u_2 implements MessageLike {
    public static final Info DEFAULT_INSTANCE;
    public int flags;
    public byte memoizedIsInitialized;
    public String key;
    public String value;

    static {
        // DEFAULT_INSTANCE is assigned before u_2.y runs, so the field is already set during that
        // call.
        Info info = new Info();
        DEFAULT_INSTANCE = info;
        u_2.y(Info.class, info);
    }

    /**
     * Fields are set here instead of at their declarations. The initial 2 differs from the 0 or 1
     * that F later stores.
     */
    public Info() {
        this.memoizedIsInitialized = (byte) 2;
        this.key = "";
        this.value = "";
    }

    public static Info getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2
    public final Object F(int operation, Object a, Object b) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Index 2 and every unmatched index store 0 for a null first argument and 1
                // otherwise, then return null.
                this.memoizedIsInitialized = (byte) (a == null ? 0 : 1);
                return null;
            case 2:
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Info();
            case 4:
                return new InfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
