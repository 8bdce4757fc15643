/*
 * Finds a throwable of a given class, either the input itself or its root cause, without checking
 * the causes in between.
 */
package app.util3;

import com.google.common.base.Throwables;

import androidx.annotation.NonNull;

public class ThrowableUtil {

    /**
     * 返回 input 或其根因中可转换为 type 的那个，否则返回 null
     */
    public static <T extends Throwable> T castThrowable(
            @NonNull Throwable input, @NonNull Class type) {
        T t = null;

        if (type.isAssignableFrom(input.getClass())) {
            // Fast path.
            t = (T) input;
        } else {
            try {
                input = Throwables.getRootCause(input);
            } catch (IllegalArgumentException exception) {
                input = null;
            }

            if (input != null && type.isAssignableFrom(input.getClass())) {
                t = (T) input;
            }
        }

        return t;
    }
}
