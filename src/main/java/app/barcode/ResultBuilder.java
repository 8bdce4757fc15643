/*
 * Builder type bound to Result's default instance through the t_2 superclass. switchMap is unused.
 */
package app.barcode;

import proto.MessageLike;

public final class ResultBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public ResultBuilder() {
        super(Result.getDefaultInstance());
    }

    public ResultBuilder(ProtoSwitchMap switchMap) {
        super(Result.getDefaultInstance());
    }
}
