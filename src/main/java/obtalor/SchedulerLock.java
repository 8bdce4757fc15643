/*
 * Stateless singleton declaring no fields or methods beyond its single instance.
 */
package obtalor;

import org.jetbrains.annotations.NotNull;

public final class SchedulerLock {

  @NotNull
  public static final SchedulerLock INSTANCE = new SchedulerLock();
}
