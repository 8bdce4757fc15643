/*
 * Holds only a shared INSTANCE, used as the PatchProxy target for the fallback-fetch hook.
 */
package app.switchconfig2;

import org.jetbrains.annotations.NotNull;

public final class SwitchConfigManager {
   @NotNull
   public static final SwitchConfigManager INSTANCE = new SwitchConfigManager();

}
