/*
 * Reads and replaces the fragment's toggleSubject, registered by QrCodeInjector under the
 * manager-view key.
 */
package qrcode.provider;

import io.reactivex.subjects.PublishSubject;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

public class QrManagerViewAccessor extends Accessor<PublishSubject> {
    public final QRCodeManagerFragment fragment;
    public final QrCodeInjector provider;
    public QrManagerViewAccessor(QrCodeInjector provider, QRCodeManagerFragment fragment) {
        this.provider = provider;
        this.fragment = fragment;
    }
    @Override
    public PublishSubject get() {
        return fragment.toggleSubject;
    }
    @Override
    public void set(PublishSubject value) {
        // Writes through to the fragment, so a later get or any other reader of the field sees the
        // new subject.
        fragment.toggleSubject = value;
    }
}
