/*
 * Message class for a first and last name, with a cached initialized flag that starts at 2. F
 * reads or sets that flag and hands out new instances, builders and the shared default.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;

public final class Name extends u_2 implements MessageLike {
    public static final Name DEFAULT_INSTANCE = new Name();
    public int flags;
    public byte memoizedIsInitialized = 2;
    public String first = "";
    public String last = "";

    static {
        u_2.y(Name.class, DEFAULT_INSTANCE);
    }

    public static Name getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object F(int i, Object input, Object extra) {
        // state is 1 unless input is null. For example, F(2, null, x) stores 0 and F(2, "a", x)
        // stores 1.
        int state = 1;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                if (input == null) {
                    state = 0;
                }
                this.memoizedIsInitialized = (byte) state;
                return null;
            case 2:
                // The u_2.v table here has no class or verifier references.
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Name();
            case 4:
                return new NameBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
