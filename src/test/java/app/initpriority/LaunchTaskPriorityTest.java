/*
 * Checks that named launch tasks map to fixed priorities and that any other name gets -1.
 */
package app.initpriority;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LaunchTaskPriorityTest {
  @Test
  public void namedTasksHaveFixedPrioritiesAndOthersMinusOne() {
    assertEquals(500, LaunchTaskPriority.INSTANCE.getPriority("TIMER_UPDATE_SPLASH_AD_DATA"));
    assertEquals(611, LaunchTaskPriority.INSTANCE.getPriority("PadTrace"));
    // Lower-case "padtrace" is not matched, so the lookup is case-sensitive.
    assertEquals(-1, LaunchTaskPriority.INSTANCE.getPriority("padtrace"));
  }
}
