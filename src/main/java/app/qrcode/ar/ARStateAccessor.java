/*
 * Accessor that reads and replaces the arState field of its QRARFragment; ARAccessorProvider
 * registers it under KEY_AR_FRAGMENT_CONTEXT.
 */
package app.qrcode.ar;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

public class ARStateAccessor extends Accessor {
    public final ARAccessorProvider provider;
    public final QRARFragment fragment;

    public ARStateAccessor(ARAccessorProvider provider, QRARFragment fragment) {
        this.provider = provider;
        this.fragment = fragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.fragment.arState;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Any object that is not an ARScanState throws ClassCastException here, while null passes
        // the cast and clears the field.
        ARScanState state = (ARScanState) obj;
        this.fragment.arState = state;
    }
}
