/*
 * Builder type bound to Options' default instance through the t_2 superclass. switchMap is unused.
 */
package app.barcode;

import proto.MessageLike;

public final class OptionsBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public OptionsBuilder() {
        super(Options.getDefaultInstance());
    }

    public OptionsBuilder(ProtoSwitchMap switchMap) {
        super(Options.getDefaultInstance());
    }
}
