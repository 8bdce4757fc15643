/*
 * Callback that receives a feature key, whether it is enabled, and an override result.
 */
package app.common.callback;

import org.jetbrains.annotations.NotNull;

public interface TextFlagCallback {

    void onEvent(@NotNull String featureKey, boolean enabled, @NotNull String overrideResult);
}
