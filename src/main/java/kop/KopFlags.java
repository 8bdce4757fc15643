/*
 * Exposes one switch that is on only when AppEnvironment.mode equals 99999.
 */
package kop;

import env.AppEnvironment;

import org.jetbrains.annotations.NotNull;

public final class KopFlags {

   @NotNull
   public static final KopFlags INSTANCE = new KopFlags();

   public final boolean isEnabled() {
      return AppEnvironment.mode == 99999;
   }
}
