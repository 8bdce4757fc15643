/*
 * Builder type bound to Size's default instance through the t_2 superclass. The switch map is
 * ignored.
 */
package app.barcode;

import proto.MessageLike;

public final class SizeBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public SizeBuilder() {
        super(Size.getDefaultInstance());
    }

    public SizeBuilder(ProtoSwitchMap switchMap) {
        super(Size.getDefaultInstance());
    }
}
