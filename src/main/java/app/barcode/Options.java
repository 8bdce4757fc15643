/*
 * Message class for options: an enabled flag, a mode number, a name and a language. The static
 * block assigns the default instance before passing it to u_2.y. F caches an initialized flag and
 * supplies instances, builders and the default.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;

import proto.MessageLike;

public final class Options extends u_2 implements MessageLike {
    public static final Options DEFAULT_INSTANCE;
    public boolean enabled;
    public int flags;
    public byte memoizedIsInitialized;
    /**
     * Checked through TypeVerifier.INSTANCE in the field table.
     */
    public int mode;
    public String name;
    public String language;

    static {
        Options options = new Options();
        DEFAULT_INSTANCE = options;
        u_2.y(Options.class, options);
    }

    /**
     * Sets the flag to 2 and both strings to empty. Enabled and mode keep Java's defaults of false
     * and 0.
     */
    public Options() {
        this.memoizedIsInitialized = (byte) 2;
        this.name = "";
        this.language = "";
    }

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2
    public final Object F(int operation, Object a, Object b) {
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // A null first argument stores 0 and anything else stores 1. This also runs for
                // every unmatched index.
                this.memoizedIsInitialized = (byte) (a == null ? 0 : 1);
                return null;
            case 2:
                // TypeVerifier.INSTANCE accepts only numbers that ShareRuntimeHolder.fromNumber
                // maps to nonzero.
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TypeVerifier.INSTANCE, "", ""});
            case 3:
                return new Options();
            case 4:
                return new OptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
