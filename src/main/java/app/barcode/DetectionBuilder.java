/*
 * Builder type bound to Detection's default instance, which both constructors pass to the t_2
 * superclass.
 */
package app.barcode;

import proto.MessageLike;

public final class DetectionBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public DetectionBuilder() {
        super(Detection.getDefaultInstance());
    }

    /**
     * switchMap is unused, and Detection.F passes null.
     */
    public DetectionBuilder(ProtoSwitchMap switchMap) {
        super(Detection.getDefaultInstance());
    }
}
