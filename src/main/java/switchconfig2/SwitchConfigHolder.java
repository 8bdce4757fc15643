/*
 * Holds one eagerly created shared instance and declares nothing else.
 */
package switchconfig2;

import org.jetbrains.annotations.NotNull;

public final class SwitchConfigHolder {
   @NotNull
   public static final SwitchConfigHolder instance = new SwitchConfigHolder();
}
