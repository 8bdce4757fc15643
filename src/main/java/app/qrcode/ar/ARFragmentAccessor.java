/*
 * Accessor that hands out the QRARFragment it was built with; ARAccessorProvider registers it
 * under the QRARFragment class.
 */
package app.qrcode.ar;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

public class ARFragmentAccessor extends Accessor {
    public final ARAccessorProvider provider;
    public final QRARFragment fragment;

    public ARFragmentAccessor(ARAccessorProvider provider, QRARFragment fragment) {
        this.provider = provider;
        this.fragment = fragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.fragment;
    }
}
