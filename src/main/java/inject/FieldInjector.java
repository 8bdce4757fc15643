package inject;

import java.util.Set;

/**
 * Fills a target's injected fields from a source of provided objects (an AccessorRegistry): a
 * module's ObjectProvider hands one out under the tag "injector".
 */
public interface FieldInjector {
    /** The keys of the provided objects that inject reads. */
    Set<String> allNames();

    /** The classes of the provided objects that inject reads. */
    Set<Class> allTypes();

    /** Clears every field that inject fills. */
    void reset(Object target);

    void inject(Object target, Object source);
}
