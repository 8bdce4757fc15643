/*
 * Contract for a named bridge that registers methods per LiveJsPlatform, calls a set of method
 * names with optional params, reports a version and returns an optional string from invokeMethod.
 */
package app.live.jsbridge;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public interface LiveJsBridge {
    void setName(@NotNull String name);

    @NotNull
    String getName();

    void destroy();

    void callMethods(@NotNull HashSet<String> methods, @Nullable Object params);

    void registerMethod(@NotNull String method, @NotNull LiveJsPlatform platform);

    int getVersion();

    void handleResult(@Nullable Object msg);

    @Nullable
    String invokeMethod(@NotNull LiveJsContext callContext, @Nullable LiveJsParams params);
}
