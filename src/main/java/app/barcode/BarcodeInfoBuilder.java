/*
 * Builder type bound to BarcodeInfo's default instance, which both constructors pass to the t_2
 * superclass.
 */
package app.barcode;

import proto.MessageLike;

public final class BarcodeInfoBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public BarcodeInfoBuilder() {
        super(BarcodeInfo.getDefaultInstance());
    }

    /**
     * The switch map argument is ignored, so BarcodeInfo.F passes null.
     */
    public BarcodeInfoBuilder(ProtoSwitchMap switchMap) {
        super(BarcodeInfo.getDefaultInstance());
    }
}
