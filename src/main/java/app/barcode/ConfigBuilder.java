/*
 * Builder type bound to Config's default instance, which both constructors pass to the t_2
 * superclass.
 */
package app.barcode;

import proto.MessageLike;

public final class ConfigBuilder extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.t_2 implements MessageLike {
    public ConfigBuilder() {
        super(Config.getDefaultInstance());
    }

    /**
     * switchMap is never read, so callers may pass null.
     */
    public ConfigBuilder(ProtoSwitchMap switchMap) {
        super(Config.getDefaultInstance());
    }
}
