package app.script;

import org.jetbrains.annotations.Nullable;

@kotlin.e_2
public interface ScriptValueSupplier {
    @Nullable
    Object get();
}
