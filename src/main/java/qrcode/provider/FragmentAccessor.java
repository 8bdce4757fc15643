/*
 * Hands out the fragment itself, registered by class rather than by string key in QrCodeInjector.
 */
package qrcode.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

public class FragmentAccessor extends Accessor<QRCodeManagerFragment> {
    public final QRCodeManagerFragment fragment;
    public final QrCodeInjector provider;
    public FragmentAccessor(QrCodeInjector provider, QRCodeManagerFragment fragment) {
        this.provider = provider;
        this.fragment = fragment;
    }
    /**
     * Only get is overridden, so setting goes through whatever the base Accessor defines.
     */
    @Override
    public QRCodeManagerFragment get() {
        return fragment;
    }
}
