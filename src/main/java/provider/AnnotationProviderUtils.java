/*
 * Static helpers with the same bodies as AnnotationProviderFactories: a registry built from a
 * factory and its target, and an init that returns the factory itself.
 */
package provider;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

/** The shared bodies of AnnotationProviderFactory's createRegistry and init. */
public final class AnnotationProviderUtils {

    private AnnotationProviderUtils() {
    }

    public static AccessorRegistry buildRegistry(AnnotationProviderFactory factory, Object target) {
        return AccessorRegistry.fromFactory(factory, target);
    }

    public static AnnotationProviderFactory initFactory(AnnotationProviderFactory factory) {
        // The argument is returned as it is.
        return factory;
    }
}
