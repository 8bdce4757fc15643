/*
 * Builder type whose two constructors both give ImageData's default instance to the t_2
 * superclass. ImageData.F creates it with a null switch map.
 */
package app.barcode;

import proto.MessageLike;

public final class DetectionRequestBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public DetectionRequestBuilder() {
        super(ImageData.getDefaultInstance());
    }

    public DetectionRequestBuilder(ProtoSwitchMap switchMap) {
        super(ImageData.getDefaultInstance());
    }
}
