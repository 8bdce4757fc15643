package testing;

import java.lang.reflect.Proxy;
import java.util.List;

/** Stand-ins for interfaces that the code calls back. */
public final class Recorders {
    private Recorders() {
    }

    /** An implementation of the interface that adds the arguments of each call to the method to calls and returns null. */
    public static <T> T of(Class<T> type, String method, List<Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, called, args) -> {
            if (called.getName().equals(method)) {
                calls.add(args);
            }
            return null;
        }));
    }
}
