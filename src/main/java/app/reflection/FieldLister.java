/*
 * Declares a single method returning, for a class, a non-null list of String and reflected Field
 * pairs.
 */
package app.reflection;

import android.util.Pair;

import java.lang.reflect.Field;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FieldLister {
    @NotNull
    public List<Pair<String, Field>> listFieldPairs(@NotNull Class<?> clazz);
}
