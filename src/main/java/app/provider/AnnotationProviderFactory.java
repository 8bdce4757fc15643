package app.provider;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

/**
 * Registers the accessors of one class's provided fields for an instance of it; a caller context
 * names it through getObjectsByTag("provider").
 */
public interface AnnotationProviderFactory {

    void registerProviders(AccessorRegistry registry, Object target);

    AccessorRegistry createProvider(Object target);

    AnnotationProviderFactory init();
}
