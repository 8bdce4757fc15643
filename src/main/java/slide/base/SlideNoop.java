package slide.base;

/**
 * Do nothing.
 */
public final class SlideNoop {

  /**
   * Accepts any report, including null, and leaves it untouched.
   */
  public static void noop(final PageLoadTimeReport report) {
    // Do nothing
  }
}
