/*
 * Fills an AccessorRegistry with accessors that read and write the fields of one
 * ComponentModule.Dependencies, five by name and one by class. Creating and initializing the
 * registry are handed to AnnotationProviderUtils.
 */
package loadmore.component;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import provider.AnnotationProviderFactory;
import provider.AnnotationProviderUtils;

public final class ComponentBinder implements AnnotationProviderFactory<ComponentModule.Dependencies> {

    @Override  // provider.AnnotationProviderFactory
    public void addAccessors(AccessorRegistry annotationProvider, ComponentModule.Dependencies dependencies) {

        // Every accessor shares the same dependencies object, so a set through one key is seen by
        // later gets through the same key.
        annotationProvider.putByName("KS_BUS", new EventBusAccessor(this, dependencies));
        // The keys resolve as written: COMPONENT_MODULE gives the data center, KS_DATA_CENTER the
        // data source, CURRENT_MODULE_CONTEXT the page list and MODULE_PAGE_LSIT the module
        // context.
        annotationProvider.putByName("COMPONENT_MODULE", new DataCenterAccessor(this, dependencies));
        annotationProvider.putByName("KS_DATA_CENTER", new DataSourceAccessor(this, dependencies));
        annotationProvider.putByName("CURRENT_MODULE_CONTEXT", new PageListAccessor(this, dependencies));
        annotationProvider.putByName("MODULE_PAGE_LSIT", new ModuleContextAccessor(this, dependencies));
        // An IllegalArgumentException from the by-class entry is swallowed, and the five named
        // entries stay registered.
        try {
            annotationProvider.putByClass(ComponentModule.Dependencies.class, new SelfAccessor(this, dependencies));
        } catch (IllegalArgumentException e) {

        }
    }

    @Override  // provider.AnnotationProviderFactory
    public AccessorRegistry createRegistry(Object obj) {
        return AnnotationProviderUtils.buildRegistry(this, obj);
    }

    @Override  // provider.AnnotationProviderFactory
    public AnnotationProviderFactory init() {
        return AnnotationProviderUtils.initFactory(this);
    }
}
