package app.registry;

import com.smile.gifshow.annotation.plugin.Factory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one implementation per numeric id, built on first use by the factory that its creator
 * finds. An id with no factory gives null.
 */
public class FactoryRegistry<T> {

    public interface FactoryCreator {
        Factory create(Integer num);
    }

    private final FactoryCreator creator;
    private final ConcurrentHashMap<Integer, Object> instances = new ConcurrentHashMap<>();

    public FactoryRegistry(FactoryCreator creator) {
        this.creator = creator;
    }

    public Factory getFactory(int id) {
        return creator.create(id);
    }

    public T get(int id) {
        Object instance = instances.get(id);
        if (instance == null) {
            synchronized (this) {
                instance = instances.get(id);
                if (instance == null) {
                    Factory factory = getFactory(id);
                    if (factory == null || (instance = factory.create()) == null) {
                        return null;
                    }
                    instances.put(id, instance);
                }
            }
        }
        return (T) instance;
    }
}
