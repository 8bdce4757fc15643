/*
 * Exposes a String-keyed map of tag objects through getTransientTags, declared non-null.
 */
package app.util3;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface TransientTagHolder {

    @NotNull
    Map<String, Object> getTransientTags();
}
