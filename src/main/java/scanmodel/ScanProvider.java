/*
 * Registers one accessor per string key for a QRScanFragmentV2 target. Each accessor reads the
 * matching fragment field whenever it is asked, so presenters get the field's current value rather
 * than a copy taken at registration. init and createRegistry hand off to the shared
 * AnnotationProviderFactories helpers.
 */
package scanmodel;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import provider.AnnotationProviderFactories;
import provider.AnnotationProviderFactory;

/**
 * What the QR scan page gives its presenters: the scan mask events ("KEY_SHOW_MASK"), decoded
 * results ("KEY_SCAN_RESULT"), the scanner's start/stop switch ("KEY_SCANNER_SPOTER") and the
 * subjects published by key ("KEY_QRCODE_SUBJECTS") and whether the scan resources loaded
 * ("KEY_RESOURCE_LOAD_FINISH").
 */
public final class ScanProvider implements AnnotationProviderFactory {

    @Override
    public void register(AccessorRegistry registry, Object target) {
        // The target must be a QRScanFragmentV2; any other object throws ClassCastException before
        // any key is registered.
        QRScanFragmentV2 fragment = (QRScanFragmentV2) target;
        registry.putByKey("KEY_SHOW_MASK", new Accessor<Object>() {
            @Override
            public Object get() {
                // The field is read when get() is called, so if the fragment reassigns it,
                // presenters receive the new object.
                return fragment.maskSubject;
            }
        });
        registry.putByKey("KEY_SCAN_RESULT", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.resultSubject;
            }
        });
        registry.putByKey("KEY_SCANNER_SPOTER", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.statusSubject;
            }
        });
        registry.putByKey("KEY_QRCODE_SUBJECTS", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.subjectsByKey;
            }
        });
        registry.putByKey("KEY_RESOURCE_LOAD_FINISH", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.boolSubject;
            }
        });
    }

    @Override
    public AnnotationProviderFactory init() {
        // Passes this factory to the shared helper that does the setup.
        return AnnotationProviderFactories.init(this);
    }

    @Override
    public AccessorRegistry createRegistry(Object target) {
        return AnnotationProviderFactories.createRegistry(this, target);
    }
}
