/*
 * Pair of operations that set a status value or reset it.
 */
package exceptionstatus;

import org.jetbrains.annotations.Nullable;

public interface StatusAccessor {

  void reset();

  void set(@Nullable Object obj);
}
