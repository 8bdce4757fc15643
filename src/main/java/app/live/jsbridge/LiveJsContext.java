/*
 * Lets a call context receive a result key and report the LiveJsPlatform it comes from.
 */
package app.live.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 调用上下文接口
 */
public interface LiveJsContext {
    void setResultKey(@Nullable String resultKey);

    @NotNull
    LiveJsPlatform getPlatform();
}
