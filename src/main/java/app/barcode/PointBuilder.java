/*
 * Builder type bound to Point2's default instance through the t_2 superclass. The switch map
 * argument is ignored.
 */
package app.barcode;

import proto.MessageLike;

public final class PointBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public PointBuilder() {
        super(Point2.getDefaultInstance());
    }

    public PointBuilder(ProtoSwitchMap switchMap) {
        super(Point2.getDefaultInstance());
    }
}
