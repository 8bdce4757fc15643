/*
 * Static enabled flag, false until set, which isEnabled on the shared instance reads back.
 */
package app.activity2;

import org.jetbrains.annotations.NotNull;

public final class FlagHolder {
    @NotNull
    public static final FlagHolder instance = new FlagHolder();
    public static boolean enabled;
    public final boolean isEnabled() {
        return enabled;
    }
}
