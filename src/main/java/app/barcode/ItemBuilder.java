/*
 * Builder type bound to Item's default instance through the t_2 superclass. The switch map
 * argument is unused.
 */
package app.barcode;

import proto.MessageLike;

public final class ItemBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public ItemBuilder() {
        super(Item.getDefaultInstance());
    }

    public ItemBuilder(ProtoSwitchMap switchMap) {
        super(Item.getDefaultInstance());
    }
}
