package app.script;

import org.jetbrains.annotations.Nullable;

@kotlin.e_2
public interface ScriptFunction {
    /**
     * Both the argument array and the result may be null.
     */
    @Nullable
    Object call(@Nullable Object[] objArr);
}
