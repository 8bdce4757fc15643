/*
 * Shared logger built on TagLogger with the name KOP; the other files log through INSTANCE.
 */
package kop;

import logging.TagLogger;

import org.jetbrains.annotations.NotNull;

public final class KopLog extends TagLogger {

   @NotNull
   public static final KopLog INSTANCE = new KopLog();

   public KopLog() {
      super("KOP", false);
   }
}
