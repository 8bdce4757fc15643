/*
 * A callable that a script engine can register by name; it takes nullable arguments.
 */
package app.script;

import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ScriptFunction {
    @Nullable
    Object call(@Nullable Object[] args);
}
