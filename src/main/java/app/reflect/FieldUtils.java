/*
 * Gets or sets a named field of an object by reflection, private ones included. find starts at the
 * object's runtime class and climbs its superclasses, returning the first declared match made
 * accessible. The public methods turn any reflective failure into an IllegalStateException.
 */
package app.reflect;

import java.lang.reflect.Field;

/**
 * Reads and writes a field by name, private ones included, looking through the superclasses.
 */
public final class FieldUtils {

    private FieldUtils() {
    }

    private static Field find(Class<?> clazz, String name) throws NoSuchFieldException {
        // The nearest declaring class wins, so a subclass field hides a superclass field of the
        // same name.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getField(Object target, String name) {
        try {
            return find(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Object target, String name, Object value) {
        try {
            find(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
