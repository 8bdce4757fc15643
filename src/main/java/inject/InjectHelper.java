package inject;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

/** Reads provided objects by class from an injection source (an AccessorRegistry). */
public final class InjectHelper {
    private InjectHelper() {
    }

    public static boolean has(Object source, Class<?> type) {
        return source instanceof AccessorRegistry && ((AccessorRegistry) source).hasClass(type);
    }

    /** The object provided under type, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T fetch(Object source, Class<T> type) {
        return has(source, type) ? (T) ((AccessorRegistry) source).getByClass(type) : null;
    }
}
