/*
 * Contract for recording a status value under a key and clearing it again.
 */
package exceptionstatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExceptionStatusHandler {

  void putStatus(@NotNull String statusKey, @Nullable Object status);

  void removeStatus(@NotNull String statusKey);
}
