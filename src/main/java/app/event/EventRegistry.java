/*
 * Fluent registry that binds event classes to encoders or to consumers.
 */
package app.event;

import app.encoding.ObjectEncoderWithContext;
import app.encoding.ValueEncoderWithContext;

public interface EventRegistry<T extends EventRegistry<T>> {
  /**
   * Returns the self type T, so several registrations can be chained in one expression.
   */
  @androidx.annotation.NonNull
  <U> T subscribe(@androidx.annotation.NonNull Class<U> eventType, @androidx.annotation.NonNull ObjectEncoderWithContext<? super U> encoder);

  @androidx.annotation.NonNull
  <U> T subscribeConsumer(
      @androidx.annotation.NonNull Class<U> eventType, @androidx.annotation.NonNull ValueEncoderWithContext<? super U> consumer);
}
