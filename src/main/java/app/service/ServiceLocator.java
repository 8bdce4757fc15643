/*
 * Looks up services by class or by name, and exposes the set of all services.
 */
package app.service;

import java.util.Set;

public interface ServiceLocator {
    <T> T getService(Class<T> serviceClass);

    <T> T getServiceByName(String name);

    Set<Object> getServices();
}
