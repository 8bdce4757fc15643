/*
 * Builder type bound to Metadata's default instance through the t_2 superclass. Metadata.F passes
 * null for the unused switch map.
 */
package app.barcode;

import proto.MessageLike;

public final class MetadataBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public MetadataBuilder() {
        super(Metadata.getDefaultInstance());
    }

    public MetadataBuilder(ProtoSwitchMap switchMap) {
        super(Metadata.getDefaultInstance());
    }
}
