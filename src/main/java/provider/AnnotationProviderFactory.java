package provider;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

/**
 * Registers the accessors of one class's provided fields for an instance of it; a caller context
 * names it through getObjectsByTag("provider"). A factory implements one of the two register forms.
 */
public interface AnnotationProviderFactory<T> {

    default void register(AccessorRegistry registry, Object target) {
    }

    default void addAccessors(AccessorRegistry registry, T target) {
    }

    AccessorRegistry createRegistry(Object target);

    AnnotationProviderFactory init();
}
