/*
 * Singleton message supplier passed to FansGroupLogger.log when chat creation fails. invoke
 * returns fixed text.
 */
package app.welvilio.emit;

import kotlin.jvm.functions.Function0;

public final class LogCreateFailure implements Function0 {
  public static final LogCreateFailure INSTANCE = new LogCreateFailure();

  @Override
  public final Object invoke() {
    return "create fans group result is false";
  }
}
