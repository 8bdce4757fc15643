/*
 * Singleton message supplier passed to FansGroupLogger.log when chat creation succeeds. invoke
 * returns fixed text.
 */
package app.welvilio.emit;

import kotlin.jvm.functions.Function0;

public final class LogCreateSuccess implements Function0 {
  public static final LogCreateSuccess INSTANCE = new LogCreateSuccess();

  @Override
  public final Object invoke() {
    return "create fans group result is true";
  }
}
