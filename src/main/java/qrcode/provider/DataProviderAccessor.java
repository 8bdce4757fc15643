/*
 * Exposes the fragment's scanController as a QRCodeDataProvider under the data-provider key. Reads
 * and writes go straight to the live fragment field.
 */
package qrcode.provider;

import app.scan.model.QRCodeDataProvider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

public class DataProviderAccessor extends Accessor<QRCodeDataProvider> {
    public final QRCodeManagerFragment fragment;
    public final QrCodeInjector provider;
    public DataProviderAccessor(QrCodeInjector provider, QRCodeManagerFragment fragment) {
        this.provider = provider;
        this.fragment = fragment;
    }
    @Override
    public QRCodeDataProvider get() {
        return fragment.scanController;
    }
    @Override
    public void set(QRCodeDataProvider value) {
        // Replaces the controller on the fragment itself, so every holder of this fragment sees
        // the new value.
        fragment.scanController = value;
    }
}
