/*
 * Registers two accessors for a QRARFragment target: one under the key KEY_AR_FRAGMENT_CONTEXT
 * that reads and writes the fragment's arState, and one under the QRARFragment class that returns
 * the fragment itself. init and createRegistry both delegate to AnnotationProviderFactories.
 */
package app.qrcode.ar;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

import provider.AnnotationProviderFactories;
import provider.AnnotationProviderFactory;

public final class ARAccessorProvider implements AnnotationProviderFactory {
    @Override
    public void register(AccessorRegistry provider, Object target) {
        // A target that is not a QRARFragment throws ClassCastException here, before anything is
        // registered.
        QRARFragment fragment = (QRARFragment) target;
        provider.putByKey("KEY_AR_FRAGMENT_CONTEXT", new ARStateAccessor(this, fragment));
        try {
            // An IllegalArgumentException from the class-keyed registration is swallowed, and the
            // string-keyed accessor stays registered.
            provider.putByClass(QRARFragment.class, new ARFragmentAccessor(this, fragment));
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public AnnotationProviderFactory init() {
        return AnnotationProviderFactories.init(this);
    }

    @Override
    public AccessorRegistry createRegistry(Object target) {
        return AnnotationProviderFactories.createRegistry(this, target);
    }
}
