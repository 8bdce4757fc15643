package objects;

import java.util.Map;

/**
 * Hands out the helper objects registered for its class by tag: "provider" gives the factories
 * that register the accessors of its provided fields, "injector" the field injectors of a target.
 */
public interface ObjectProvider {

    Object getObjectByTag(String tag);

    Map<Class, Object> getObjectsByTag(String tag);
}
