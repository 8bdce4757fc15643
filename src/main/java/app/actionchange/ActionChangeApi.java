/*
 * Contract for querying timeline events asynchronously, delivering a list of string maps to a
 * callback, and releasing the instance.
 */
package app.actionchange;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

@kotlin.Metadata
public interface ActionChangeApi {
    void queryTimelineEvents(@NotNull String key, long from, @NotNull Function1<? super List<? extends Map<String, String>>, Unit> callback);

    void destroy();
}
