package reflect;

import java.lang.reflect.Method;

/**
 * Calls a static method by class and method name, for optional modules that may not be in the
 * app; the arguments' classes choose the method.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object invokeStatic(String className, String methodName, Object... args) throws Exception {
        Class<?> type = Class.forName(className);
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }
}
