/*
 * Contract for a script engine that loads source, runs it, evaluates expressions, calls and
 * registers named functions, and reports its state, result and name. ProfiledScriptEngine
 * implements it by delegation.
 */
package app.script;

import com.kwai.nsr.script.ScriptEngineState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ScriptEngine {
    @Nullable
    Object callFunction(@NotNull String functionName, @Nullable Object[] args);

    void destroy();

    @Nullable
    Object evalExpression(@Nullable Object obj, @NotNull String expression);

    @Nullable
    Object getResult();

    @NotNull
    ScriptEngineState getState();

    void loadScript(@NotNull String source);

    @NotNull
    String name();

    /**
     * The namespace may be null, but the key and function may not.
     */
    void registerFunction(@Nullable String namespace, @NotNull String key, @NotNull ScriptFunction scriptFunction);

    void run(@NotNull Object ast);

    void start();

    void stop();
}
