/*
 * Wires a QRCodeManagerFragment into an AccessorRegistry. inject registers four accessors by
 * string key, one each for three subjects and one for the scan controller, plus one accessor by
 * class for the fragment itself. Each accessor holds the fragment and reads or writes its fields
 * on demand, so registered values track the fragment's current state. createProvider and init
 * delegate to AnnotationProviders.
 */
package qrcode.provider;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

import inject.AnnotationProviderFactory;
import inject.AnnotationProviders;

public final class QrCodeInjector
        implements AnnotationProviderFactory {
    @Override
    public void inject(AccessorRegistry providerMap, Object target) {
        // The target must be a QRCodeManagerFragment; any other object throws ClassCastException
        // here, before anything is registered.
        QRCodeManagerFragment fragment =
                (QRCodeManagerFragment) target;
        providerMap.registerByKey("KEY_QRCODE_CAMERA_INIT",
                new CameraInitAccessor(this, fragment));
        providerMap.registerByKey("KEY_QRCODE_MANAGER_VIEW",
                new QrManagerViewAccessor(this, fragment));
        providerMap.registerByKey("KEY_REQUEST_CAMERA_PERMISSION",
                new PermissionAccessor(this, fragment));
        providerMap.registerByKey("KEY_QRCODE_DATA_PROVIDER",
                new DataProviderAccessor(this, fragment));
        // If class registration throws IllegalArgumentException, it is swallowed and the four key
        // registrations made above stay in place.
        try {
            providerMap.registerByClass(QRCodeManagerFragment.class,
                    new FragmentAccessor(this, fragment));
        } catch (IllegalArgumentException e) {
            // 异常被忽略
        }
    }
    @Override
    public AccessorRegistry createProvider(Object target) {
        return AnnotationProviders.createProvider(this, target);
    }
    @Override
    public AnnotationProviderFactory init() {
        return AnnotationProviders.initialize(this);
    }
}
