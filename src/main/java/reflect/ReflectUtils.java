package reflect;

import java.lang.reflect.Method;

/**
 * Calls a static method by class and method name, for optional modules that may not be in the
 * app; the arguments' classes choose the method (the first of that name that takes them).
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object invokeStatic(String className, String methodName, Object... args) throws Exception {
        Class<?> type = Class.forName(className);
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (IllegalArgumentException otherTypes) {
                    // An overload whose parameters don't take these arguments: try the next one.
                }
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }
}
