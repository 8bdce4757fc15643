package factoryregistry;

/**
 * The plugin registry's view of app.registry.FactoryRegistry: factories by numeric id.
 */
public class FactoryRegistry<T> extends app.registry.FactoryRegistry<T> {

    public interface FactoryCreator extends app.registry.FactoryRegistry.FactoryCreator {
    }

    public FactoryRegistry(FactoryCreator creator) {
        super(creator);
    }
}
