/*
 * Checks that SynchronizedResettableLazy runs its initializer once and caches the result until
 * reset, after which the next read runs it again. An initializer that throws leaves no value
 * behind, so the next read retries.
 */
package app.lazy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SynchronizedResettableLazyTest {
  @Test
  public void resetRunsTheInitializerAgain() {
    AtomicInteger runs = new AtomicInteger();
    // incrementAndGet serves as the initializer, so each value read equals the number of runs so
    // far.
    SynchronizedResettableLazy<Integer> lazy = new SynchronizedResettableLazy<>(runs::incrementAndGet, null);
    assertEquals(1, (int) lazy.getValue());
    assertEquals(1, (int) lazy.getValue());
    lazy.reset();
    assertEquals(2, (int) lazy.getValue());
  }

  @Test
  public void failedInitializerIsRetried() {
    AtomicInteger runs = new AtomicInteger();
    SynchronizedResettableLazy<Integer> lazy = new SynchronizedResettableLazy<>(() -> {
      if (runs.incrementAndGet() == 1) {
        throw new IllegalStateException("first");
      }
      return 5;
    }, null);
    try {
      lazy.getValue();
      fail();
    } catch (IllegalStateException expected) {
      // the first read fails
    }
    // The 5 comes from the second run; the first run's exception was not cached.
    assertEquals(5, (int) lazy.getValue());
  }
}
