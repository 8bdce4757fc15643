package app.event;

import app.encoding.ObjectEncoderWithContext;
import app.encoding.ValueEncoderWithContext;

/**
 * The self-bounded type lets both subscribe methods return the concrete registry, so calls can be
 * chained.
 */
public interface EventRegistry<T extends EventRegistry<T>> {
  @annotations.NonNull
  <U> T subscribe(@annotations.NonNull Class<U> eventType, @annotations.NonNull ObjectEncoderWithContext<? super U> encoder);

  @annotations.NonNull
  <U> T subscribeConsumer(
      @annotations.NonNull Class<U> eventType, @annotations.NonNull ValueEncoderWithContext<? super U> consumer);
}
