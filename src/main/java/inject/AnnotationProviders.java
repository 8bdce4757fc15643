/*
 * createProvider gives a registry built by AccessorRegistry.fromFactory from the factory and
 * target, and initialize does no setup and hands back the same factory.
 */
package inject;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

/** The shared bodies of AnnotationProviderFactory's createProvider and init. */
public final class AnnotationProviders {

    private AnnotationProviders() {
    }

    public static AccessorRegistry createProvider(AnnotationProviderFactory factory, Object target) {
        return AccessorRegistry.fromFactory(factory, target);
    }

    public static AnnotationProviderFactory initialize(AnnotationProviderFactory factory) {
        return factory;
    }
}
