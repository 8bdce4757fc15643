/*
 * Looks up a service in a holder by class and applies a function to it. When the service is absent
 * it returns a typed default: false, 0, 0L, an empty string or null. Every class-based reader goes
 * through readOrDefault; readBooleanByName looks the service up by name instead.
 */
package app.valuestore;

import com.google.common.base.Function;

public class ValueReader {

    public static <F> boolean readBoolean(ObjectHolder holder, Class<F> cls, Function<F, Boolean> value2) {
        // The result is unboxed, so a null returned by the function throws NullPointerException,
        // whereas a missing service gives false.
        return (boolean) readOrDefault(holder, cls, value2, Boolean.FALSE);
    }

    public static <F> boolean readBooleanByName(ObjectHolder holder, String name, Function<F, Boolean> value2) {
        Object service = holder.getServiceByName(name);
        // The named service is cast to F unchecked, so a wrong type fails only when the function
        // uses it.
        return service != null ? value2.apply((F) service) : Boolean.FALSE;
    }

    public static <F> int readInt(ObjectHolder holder, Class<F> cls, Function<F, Integer> value2) {
        return (int) readOrDefault(holder, cls, value2, 0);
    }

    public static <F> long readLong(ObjectHolder holder, Class<F> cls, Function<F, Long> value2) {
        return (long) readOrDefault(holder, cls, value2, 0L);
    }

    public static <F> String readString(ObjectHolder holder, Class<F> cls, Function<F, String> value2) {
        return readOrDefault(holder, cls, value2, "");
    }

    public static <T, F> T readValue(ObjectHolder holder, Class<F> cls, Function<F, T> value2) {
        return readOrDefault(holder, cls, value2, null);
    }

    public static <T, F> T readOrDefault(ObjectHolder holder, Class<F> cls, Function<F, T> value2, T obj) {
        F service = holder.getService(cls);
        if (service == null) {
            return obj;
        }
        return value2.apply(service);
    }

}
