/*
 * Supplies one value on demand, possibly null, with no arguments.
 */
package app.script;

import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ScriptValueSupplier {
    @Nullable
    Object get();
}
