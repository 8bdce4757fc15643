/*
 * Static helpers that AnnotationProviderFactory implementations delegate to, so that their
 * createRegistry and init share one body.
 */
package provider;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

/** The shared bodies of AnnotationProviderFactory's createRegistry and init. */
public final class AnnotationProviderFactories {

    private AnnotationProviderFactories() {
    }

    public static AccessorRegistry createRegistry(AnnotationProviderFactory factory, Object target) {
        return AccessorRegistry.fromFactory(factory, target);
    }

    public static AnnotationProviderFactory init(AnnotationProviderFactory factory) {
        // No setup is done here; the same factory object comes back, ready to use.
        return factory;
    }
}
