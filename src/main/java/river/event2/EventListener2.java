/*
 * Receives a River event together with its scope options; either may be null.
 */
package river.event2;

import app.river.options.ScopeOptions;

import river.model.RiverEvent;

import org.jetbrains.annotations.Nullable;

public interface EventListener2 {
  /**
   * 订阅的事项。
   */
  void onEvent(@Nullable final RiverEvent event, @Nullable final ScopeOptions extra);
}
