package com.smile.gifshow.annotation.provider.v2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Finds the provider factories of a caller context and lets them register its accessors. A
 * context names its factories through getObjectsByTag("provider") (one per class of its
 * hierarchy), and a factory registers through its one method that takes the registry and the
 * context (for a generic factory, its erased bridge); the interfaces that declare both stand under
 * several names, so they are reached by those signatures.
 */
final class ProviderFactories {

    private ProviderFactories() {
    }

    static Collection<Object> factoriesOf(Object context) {
        Method method = findMethod(context.getClass(), "getObjectsByTag", String.class);
        if (method == null || !Map.class.isAssignableFrom(method.getReturnType())) {
            return Collections.emptyList();
        }
        Map<?, ?> factories = (Map<?, ?>) invoke(method, context, "provider");
        List<Object> result = new ArrayList<>();
        if (factories != null) {
            for (Object factory : factories.values()) {
                if (factory != null) {
                    result.add(factory);
                }
            }
        }
        return result;
    }

    static void register(Object factory, AccessorRegistry registry, Object context) {
        for (Class type = factory.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length == 2 && params[0].isAssignableFrom(AccessorRegistry.class)
                        && params[1] == Object.class && method.getReturnType() == void.class
                        && !Modifier.isStatic(method.getModifiers())) {
                    invoke(method, factory, registry, context);
                    return;
                }
            }
        }
    }

    private static Method findMethod(Class type, String name, Class... params) {
        try {
            return type.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
