/*
 * Lets injection ask for CaptureBaseFragment by class and get back the page that was passed in as
 * the target. init and createRegistry hand this factory to the shared helpers in
 * AnnotationProviderFactories.
 */
package capture;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import com.velbeno.plugin.qrcode.api.zxing.fragment.CaptureBaseFragment;

import provider.AnnotationProviderFactories;
import provider.AnnotationProviderFactory;

/** What the ZXing scan page gives to what is injected from it: the page itself, by its class. */
public final class CaptureFragmentProvider implements AnnotationProviderFactory {

    @Override
    public void register(AccessorRegistry registry, Object target) {
        // The target must be a CaptureBaseFragment; any other object throws ClassCastException
        // here.
        CaptureBaseFragment fragment = (CaptureBaseFragment) target;
        registry.putByClass(CaptureBaseFragment.class, new Accessor<CaptureBaseFragment>() {
            @Override
            public CaptureBaseFragment get() {
                // The accessor captures the fragment, so a registry keeps returning the instance
                // it was built for.
                return fragment;
            }
        });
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
