package app.script;

import com.kwai.nsr.script.ScriptEngineState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ScriptEngine {
    @Nullable
    Object callFunction(@NotNull String str, @Nullable Object[] objArr);

    void destroy();

    @Nullable
    Object evalExpression(@Nullable Object obj, @NotNull String str);

    @Nullable
    Object getResult();

    @NotNull
    ScriptEngineState getState();

    void loadScript(@NotNull String str);

    @NotNull
    String name();

    /**
     * The first argument may be null; the profiler records the name as first#second.
     */
    void registerFunction(@Nullable String str, @NotNull String str2, @NotNull ScriptFunction scriptFunction);

    void run(@NotNull Object obj);

    void start();

    void stop();
}
