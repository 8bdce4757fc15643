/*
 * Checks that ImageInitException prefixes its message, keeps its cause, and is not caught by a
 * catch of Exception, so it is not an Exception subclass.
 */
package app.imageerror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ImageInitExceptionTest {
  @Test
  public void messageIsPrefixedAndCatchExceptionMissesIt() {
    RuntimeException cause = new RuntimeException("c");
    Throwable caught = null;
    try {
      // If the inner catch of Exception took it, the AssertionError would fail the test; only the
      // outer catch should receive it.
      try {
        throw new ImageInitException("x", cause);
      } catch (Exception e) {
        throw new AssertionError("caught as Exception");
      }
    } catch (ImageInitException e) {
      caught = e;
    }
    assertEquals("[Image initialization error occurred and error msg]:x", caught.getMessage());
    assertSame(cause, caught.getCause());
  }
}
