/*
 * Singleton message supplier logged by onDialogEmit just before the create dialog is shown. invoke
 * returns fixed text.
 */
package app.welvilio.emit;

import kotlin.jvm.functions.Function0;

public final class LogShowCreateDialog implements Function0 {
  public static final LogShowCreateDialog INSTANCE = new LogShowCreateDialog();

  @Override
  public final Object invoke() {
    // Reading the constant initialises CreateWelviLioEmitHandler.
    int defaultValue = CreateWelviLioEmitHandler.DEFAULT_VALUE;
    return "show create fans group dialog";
  }
}
