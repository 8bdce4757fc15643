package com.smile.gifshow.annotation.provider.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * The accessors of the objects a presenter is bound to, by key and by class. Built from the caller
 * contexts: each context is provided under its own classes, and the provider factories it names
 * (getObjectsByTag("provider")) register the accessors of its fields.
 */
public class AccessorRegistry {

    private final Map<String, Accessor> byKey = new HashMap<>();
    private final Map<Class, Accessor> byClass = new HashMap<>();

    public static AccessorRegistry of(Object... contexts) {
        AccessorRegistry registry = new AccessorRegistry();
        if (contexts != null) {
            for (Object context : contexts) {
                registry.addContext(context);
            }
        }
        return registry;
    }

    /** The accessors that factory registers for target. */
    public static AccessorRegistry fromFactory(Object factory, Object target) {
        AccessorRegistry registry = new AccessorRegistry();
        ProviderFactories.register(factory, registry, target);
        return registry;
    }

    public void addContext(Object context) {
        if (context == null) {
            return;
        }
        if (context instanceof AccessorRegistry) {
            AccessorRegistry other = (AccessorRegistry) context;
            for (Map.Entry<String, Accessor> entry : other.byKey.entrySet()) {
                byKey.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<Class, Accessor> entry : other.byClass.entrySet()) {
                byClass.put(entry.getKey(), entry.getValue());
            }
            return;
        }
        // The context itself, under its class and superclasses, unless a former context holds
        // the class already.
        Accessor self = new ValueAccessor(context);
        for (Class type = context.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            if (!byClass.containsKey(type)) {
                byClass.put(type, self);
            }
        }
        for (Object factory : ProviderFactories.factoriesOf(context)) {
            ProviderFactories.register(factory, this, context);
        }
    }

    public void registerByKey(String key, Accessor accessor) {
        byKey.put(key, accessor);
    }

    public void putByKey(String key, Accessor accessor) {
        registerByKey(key, accessor);
    }

    public void registerByName(String key, Accessor accessor) {
        registerByKey(key, accessor);
    }

    public void putByName(String key, Accessor accessor) {
        registerByKey(key, accessor);
    }

    /** Throws IllegalArgumentException when the class has an accessor already. */
    public void registerByClass(Class type, Accessor accessor) {
        Accessor old = byClass.get(type);
        if (old != null && !(old instanceof ValueAccessor)) {
            throw new IllegalArgumentException("An accessor for " + type.getName() + " is registered already");
        }
        byClass.put(type, accessor);
    }

    public void putByClass(Class type, Accessor accessor) {
        registerByClass(type, accessor);
    }

    public boolean hasKey(String key) {
        return byKey.containsKey(key);
    }

    public boolean hasClass(Class type) {
        return byClass.containsKey(type);
    }

    public Object getByKey(String key) {
        Accessor accessor = byKey.get(key);
        return accessor == null ? null : accessor.get();
    }

    public Object getByClass(Class type) {
        Accessor accessor = byClass.get(type);
        return accessor == null ? null : accessor.get();
    }

    public Accessor getAccessorByKey(String key) {
        return byKey.get(key);
    }

    /** A context object itself. */
    static final class ValueAccessor extends Accessor<Object> {
        private Object value;

        ValueAccessor(Object value) {
            this.value = value;
        }

        @Override
        public Object get() {
            return value;
        }

        @Override
        public void set(Object value) {
            this.value = value;
        }
    }
}
