/*
 * Builder type bound to Info's default instance through the t_2 superclass. The switch map
 * argument is unused.
 */
package app.barcode;

import proto.MessageLike;

public final class InfoBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public InfoBuilder() {
        super(Info.getDefaultInstance());
    }

    public InfoBuilder(ProtoSwitchMap switchMap) {
        super(Info.getDefaultInstance());
    }
}
