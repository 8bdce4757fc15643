package testing;

import java.lang.reflect.Field;

/** Kotlin lazies that the code keeps for the process, unread again for the next test. */
public final class Lazies {
    private Lazies() {
    }

    /** Makes the lazy compute its value anew, with the initializer, on its next read. */
    public static void unread(Object lazy, Object initializer) throws ReflectiveOperationException {
        Field value = lazy.getClass().getDeclaredField("_value");
        Field init = lazy.getClass().getDeclaredField("initializer");
        value.setAccessible(true);
        init.setAccessible(true);
        value.set(lazy, kotlin.UNINITIALIZED_VALUE.INSTANCE);
        init.set(lazy, initializer);
    }
}
