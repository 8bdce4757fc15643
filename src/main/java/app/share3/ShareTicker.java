/*
 * Contract for a tick counter, read through getTicks and driven by tick and reset.
 */
package app.share3;

import kotlin.Metadata;

@Metadata
public interface ShareTicker {
  long getTicks();

  void reset();

  void tick();
}
