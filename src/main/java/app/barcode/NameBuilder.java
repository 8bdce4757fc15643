/*
 * Builder type bound to Name's default instance through the t_2 superclass. The switch map is
 * ignored.
 */
package app.barcode;

import proto.MessageLike;

public final class NameBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public NameBuilder() {
        super(Name.getDefaultInstance());
    }

    public NameBuilder(ProtoSwitchMap switchMap) {
        super(Name.getDefaultInstance());
    }
}
