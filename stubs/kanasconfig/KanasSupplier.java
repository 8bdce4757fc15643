package kanasconfig;

/**
 * Stand-in for the Kanas analytics SDK (not served): a value the SDK asks for when it needs it.
 */
public interface KanasSupplier {
    Object get();
}
