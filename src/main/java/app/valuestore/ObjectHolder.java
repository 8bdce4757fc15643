/*
 * Service locator that can also store objects by class, by name or under their own class. It
 * exposes the accessor group that AccessorUtils reads and writes through.
 */
package app.valuestore;

import com.smile.gifshow.annotation.provider.v2.AccessorGroup;

import java.util.Set;

import app.service.ServiceLocator;

public interface ObjectHolder extends ServiceLocator {

    void putNamed(String name, Object obj);

    @Override
    <T> T getService(Class<T> cls);

    @Override
    <T> T getServiceByName(String name);

    @Override
    Set<Object> getServices();

    <T> void putTyped(Class<T> cls, T obj);

    AccessorGroup getAccessors();

    void set(Object obj);
}
