package com.smile.gifshow.annotation.plugin;

import java.lang.reflect.Proxy;

/**
 * Builds a plugin implementation through its no-argument constructor. A plugin known only by its
 * interface (its implementation ships with a plugin that is not installed) gets a placeholder that
 * is not ready: isReady() is false and every other method answers false, 0 or null.
 */
public class PluginFactory<T> extends Factory<T> {

    public final Class<T> type;

    public PluginFactory(Class<T> type) {
        this.type = type;
    }

    @Override
    public T newInstance() {
        if (type.isInterface()) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "toString":
                                return type.getName() + " (plugin not installed)";
                            default:
                                return defaultValue(method.getReturnType());
                        }
                    }));
        }
        try {
            return type.newInstance();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private static Object defaultValue(Class<?> returnType) {
        if (returnType == boolean.class) {
            return false;
        }
        if (returnType == char.class) {
            return '\0';
        }
        if (returnType == long.class) {
            return 0L;
        }
        if (returnType == float.class) {
            return 0f;
        }
        if (returnType == double.class) {
            return 0d;
        }
        if (returnType == int.class) {
            return 0;
        }
        if (returnType == short.class) {
            return (short) 0;
        }
        if (returnType == byte.class) {
            return (byte) 0;
        }
        return null;
    }
}
