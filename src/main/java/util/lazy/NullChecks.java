/*
 * Thin wrappers over Objects.requireNonNull: they return the value, or throw NullPointerException,
 * with an optional message.
 */
package util.lazy;

import java.util.Objects;

public final class NullChecks {
  public static <T> T checkNotNull(final T value) {
    return Objects.requireNonNull(value);
  }

  public static <T> T checkNotNullWithMessage(final T value, final String message) {
    return Objects.requireNonNull(value, message);
  }
}
