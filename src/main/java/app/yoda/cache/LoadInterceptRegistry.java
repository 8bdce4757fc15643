/*
 * Registry that accepts one LoadIntercept per call.
 */
package app.yoda.cache;

import org.jetbrains.annotations.NotNull;

public interface LoadInterceptRegistry {
    void registerLoadIntercept(@NotNull LoadIntercept intercept);
}
