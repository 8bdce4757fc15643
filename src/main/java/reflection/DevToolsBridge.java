package reflection;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Calls a method that may not exist at build time (a hidden platform method, or a debug tool that
 * only some builds ship): on an object, or statically on a class given by name. Any failure, such
 * as a missing class or method, gives null.
 */
public final class DevToolsBridge {
    private static final String TAG = "DevToolsBridge";

    private DevToolsBridge() {
    }

    public static Object invoke(Object targetOrClassName, String methodName, Object... args) {
        try {
            Object target = targetOrClassName;
            Class<?> type;
            if (targetOrClassName instanceof String) {
                type = Class.forName((String) targetOrClassName);
                target = null;
            } else {
                type = targetOrClassName.getClass();
            }
            Method method = findMethod(type, methodName, args);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            Log.w(TAG, "invoke " + methodName + " failed", e);
            return null;
        }
    }

    /** Calls a static method of the class given by name; a missing class or method throws. */
    public static Object invokeStatic(String className, String methodName, Object... args) throws ReflectiveOperationException {
        Method method = findMethod(Class.forName(className), methodName, args);
        if (method == null) {
            throw new NoSuchMethodException(className + "." + methodName);
        }
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    /** The value of a field, declared on the object's class or a superclass, whatever its access. */
    public static Object getFieldValue(Object target, String fieldName) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        throw new NoSuchFieldException(fieldName);
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (args[i] != null && !box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    /** A new instance of the class given by name, made with its no-argument constructor. */
    @SuppressWarnings("unchecked")
    public static <T> T newInstance(String className) {
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }
}
