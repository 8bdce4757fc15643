package app.actionchange;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import sn3.b2_2;

/**
 * Read and teardown operations. ActionChangeMutableApi adds the write operations.
 */
@kotlin.e_2
public interface ActionChangeApi {
    void queryTimelineEvents(@NotNull String key, long from, @NotNull l_2<? super List<? extends Map<String, String>>, b2_2> callback);

    void destroy();
}
