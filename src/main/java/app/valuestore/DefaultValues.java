/*
 * Returns the zero value of a boxed primitive wrapper class, such as false for Boolean or 0 for
 * Integer, and null for any other class. Primitive literals such as int.class match none of the
 * checks and also give null.
 */
package app.valuestore;

import java.util.Objects;

public class DefaultValues {

    public static <T> T defaultValue(Class<T> type) {
        // A null type throws NullPointerException here.
        Objects.requireNonNull(type);
        if (type == Boolean.class) {
            return (T)Boolean.FALSE;
        }
        if (type == Character.class) {
            return (T)Character.valueOf('\0');
        }
        if (type == Byte.class) {
            return (T)Byte.valueOf((byte) 0);
        }
        if (type == Short.class) {
            return (T)Short.valueOf((short) 0);
        }
        if (type == Integer.class) {
            return (T)Integer.valueOf(0);
        }
        if (type == Long.class) {
            return (T)Long.valueOf(0L);
        }
        if (type == Float.class) {
            return (T)Float.valueOf(0.0F);
        }
        if (type == Double.class) {
            return (T)Double.valueOf(0.0);
        }
        return null;
    }
}
