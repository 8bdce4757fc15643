/*
 * User state read by the bubble rules: two string identifiers plus enabled, blocked and active
 * flags.
 */
package bubble;

import org.jetbrains.annotations.NotNull;

public interface KPopUserState {
    @NotNull
    String getUserId();

    @NotNull
    String getSessionKey();

    boolean isEnabled();

    boolean isBlocked();

    boolean isActive();
}
