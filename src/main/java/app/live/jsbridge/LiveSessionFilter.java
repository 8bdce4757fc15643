/*
 * Decides, per LiveJsMethod, whether a session accepts that bridge method.
 */
package app.live.jsbridge;

import org.jetbrains.annotations.NotNull;

public interface LiveSessionFilter {
    boolean accept(@NotNull LiveJsMethod methodBridge);
}
