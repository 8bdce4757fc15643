/*
 * Registers four keyed accessors over one scan fragment, so that presenters injecting those keys
 * get the page, its context, its host and its lifecycle subject; init and createRegistry go
 * through the shared helpers.
 */
package qrbase;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import provider.AnnotationProviderFactories;
import provider.AnnotationProviderFactory;

/**
 * What a scan page gives its presenters: the page itself ("FRAGMENT"), its scan request
 * ("KEY_SCAN_PARAM"), the scan screen that hosts it ("KEY_QRCODE_MANAGER_DELEGATE") and its
 * lifecycle states ("KEY_PAGE_LIFE_CYCLE").
 */
public final class QRBaseRegistrar implements AnnotationProviderFactory {

    @Override
    public void register(AccessorRegistry registry, Object target) {
        // The target must be a QRBaseFragment; any other object throws ClassCastException here,
        // before any key is put.
        QRBaseFragment fragment = (QRBaseFragment) target;
        registry.putByKey("FRAGMENT", new Accessor<QRBaseFragment>() {
            @Override
            public QRBaseFragment get() {
                return fragment;
            }
        });
        // This accessor and the two after it read the fragment when get is called, not at
        // registration, so a value set later is still seen.
        registry.putByKey("KEY_SCAN_PARAM", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.getPageContext();
            }
        });
        registry.putByKey("KEY_QRCODE_MANAGER_DELEGATE", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.getParentHost();
            }
        });
        registry.putByKey("KEY_PAGE_LIFE_CYCLE", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment.lifecycleSubject;
            }
        });
    }

    @Override
    public AnnotationProviderFactory init() {
        return AnnotationProviderFactories.init(this);
    }

    @Override
    public AccessorRegistry createRegistry(Object target) {
        // Builds the registry through AccessorRegistry.fromFactory, which is given this factory
        // and the target.
        return AnnotationProviderFactories.createRegistry(this, target);
    }
}
