/*
 * Builder type bound to Reference's default instance through the t_2 superclass. switchMap is
 * unused.
 */
package app.barcode;

import proto.MessageLike;

public final class ReferenceBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public ReferenceBuilder() {
        super(Reference.getDefaultInstance());
    }

    public ReferenceBuilder(ProtoSwitchMap switchMap) {
        super(Reference.getDefaultInstance());
    }
}
